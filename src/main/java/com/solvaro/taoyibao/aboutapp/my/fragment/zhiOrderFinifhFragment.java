/*
 * Lists orders in a pull-to-refresh scroll view, loading them page by page from the order index
 * endpoint with fixed status and type filters. onResume and pull-down request page 1, and pull-up
 * requests the next page while it stays within the server's page count. The shared page field ties
 * these paths to the callback, which steps it back after a failed load-more. A response with flag
 * "200" replaces or extends order_list and rebuilds the outer adapter, whose rows sum the goods
 * prices, choose status text and buttons from the order status, and bind an inner goods list.
 * Tapping a row or one of its goods stores the row index in position and opens the order detail
 * screen.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.CommentActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The host activity must be zhiAllOrderActivity, because both click handlers cast getActivity() to
 * it before opening the detail screen.
 */
public class zhiOrderFinifhFragment extends Fragment {
    @BindView(R.id.recycler_wait_payment)
    MaxRecyclerView recycler_wait_payment;
    /**
     * Rows that cancelOrder and onActivityResult remove by index; the orders loaded by requestData
     * live in order_list instead.
     */
    private List<Order> wait_paymentlist = new ArrayList<>();
    private Context mContext;
    private CommonAdapter waitAdapter;
    public static final int TUI_KUAN = 600;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    /**
     * Current 1-based page number. onResume and pull-down set it to 1, pull-up increments it
     * before checking totalPages, and onError steps it back after a failed load-more.
     */
    private int page;
    /**
     * Orders shown so far: page 1 replaces the list with the response content and later pages
     * append to it, so after pages 1 and 2 of size 10 it holds up to 20 orders.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Taken from the last successful response; pull-up sends a request only while the incremented
     * page is at most this value.
     */
    private int totalPages;//总页面
    /**
     * Written by both the row and the goods click listeners, and read by onActivityResult to pick
     * the row to remove.
     */
    private int position;//点击的位置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        // Binding fills mrefresh and recycler_wait_payment, so it must run before initview, which
        // dereferences both; mContext is the host activity and is later used for intents,
        // resources and adapters.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();

        initview();
        return rootView;
    }

    private void initview() {
        // 下拉刷新
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Restarting from page 1 makes the next success replace order_list instead of
                // appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                // Example: with totalPages 3 and page 3 loaded, a pull-up makes page 4, which
                // fails this test, so no request is sent.
                if (page <= totalPages) {
                    requestData(page);

                } else {
                    // No request runs in this branch, so the spinner has to be stopped here or it
                    // would keep spinning.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        if (recycler_wait_payment != null) {
            recycler_wait_payment.setHasFixedSize(true);
        }
        recycler_wait_payment.setHasFixedSize(true);
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so the list
        // lays out at full height and the surrounding PullToRefreshScrollView does all the
        // scrolling.
        recycler_wait_payment.setNestedScrollingEnabled(false);
        recycler_wait_payment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes to the front, including on return from the
        // comment, detail or select-goods screens, so their changes show up without handling their
        // results.
        page = 1;
        requestData(page);
    }

    /**
     * The page parameter is captured by the callback, so onSuccess and onError act on the page
     * this request asked for, even if the field has changed since.
     */
    private void requestData(int page) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/index");
        // Asks for 10 orders per page; order_status, order_type and version are fixed and the same
        // for every page.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "4");
        params.addBodyParameter("order_type", "3");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mrefresh.onRefreshComplete();
                // The raw body goes through EntryptUtils.decodeServiceData before Gson parses it
                // into newOrderBean.
                String result1 = EntryptUtils.decodeServiceData(result);
                Gson gson = new Gson();
                newOrderBean newOrderBean = gson.fromJson(result1, com.solvaro.taoyibao.bean.newOrderBean.class);
                // A response whose flag is missing or not "200" changes nothing: order_list, the
                // adapter and totalPages keep their previous values.
                if (newOrderBean.getFlag() != null && newOrderBean.getFlag().equals("200")) {//防止反序列化失败
                    // The response field page holds the total page count as a string; it is parsed
                    // here to bound pull-up.
                    totalPages = Integer.parseInt(newOrderBean.getResponse().getPage());

                    if (page == 1) {
                        order_list = newOrderBean.getResponse().getContent();
                    } else {
                        order_list.addAll(newOrderBean.getResponse().getContent());
                    }
                    // A fresh adapter over order_list is built on every successful page and set at
                    // the end, so the whole accumulated list is rebound, not only the new rows.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Applies AutoLayout scaling to the row view each time it is bound.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                            RushBuyCountDownTimerView timerView = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                            double allPrice = 0;
                            //计算合计价格
                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                // A line counts its price only when is_discount is "1" after
                                // trimming and price is above 0; otherwise it counts old_price.
                                // Example: a discounted line at 100 plus a non-discounted line
                                // with old_price 40 gives 140.
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                    allPrice += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    allPrice += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            // The coupon is subtracted from the sum and printed with two
                            // decimals. 140 minus a coupon of 20 shows as 120.00.
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品  合计:  \u00a5" + DoubleJiSuan.formatFloatNumber(allPrice - Double.parseDouble(order.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + order.getOrder_sn());
                            // Index of this order in order_list, captured for the goods click
                            // listener, which only receives the goods position.
                            final int pos = order_list.indexOf(order);
                            holder.setVisible(R.id.tv_but3, false);
                            // Status 4 shows 待评价 with an extra 去评价 button; 5, 15 and 16 show 已完成
                            // with only the first two buttons.
                            switch (Integer.parseInt(order.getOrder_status())) {
                                case 4:

                                    holder.setText(R.id.tv_neworderall_status, "待评价");

                                    // stop equal to "1" shows 永久收藏, which opens
                                    // SelectGoodsActivity with butType 1. deliver_goods equal to
                                    // "1" shows 申请发货, which opens it with butType 2. Both pass the
                                    // order id and type 1, and each button is hidden when its flag
                                    // has any other value.
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 加入永久收藏

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 提醒发货

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    // Only status 4 shows tv_but3 (去评价). It is hidden before the
                                    // switch for the other statuses.
                                    holder.setVisible(R.id.tv_but3, true);
                                    holder.setText(R.id.tv_but3, "去评价");

                                    holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent2 = new Intent(mContext, CommentActivity.class);
                                            intent2.putExtra("order_id", order.getOrder_id());
                                            // Started from the fragment with request code 1, so
                                            // the result comes back to this fragment's
                                            // onActivityResult.
                                            startActivityForResult(intent2, 1);
                                        }
                                    });

                                    break;

                                // Cases 16, 15 and 5 bind the same status text and the same two
                                // buttons.
                                case 16:
                                    holder.setText(R.id.tv_neworderall_status, "已完成");
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 加入永久收藏

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 提醒发货

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    break;
                                case 15:
                                    holder.setText(R.id.tv_neworderall_status, "已完成");
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 加入永久收藏

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 提醒发货
                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    break;
                                case 5://完成
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 加入永久收藏

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 提醒发货

                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }

                                    holder.setText(R.id.tv_neworderall_status, "已完成");

                                    break;
                            }
                            List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();
                            RecyclerView DingDan_recy = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                            if (DingDan_recy != null) {
                                // The inner goods list also refuses vertical scrolling, so it
                                // grows to fit every goods line of the order inside the outer row.
                                DingDan_recy.setHasFixedSize(true);
                                DingDan_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                            }
                            // A new goods adapter is created on every bind of the order row, over
                            // that order's own ordergoods list.
                            CommonAdapter waitpayadapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {
                                    ImageView pic = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    ImageLoaderUtils.displayImage(mContext, goods.getPicture(), pic, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist, goods.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size, goods.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price, "\u00a5 " + goods.getPrice());
                                    // The separator line is hidden under the last goods line of
                                    // the order, found by its index in ordergoods.
                                    if (ordergoods.indexOf(goods) == ordergoods.size() - 1) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    holder.setText(R.id.tv_neworderallgoods_give,goods.getGoods_status_title());
                                }
                            };
                            DingDan_recy.setAdapter(waitpayadapter);

                            // Tapping a goods line opens the detail screen of the order that
                            // contains it, using pos rather than the goods position.
                            waitpayadapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((zhiAllOrderActivity) getActivity()).closeScreen();
                                    // Stores the order index for onActivityResult, as the row
                                    // listener does.
                                    zhiOrderFinifhFragment.this.position = pos;
                                    Intent in = new Intent(mContext, DingDanDetailActivity.class);
                                    in.putExtra("order_id", order_list.get(pos).getOrder_id());
                                    // Both listeners open the detail screen with request code 2.
                                    startActivityForResult(in, 2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });
                        }
                    };

                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            ((zhiAllOrderActivity) getActivity()).closeScreen();
                            // Here position is the outer adapter position, which indexes
                            // order_list directly.
                            zhiOrderFinifhFragment.this.position = position;
                            Intent in = new Intent(mContext, DingDanDetailActivity.class);
                            in.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(in, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                            return false;
                        }
                    });
                    recycler_wait_payment.setAdapter(orderAdapter);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Undoes the pull-up increment only when this request was a load-more and no newer
                // request has moved the field, so the next pull-up retries the same page. Example:
                // page 3 fails while the field is still 3, so it goes back to 2; a failed page 1
                // leaves it unchanged.
                if (page > 1 && zhiOrderFinifhFragment.this.page == page) zhiOrderFinifhFragment.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancellation alike, so the refresh indicator stops
                // on every outcome.
                mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * endtime is an absolute time in seconds since the epoch. The remaining seconds are split into
     * hours, minutes and seconds, e.g. 3725 seconds left gives 1 h, 2 min, 5 s. A time already
     * past leaves the timer untouched.
     */
    private void initRushBuyCountDownTimerView(final RushBuyCountDownTimerView timerView, int endtime) {
        long currentSecond = System.currentTimeMillis() / 1000;
        final int totalSecond = endtime - (int) currentSecond;
        if (totalSecond > 0) {
            int hour = totalSecond / 3600;
            int minute = (totalSecond - 3600 * hour) / 60;
            int second = (totalSecond - 3600 * hour) - 60 * minute;
            timerView.setTime(hour, minute, second);
            timerView.start();
        }
    }

    /**
     * Posts the cancel request for one order; pos is the row in wait_paymentlist to drop on
     * success.
     */
    private void cancelOrder(String order_id, final int pos) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // Unlike requestData, the body is parsed directly without decodeServiceData, and
                // flag is compared as a number.
                Info info = gson.fromJson(result, Info.class);
                // Flag 401 clears the stored user info, flag 1 removes the row, and any other flag
                // shows the server's message.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    // 取消订单成功
                    wait_paymentlist.remove(pos);
                    waitAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 500 is handled: on RESULT_OK the row at position is removed from
        // wait_paymentlist. The comment (1) and detail (2) results match no case; the reload in
        // onResume refreshes the list after them.
        switch (requestCode) {
            case 500:
                if (resultCode == getActivity().RESULT_OK) {
                    wait_paymentlist.remove(position);
                    waitAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

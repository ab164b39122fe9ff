/*
 * Shows a paged list of orders that are awaiting payment. Pull-down reloads page 1 and pull-up
 * appends the next page. Each resume and each refresh calls requestData, which posts the page
 * request, decodes the reply and, when the flag is "200", replaces or extends order_list and
 * builds a new adapter over it. Each order row totals its goods, starts a payment countdown, and
 * wires buttons that open goods selection, cancel through cancelOrder, or start payment. The
 * fields page, totalPages and position are shared by the refresh listener, the HTTP callbacks and
 * onActivityResult, and a pay click must set position before a payment result arrives.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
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

public class zhiOrderWaitPayFragment extends Fragment {
    public static final int TUI_KUAN = 600;
    private Context mContext;
    private CommonAdapter waitAdapter;
    private List<Order> wait_paymentlist = new ArrayList<>();
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.recycler_wait_payment)
    MaxRecyclerView recycler_wait_payment;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Orders the adapters render. It is null until the first successful load, then replaced on
     * page 1 and appended to on later pages, so the adapter and the removals in cancelOrder and
     * onActivityResult all work on this one list.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Last requested page, counting from 1. The pull-up handler raises it before requesting, and
     * the callbacks step it back when that load fails.
     */
    private int page;
    /**
     * Page count from the last successful reply; it stays 0 until the first one arrives.
     */
    private int totalPages;
    /**
     * Index in order_list of the order last clicked for payment or details; onActivityResult reads
     * it to remove a paid row.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        // Binding must come before initview, which configures the bound views.
        ButterKnife.bind(this, mView);
        // Set before initview because the layout manager built there takes this context.
        mContext=getActivity();
        initview();
        return mView;
    }



    private void initview() {
        // 刷新相关的操作
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down resets page to 1, so the success handler replaces the list rather than
        // appending to it; pull-up requests the next page only while it stays within totalPages.
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with totalPages 3 and page 3, a pull-up makes page 4, which fails the
                // check, so no request is sent and the toast shows. Page stays at 4, so later
                // pull-ups also stop here until a pull-down resets it.
                page++;
                if (page <= totalPages) {
                    requestData(page);
                } else {
                    // No request runs on this path, so the refresh indicator has to be stopped
                    // here.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });


        if (recycler_wait_payment != null) {
            //使其固定不变,提高效率.
            recycler_wait_payment.setHasFixedSize(true);
        }
        recycler_wait_payment.setHasFixedSize(true);
        // Nested scrolling and vertical scrolling are both turned off, so the outer
        // PullToRefreshScrollView does all the scrolling of this list.
        recycler_wait_payment.setNestedScrollingEnabled(false);
        recycler_wait_payment.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {//是否可以滚动
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail, goods-selection or
        // payment screens refreshes the list and replaces order_list.
        page = 1;
        requestData(page);
    }

    /**
     * 数据请求
     *
     * @param page
     */
    private void requestData(final int page) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/Order/index");
        // The page goes as a string, and each page holds at most 10 orders; the other parameters
        // are fixed filter values.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "1");
        params.addBodyParameter("order_type", "3");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Stops the indicator before parsing; onFinished stops it again, which covers
                // error and cancel.
                mrefresh.onRefreshComplete();
                // The reply body must be decoded before Gson can read the flag, page count and
                // content.
                String data = EntryptUtils.decodeServiceData(s);
                newOrderBean bean = new Gson().fromJson(data, newOrderBean.class);
                // Any flag other than "200" leaves the list and adapter as they were, with no
                // message, and steps a load-more page back.
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    // The page count arrives as a string; a non-numeric value throws
                    // NumberFormatException inside this callback.
                    totalPages = Integer.parseInt(bean.getResponse().getPage());
                    if (page == 1) {
                        order_list = bean.getResponse().getContent();
                    } else {
                        // Later pages append to the existing list, which is only non-null after a
                        // page-1 load has succeeded.
                        order_list.addAll(bean.getResponse().getContent());
                    }

                    // A new adapter is built on every successful load, appends included, and set
                    // at the end, so orderAdapter always points at the adapter that cancelOrder
                    // and onActivityResult notify.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean order) {
                            RushBuyCountDownTimerView mRushBuyCountDownTimerView = ((RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall));
                            double curPrice = 0;
                            // Each item adds its price when is_discount trims to "1" and that
                            // price is above 0; otherwise it adds old_price. Example: item A with
                            // is_discount "1", price "80", old_price "100", and item B with
                            // is_discount "0", old_price "50", give 80 + 50 = 130.
                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice())>0) {

                                    curPrice += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    curPrice += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());

                                }
                            }
                            // The coupon is subtracted from the goods sum; with the example above
                            // and coupon_price "10", the row shows 2 goods and 120 as formatted by
                            // formatFloatNumber.
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品  合计:  " + "¥" + DoubleJiSuan.formatFloatNumber(curPrice-Double.parseDouble(order.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + order.getOrder_sn());
                            // The index is looked up in order_list, not taken from the bind
                            // position. It is captured here for the goods-row handler.
                            final int pos = order_list.indexOf(order);
                            holder.setVisible(R.id.ly_time_neworderall, true);
                            // last_pay_time is parsed as an int and treated as a Unix time in
                            // seconds by the countdown helper.
                            initRushBuyCountDownTimerView(mRushBuyCountDownTimerView, Integer.parseInt(order.getLast_pay_time()));
                            holder.setText(R.id.tv_neworderall_status, "待付款");

                           {
                               // When stop is "1", the first button opens goods selection with
                               // butType 1. Otherwise it is hidden explicitly, so a reused row
                               // view does not keep the button from an earlier order.
                               if (order.getStop().equals("1")) {
                                   holder.setVisible(R.id.tv_but1, true);
                                   holder.setText(R.id.tv_but1, "永久收藏");
                                   holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           Intent intent = new Intent(mContext, SelectGoodsActivity.class);
                                           intent.putExtra("order_id",order.getOrder_id()).putExtra("type",1).putExtra("butType",1);
                                           mContext.startActivity(intent);

                                       }
                                   });
                                } else {
                                    holder.setVisible(R.id.tv_but1, false);
                                }
                               // When deliver_goods is "1", the second button opens the same
                               // screen with butType 2; otherwise it is hidden, just as the first
                               // one is.
                               if (order.getDeliver_goods().equals("1")) {
                                   holder.setVisible(R.id.tv_but2, true);
                                   holder.setText(R.id.tv_but2, "申请发货");
                                   holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                   holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                   holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           Intent intent = new Intent(mContext, SelectGoodsActivity.class);
                                           intent.putExtra("order_id",order.getOrder_id()).putExtra("type",1).putExtra("butType",2);
                                           mContext.startActivity(intent);
                                       }
                                   });
                                } else {
                                    holder.setVisible(R.id.tv_but2, false);
                                }

                                // The cancel and pay buttons show for every order on this list.
                                holder.setVisible(R.id.tv_but3, true);
                                holder.setVisible(R.id.tv_but4, true);
                                holder.setText(R.id.tv_but3, "取消订单");
                                holder.setText(R.id.tv_but4, "去付款");
                                holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the dialog's positive button calls cancelOrder; the
                                        // negative button just dismisses the dialog.
                                        new AlertDialog.Builder(mContext)
                                                .setTitle("提示")
                                                .setCancelable(true)
                                                .setMessage("您确定要取消此订单吗?")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        cancelOrder(order.getOrder_id());
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // 取消按钮事件
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();

                                    }
                                });

                                holder.setOnClickListener(R.id.tv_but4, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Records the row so the request-500 branch of
                                        // onActivityResult can remove it after payment succeeds.
                                        position = order_list.indexOf(order);
                                        Intent in = new Intent(mContext, BalancePaidActivity.class);
                                        // The payment screen gets the order_sn under the key
                                        // "order_id", while the detail screen gets getOrder_id.
                                        in.putExtra("order_id", order.getOrder_sn());
                                        // This request code must match case 500 in
                                        // onActivityResult.
                                        startActivityForResult(in, 500);
                                    }
                                });
                            }
                            List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> order_goods_list = order.getOrdergoods();
                            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                            if (mRecyclerView != null) {
                                //使其固定不变,提高效率.
                                mRecyclerView.setHasFixedSize(true);
                                // The nested goods list does not scroll, so every goods row of the
                                // order is laid out inside the order row.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                            }
                            // A fresh goods adapter is created on each bind, over the list held by
                            // this order.
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> adapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, order_goods_list) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {

                                    ImageView iv_neworderallgoods_pic = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    ImageLoaderUtils.displayImage(mContext, goods.getPicture(), iv_neworderallgoods_pic, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist, goods.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size,  goods.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + goods.getPrice());
                                    // The divider is hidden under the last goods row, found by
                                    // comparing the item's index with the list size.
                                    if (order_goods_list.indexOf(goods) == order_goods_list.size() - 1) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    holder.setText(R.id.tv_neworderallgoods_give, goods.getGoods_status_title());
                                }
                            };
                            mRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((zhiAllOrderActivity) getActivity()).closeScreen();
                                    // A goods-row click opens the enclosing order, using pos
                                    // captured at bind time rather than the goods position passed
                                    // to this callback.
                                    zhiOrderWaitPayFragment.this.position = pos;
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                    // Request code 2 has no case in onActivityResult; the reload
                                    // in onResume refreshes the list after the detail screen.
                                    startActivityForResult(intent, 2);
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
                            // A whole-row click uses the order adapter's position directly as the
                            // index into order_list.
                            zhiOrderWaitPayFragment.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });

                    recycler_wait_payment.setAdapter(orderAdapter);

                } else if (page > 1 && zhiOrderWaitPayFragment.this.page == page) {
                    // The page is stepped back only while this.page still equals the requested
                    // page, so a newer request's page number is not undone. Example: a pull-up to
                    // page 3 that fails sets page back to 2.
                    zhiOrderWaitPayFragment.this.page--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network error the same step-back applies, so the next pull-up asks for the
                // same page again.
                if (page > 1 && zhiOrderWaitPayFragment.this.page == page) zhiOrderWaitPayFragment.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onFinished() {
                // Also stops the refresh indicator when the request fails or is cancelled.
                mrefresh.onRefreshComplete();
            }
        });

    }

    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView mRushBuyCountDownTimerView, int time) {

        // The current time in milliseconds is turned into seconds before subtracting, and the
        // difference is cast to int.
        int downTime = (int) (time - System.currentTimeMillis() / 1000);
        // Example: 3725 seconds left gives hour 1, leaving 125, then minute 2, leaving 5, and
        // second 5. When the time is zero or negative, the timer is neither set nor started.
        if (downTime > 0) {
            int hour = downTime / 3600;
            downTime -= hour * 3600;
            int minute = downTime / 60;
            downTime -= minute * 60;
            int second = downTime;
            mRushBuyCountDownTimerView.setTime(hour, minute, second);
            mRushBuyCountDownTimerView.start();

        }

    }

    /**
     * Cancels an order on the server and, on success, removes that order's row, found by its id,
     * without reloading. A network error shows a message.
     */
    private void cancelOrder(final String id) {
        RequestParams mParams = new RequestParams("https://api.artmall.example/app229.php/Order/cancelOrder");
        mParams.addBodyParameter("order_id", id);
        HttpUtils.post(mParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // This reply is parsed directly, without the decoding step the list reply goes
                // through.
                Info info = new Gson().fromJson(result, Info.class);

                // Flag 401 clears the stored user info and shows no message.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    // 移除已取消的订单
                    for (int i = 0; order_list != null && i < order_list.size(); i++) {
                        // Only the first order with a matching id is removed; when no id matches,
                        // the list and adapter stay as they were.
                        if (id.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }else{
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 500:
                // This reads the Activity.RESULT_OK constant through getActivity().
                int resultCodes = getActivity().RESULT_OK;
                if (resultCode == resultCodes) {
                    // 移除已付款的订单
                    if (order_list != null && position >= 0 && position < order_list.size()) {
                        order_list.remove(position);
                        orderAdapter.notifyDataSetChanged();
                    }

                }
                break;

        }
    }
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}

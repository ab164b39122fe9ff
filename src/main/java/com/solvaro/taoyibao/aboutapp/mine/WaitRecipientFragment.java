/*
 * Shows a paged list of orders that the server returns for order_status 3 and order_type 1.
 * Pull-down, resume and several server replies reload page 1, and pull-up fetches the next page
 * until the server's page count is reached. requestData posts the page number, decodes and parses
 * the reply, then replaces or extends order_list and builds a new adapter over it. Each row sums
 * its goods into a total, shows a status, a refund countdown and a nested goods list. A refund tap
 * first asks the server through getRefundmount, then opens the refund screen with the eligible
 * goods. The fields page and msu are shared by the refresh listener and the request callbacks.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.OrdergoodsBean;
import com.solvaro.taoyibao.bean.PersonInfo;
import com.solvaro.taoyibao.bean.RefundomountBean;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 待收货的fragment
 *
 */

public class WaitRecipientFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView through WaitRecipientFragment_ViewBinding, so
     * both views are null before that call and after unbind.
     */
    @BindView(R.id.recycler_wait_recipient)
    MaxRecyclerView recycler_wait_recipient;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    /**
     * Set to the hosting activity in onCreateView, and used for adapters, layout managers and
     * intents.
     */
    private Context mContext;

    private CommonAdapter waitRecipientAdapter;
    private List<Order> wait_recipient_list = new ArrayList<>();
    /**
     * The last page number requested, counted from 1; it is reset to 1 on pull-down, on resume and
     * on several server replies.
     */
    private int page;
    /**
     * The page count from the last successful reply. It starts at 0, so a pull-up before any page
     * has loaded shows the no-more toast.
     */
    private int msu;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Null until the first successful page-1 reply, then shared by the row adapter, the row index
     * lookup and both click handlers.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    private String order_id;
    /**
     * Index of the order last opened in the detail screen, from either the row click or a goods
     * click.
     */
    private int position;
    /**
     * Request code for the refund screen started from getRefundmount.
     */
    public static final int TUI_KUAN = 600;
    /**
     * Filled from the member info reply only when its flag is "200".
     */
    private String paycode;
    private String username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_recipient, container, false);
        // Binding has to happen before initview, which configures the bound views.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initview();
        return view;
    }

    private void initview() {
        // BOTH turns on pull-down (reload page 1) and pull-up (next page) in the listener below.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is advanced before the check. For example, with msu 3 and page 3 it
                // becomes 4, which is over 3, so no request is sent; a later pull-down resets it.
                page++;
                if (page <= msu) {
                    //重新请求数据的方法
                    requestData(page);
                } else {
                    // No request runs in this branch, so the spinner has to be stopped here.
                    mrefresh.onRefreshComplete();

                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });

        if (recycler_wait_recipient != null) {
            //设置固定大小
            recycler_wait_recipient.setHasFixedSize(true);
        }
        recycler_wait_recipient.setHasFixedSize(true);
        //禁用嵌套滑动
        recycler_wait_recipient.setNestedScrollingEnabled(false);

        // The list never scrolls itself; the outer pull-to-refresh scroll view does the scrolling.
        recycler_wait_recipient.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁用滑动事件
                return false;
            }
        });

        getPaycode();
    }

    /**
     * Posts the member info request, decodes the body with EntryptUtils, parses PersonInfo and
     * keeps paycode and username when the flag is "200". onFinished stops the refresh spinner
     * whatever the outcome.
     */
    private void getPaycode() {
        RequestParams requestParams = new RequestParams("https://api.artmall.example/app229.php/Member/Info");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                s = EntryptUtils.decodeServiceData(s);
                Gson gson = new Gson();
                PersonInfo personInfo = gson.fromJson(s, PersonInfo.class);
                if (personInfo.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = personInfo.getResponse();
                    paycode = response.getPaycode();
                    username = response.getUsername();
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

                mrefresh.onRefreshComplete();
            }
        });

    }

    /**
     * Asks the server whether order_id may be refunded; this reply is parsed without
     * decodeServiceData. On flag "1" it copies the order's goods whose status is "0" and opens
     * RefundAccountActivity for result TUI_KUAN. Any other flag toasts the server message and
     * reloads page 1.
     */
    private void getRefundmount(final String order_id, final newOrderBean.ResponseBean.ContentBean order) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/order/refundAmount_check");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                RefundomountBean refundomountBean = gson.fromJson(result, RefundomountBean.class);
                String flag = refundomountBean.getFlag();
                if (flag.equals("1")) {
                    List<OrdergoodsBean> ordergoodsBeanArrayList = new ArrayList<>();
                    OrdergoodsBean ordergoodsBean;
                    for (int i = 0; i < order.getOrdergoods().size(); i++) {
                        if (order.getOrdergoods().get(i).getStatus().equals("0")) {         //只装入status等于0的
                            ordergoodsBean = new OrdergoodsBean();
                            ordergoodsBean.setId(order.getOrdergoods().get(i).getId());
                            ordergoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                            ordergoodsBean.setName(order.getOrdergoods().get(i).getName());
                            ordergoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                            ordergoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                            // is_discount arrives as a string and is parsed here, so a value that
                            // is not numeric throws NumberFormatException.
                            ordergoodsBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                            ordergoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                            ordergoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                            ordergoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                            ordergoodsBeanArrayList.add(ordergoodsBean);
                        }
                    }


                    Intent intent = new Intent(mContext,RefundAccountActivity.class);

                    intent.putExtra("order_id", order.getOrder_id());

                    intent.putExtra("coupon_price", order.getCoupon_price());

                    // Concatenating with "" sends cost as a String extra.
                    intent.putExtra("cost", order.getCost() + "");

                    // The cast selects the Serializable overload of putExtra for the list.
                    intent.putExtra("order_lists", (Serializable)ordergoodsBeanArrayList);

                    // This counts every goods item of the order, not only the status "0" items
                    // copied into order_lists.
                    intent.putExtra("order_sum", order.getOrdergoods().size());

                    intent.putExtra("type", "1");

                    startActivityForResult(intent, TUI_KUAN);

                } else {

                    ToastUtil.toastLong(refundomountBean.getMsg());
                    // Assigns the field and requests page 1 in one step.
                    requestData(page = 1);

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络错误，请稍后重试");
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any screen started here, so the list is
        // always reloaded from page 1.
        page = 1;
        requestData(page);
    }

    /**
     * The parameter shadows the field and is final, so the callbacks compare against the page this
     * call asked for.
     */
    private void requestData(final int page) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/Order/index");
        // The query asks for 10 orders per page, order_status 3, order_type 1 and version 1.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "3");
        params.addBodyParameter("order_type", "1");
        params.addBodyParameter("version", "1");

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The spinner is stopped here and again in onFinished.
                mrefresh.onRefreshComplete();

                // The body is decoded before parsing, unlike the refund check and confirm replies.
                String s = EntryptUtils.decodeServiceData(result);

                Gson gson = new Gson();
                newOrderBean newOrderBean = gson.fromJson(s, newOrderBean.class);

                // Any flag other than "200", including a null flag, leaves the list and adapter
                // unchanged.
                if (newOrderBean.getFlag() != null && newOrderBean.getFlag().equals("200")) {

                    // The server's page count, parsed from a string, limits later pull-ups.
                    msu = Integer.parseInt(newOrderBean.getResponse().getPage());

                    //判断 page=1
                    if (page == 1) {
                        // Page 1 replaces the list reference, and later pages append to the same
                        // list.
                        order_list = newOrderBean.getResponse().getContent();
                    } else {
                        order_list.addAll(newOrderBean.getResponse().getContent());
                    }
                    // A new adapter is built over order_list on every successful reply and set on
                    // the list at the end.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Scales the row view through AutoUtils before it is shown.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                            RushBuyCountDownTimerView timeview = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                            // For each goods item this adds its price when is_discount is "1" and
                            // the price is above 0, and its old_price otherwise. For example, with
                            // price 80 (discounted, old 100) and old_price 50, the sum is 130; a
                            // coupon of 20 then shows 110.
                            double all = 0.0;

                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                    all = all + Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    all = all + Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            // The coupon price is subtracted from the summed goods prices before
                            // formatting.
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品  " + "合计:  ¥" + DoubleJiSuan.formatFloatNumber(all - Double.parseDouble(order.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + order.getOrder_sn());

                            //该订单在列表中的位置
                            final int pos = order_list.indexOf(order);
                            // Hidden on every bind because rows are reused; only the backtime "0"
                            // branches below show it again.
                            holder.setVisible(R.id.ly_time_neworderall, false);

                            // Only status 2 and 3 set the status text and the refund button; other
                            // values leave those views as the last bind set them.
                            switch (Integer.parseInt(order.getOrder_status())) {
                                case 2:
                                    //待发货
                                    holder.setText(R.id.tv_neworderall_status, "待发货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setText(R.id.tv_but2, "申请退款");
                                    // backtime "0" shows the countdown and the refund button, and
                                    // "1" hides the button. Any other value leaves the button's
                                    // visibility unchanged.
                                    if (order.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        // refund_time is taken as a deadline in epoch seconds, as
                                        // initRushBuyCountDownTimerView expects.
                                        int refundFrom = Integer.parseInt(order.getRefund_time());
                                        initRushBuyCountDownTimerView(timeview, refundFrom);
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (order.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }

                                    // The listener is attached even when the button is hidden.
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getRefundmount(order.getOrder_id(), order);
                                        }
                                    });
                                    break;
                                // Same handling as status 2, with a different status label.
                                case 3:
                                    holder.setText(R.id.tv_neworderall_status, "已发货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setText(R.id.tv_but2, "申请退款");
                                    if (order.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        int refundFrom = Integer.parseInt(order.getRefund_time());
                                        initRushBuyCountDownTimerView(timeview, refundFrom);
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (order.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }

                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getRefundmount(order.getOrder_id(), order);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }

                            // The nested adapter and the divider check both use this goods list.
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();

                            RecyclerView recy_neworderall_all = (RecyclerView) holder.getView(R.id.recy_neworderall_all);

                            // The layout manager is set only when the view is found, but
                            // setAdapter below runs without that check.
                            if (recy_neworderall_all != null) {
                                recy_neworderall_all.setHasFixedSize(true);
                                recy_neworderall_all.setLayoutManager(new LinearLayoutManager(mContext) {
                                    //禁用此recyclerView的滑动操作
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                            }
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goodsAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {

                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {
                                    ImageView iv_neworderall = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    ImageLoaderUtils.displayImage(mContext, goods.getPicture(), iv_neworderall, R.drawable.tuijian_xiao);

                                    holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist, goods.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size, goods.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + goods.getPrice());
                                    // Hides the divider under the last goods item; indexOf finds
                                    // the first equal element.
                                    if (ordergoods.indexOf(goods) == ordergoods.size() - 1) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }


                                    holder.setText(R.id.tv_neworderallgoods_give, goods.getGoods_status_title());

                                }
                            };

                            recy_neworderall_all.setAdapter(goodsAdapter);

                            // Tapping a goods item opens the detail screen of the enclosing order,
                            // using pos found by indexOf when the row was bound.
                            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                                    ((AllOrderActivity) getActivity()).closeScreen();

                                    //记录被点击的订单位置
                                    WaitRecipientFragment.this.position = pos;
                                    // Request code 2 is used for the detail screen from both click
                                    // paths.
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                                    return false;
                                }
                            });

                        }
                    };
                    // Both click handlers cast the host activity to AllOrderActivity before
                    // opening details, so any other host throws ClassCastException.
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                            ((AllOrderActivity) getActivity()).closeScreen();
                            // The adapter position indexes order_list directly, because the
                            // adapter is built over that same list.
                            WaitRecipientFragment.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 2);

                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                            return false;
                        }
                    });
                    recycler_wait_recipient.setAdapter(orderAdapter);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Steps back a failed later page only when no newer page has been requested since.
                // For example, a pull-up from 2 to 3 that fails puts page back to 2, so the next
                // pull-up asks for 3 again; a failed page 1 leaves page unchanged.
                if (page > 1 && WaitRecipientFragment.this.page == page) WaitRecipientFragment.this.page--;
                ToastUtil.toastShort("加载订单失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel, so the spinner always stops.
                mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Only request code 1 reloads here, refreshing page 1 and the member info; onResume also
     * reloads page 1 whenever the fragment resumes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            requestData(page = 1);
            getPaycode();
        }
    }

    /**
     * Turns a deadline in epoch seconds into hours, minutes and seconds remaining. For example,
     * 3725 seconds left gives 1 h, 2 min and 5 s. When the deadline has passed nothing is set and
     * the timer is not started.
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView timerView, int time) {
        //获取开始和结束的时间差,将毫秒改为秒

        int from = (int) (System.currentTimeMillis() / 1000);
        int dif = time - from;

        if (dif > 0) {
            int hour = dif / (60 * 60);
            int minute = (dif - hour * 60 * 60) / 60;
            int second = dif - hour * 60 * 60 - minute * 60;
            timerView.setTime(hour, minute, second);
            timerView.start();
        }
    }

    /**
     * Posts a receipt confirmation and parses the reply without decoding. Flag 401 clears the
     * stored user info, flag 1 reloads page 1, and any other flag toasts the server message.
     */
    private void confirmReceive(String order_id) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info data = gson.fromJson(result, Info.class);
                if (data.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (data.getFlag() == 1) {
                    requestData(page = 1);
                } else {
                    ToastUtil.toastShort(data.getMsg());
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


    /**
     * Only calls super; the view bindings are not released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

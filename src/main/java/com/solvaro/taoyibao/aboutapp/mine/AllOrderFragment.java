/*
 * Lists orders page by page from the order index endpoint, ten per request, inside a
 * pull-to-refresh scroll view. Pulling down reloads page 1, and pulling up appends the next page
 * until the server's page count is passed. Each response is decoded, merged into order_list and
 * shown through a newly built adapter. Each row picks its status label, up to two action buttons
 * and an optional countdown from the order's numeric status and its backtime flag. Buttons post
 * cancel, delete or refund-check requests, or open other screens for a result; onActivityResult
 * then removes the row saved in position or reloads page 1. onResume starts the first load and
 * reloads page 1 whenever the fragment returns to the front.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.Activity;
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
import com.solvaro.taoyibao.aboutapp.my.activity.CommentActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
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
 * 全部订单
 */

public class AllOrderFragment extends Fragment {

    /**
     * Request code for the refund screen started in getRefundmount (0x258 is 600); a RESULT_OK
     * under this code makes onActivityResult reload page 1.
     */
    public static final int TUI_KUAN = 0x258;
    /**
     * Replaced by a new instance on every successful order response, so deleteOrder and
     * onActivityResult always notify whichever adapter is currently attached.
     */
    private CommonAdapter orderAdapter;
    /**
     * Backing list for the outer adapter: a page 1 response swaps in the response's own content
     * list, and later pages are appended to it. It holds null until the first successful page 1
     * response arrives.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Last page requested. Pull-up increments it before checking it against msu, and a failed load
     * rolls it back by one.
     */
    private int page;
    /**
     * Set together with username from the member info response, but only when that response's flag
     * is the string "200".
     */
    private String paycode;
    /**
     * Index into order_list saved just before the detail or payment screen opens, so the matching
     * result can remove that row.
     */
    private int position;
    private Context mContext;
    /**
     * Page count parsed from the response's page field. It stays 0 until a response succeeds, so a
     * pull-up before then moves page from 1 to 2, fails the check and only shows the no-more
     * toast.
     */
    private int msu;
    private String username;
    /**
     * The layout manager set in initview refuses vertical scrolling, so the surrounding
     * PullToRefreshScrollView does all scrolling of the order rows.
     */
    @BindView(R.id.recycler_all_order)
    MaxRecyclerView recycler_all_order;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View parent = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Binding must come before initview, which dereferences both bound views straight away.
        ButterKnife.bind(this, parent);
        // The hosting activity is kept as the context for adapters, dialogs and intents; it is
        // captured once, when the view is created.
        mContext=getActivity();
        initview();
        return parent;
    }

    /**
     * Sets up both refresh directions and the order list's layout, then fetches member info. The
     * order list itself is first requested from onResume, not here.
     */
    private void initview() {
        // BOTH turns on pull-down (reload page 1) and pull-up (next page) on the same scroll view.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down always restarts at page 1, so the response replaces order_list instead
                // of appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Worked case: with msu = 3 and page = 3, page becomes 4, which fails 4 <= 3, so
                // no request runs; page stays at 4 until the next pull-down or onResume sets it
                // back to 1.
                page++;
                if (page <= msu) {
                    requestData(page);
                } else {
                    // No request was sent on this path, so the refresh indicator has to be ended
                    // here; otherwise it would keep spinning.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        if(recycler_all_order!=null){
            recycler_all_order.setHasFixedSize(true);
        }
        recycler_all_order.setHasFixedSize(true);
        // Nested scrolling is disabled and the layout manager below reports it cannot scroll
        // vertically, so drag gestures go to the outer scroll view rather than to the
        // RecyclerView.
        recycler_all_order.setNestedScrollingEnabled(false);
        recycler_all_order.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Member info is fetched once at setup and again when a result arrives under request code
        // 1.
        getPaycode();

    }

    /**
     * 获取支付编码和用户名
     */
    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw body is logged before it is decoded.
                Logger.json(result);
                // The body passes through EntryptUtils.decodeServiceData before Gson parses it,
                // the same as the order index response and unlike the cancel, delete and
                // refund-check responses.
                PersonInfo personInfo = new Gson().fromJson(EntryptUtils.decodeServiceData(result), PersonInfo.class);
                // The flag is compared as the string "200". Any other value leaves paycode and
                // username as they were.
                if (personInfo.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = personInfo.getResponse();
                    paycode = response.getPaycode();
                    username = response.getUsername();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success and after failure alike, so the refresh indicator
                // is ended on both paths.
                mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * 校验退款金额，通过后进入退款/退货页面
     */
    private void getRefundmount(String order_id, final newOrderBean.ResponseBean.ContentBean order, final int type) {
        // The refund check is a separate request that runs before the refund screen opens. Type 1
        // buttons (refund) and type 2 buttons (return) both call it, and type is passed on as the
        // string extra "type".
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/order/refundAmount_check");
        requestParams.addBodyParameter("order_id", order_id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // This response is parsed directly, without the decodeServiceData step, and its
                // success flag is the string "1".
                RefundomountBean refundomountBean = new Gson().fromJson(result, RefundomountBean.class);
                if (refundomountBean.getFlag().equals("1")) {
                    // The two branches build the same goods list and the same extras. The only
                    // difference is the "type" extra, "1" here and "2" below.
                    if (type == 1) {
                        List refundGoods = new ArrayList();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            // Only goods whose status is the string "0" go into the list. With
                            // three goods where one has status "1", refundGoods holds two entries
                            // while order_sum still says 3.
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean refundGoodsBean = new OrdergoodsBean();
                                refundGoodsBean.setId(order.getOrdergoods().get(i).getId());
                                refundGoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                refundGoodsBean.setName(order.getOrdergoods().get(i).getName());
                                refundGoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                refundGoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                String is_discount = order.getOrdergoods().get(i).getIs_discount();
                                // is_discount arrives as a string and is parsed to int. A value
                                // that is not an integer throws NumberFormatException inside this
                                // callback, and the refund screen is not opened.
                                int discount = Integer.parseInt(is_discount);
                                refundGoodsBean.setIs_discount(discount);
                                refundGoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                refundGoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                refundGoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                refundGoods.add(refundGoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        // Appending an empty string turns the cost into its String form, so the
                        // extra is always a String whatever getCost returns.
                        intent.putExtra("cost", order.getCost() + "");
                        // The list travels as a single Serializable extra, so the refund screen
                        // has to read it back with the same key and cast.
                        intent.putExtra("order_lists", (Serializable) refundGoods);
                        // order_sum is the size of the whole goods list, not the number of entries
                        // copied into refundGoods.
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "1");
                        // Started for a result under TUI_KUAN; on RESULT_OK, onActivityResult
                        // reloads from page 1.
                        startActivityForResult(intent, TUI_KUAN);
                    } else if (type == 2) {
                        List refundGoods = new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean refundGoodsBean = new OrdergoodsBean();
                                refundGoodsBean.setId(order.getOrdergoods().get(i).getId());
                                refundGoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                refundGoodsBean.setName(order.getOrdergoods().get(i).getName());
                                refundGoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                refundGoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                String is_discount = order.getOrdergoods().get(i).getIs_discount();
                                int discount = Integer.parseInt(is_discount);
                                refundGoodsBean.setIs_discount(discount);
                                refundGoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                refundGoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                refundGoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                refundGoods.add(refundGoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        intent.putExtra("cost", order.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) refundGoods);
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, TUI_KUAN);
                    }
                } else {
                    // When the server refuses the refund, its message is shown and the list is
                    // reloaded from page 1. The assignment also resets the page field to 1.
                    ToastUtil.toastLong(refundomountBean.getMsg());
                    requestData(page = 1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast. No screen opens and the list is left as it
                // is.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求服务器数据
     */
    private void requestData(final int page) {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/index");
        requestParams.addBodyParameter("p", page + "");
        // Every request asks for ten orders. The other fixed body parameters are sent unchanged on
        // every call.
        requestParams.addBodyParameter("size", "10");
        requestParams.addBodyParameter("order_status", "0");
        requestParams.addBodyParameter("order_type", "1");
        requestParams.addBodyParameter("version", "1");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh indicator is ended before parsing and again in onFinished, so it
                // stops even if parsing below throws.
                mrefresh.onRefreshComplete();
                // The body is decoded and parsed into newOrderBean; the local variable has the
                // same name as its type.
                newOrderBean newOrderBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), newOrderBean.class);
                // A missing flag, or any flag other than "200", leaves order_list, msu and the
                // adapter exactly as they were.
                if (newOrderBean.getFlag() == null) {
                    return;
                } else if (newOrderBean.getFlag().equals("200")) {
                    // msu is refreshed from every successful response, so a change in the server's
                    // page count takes effect on the next pull-up.
                    msu = Integer.parseInt(newOrderBean.getResponse().getPage());
                    // The requested page decides whether the list is replaced or extended. A page
                    // 1 response takes over the response's list object, and later pages are added
                    // to that same object.
                    if (page == 1) {
                        order_list = newOrderBean.getResponse().getContent();
                    } else {
                        order_list.addAll(newOrderBean.getResponse().getContent());
                    }

                    // A new adapter wraps order_list on every successful response and is attached
                    // at the end, so all rows are bound again from scratch.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // AutoUtils scales each bound row with the AutoLayout library after
                            // the base binding has run.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean orderResponseBean) {
                            // Each order row has its own countdown view. It is started only for
                            // statuses that show a payment or after-sale deadline.
                            final RushBuyCountDownTimerView viewById = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                            double sum = 0;
                            // 折扣商品且现价大于0时按现价计，否则按原价计
                            for (int i = 0; i < orderResponseBean.getOrdergoods().size(); i++) {
                                if (orderResponseBean.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double
                                        .parseDouble(orderResponseBean.getOrdergoods().get(i).getPrice()) > 0) {
                                    sum += Double.parseDouble(orderResponseBean.getOrdergoods().get(i).getPrice());
                                } else {
                                    sum += Double.parseDouble(orderResponseBean.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            // Worked total: goods A has is_discount "1", price "80" and old_price
                            // "100"; goods B has is_discount "0", price "50" and old_price "60".
                            // The loop adds 80 and 60, giving 140. A coupon_price of "20" leaves
                            // 120, which DoubleJiSuan.formatFloatNumber formats after "合计".
                            holder.setText(R.id.tv_neworderall_zong, "共计" + orderResponseBean.getOrdergoods().size() + "件商品  合计:  ¥" + DoubleJiSuan.formatFloatNumber(sum - Double
                                    .parseDouble(orderResponseBean.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + orderResponseBean.getOrder_sn());
                            // The row's index in order_list is captured for the goods-list click
                            // below, which has its own inner positions.
                            final int pos = order_list.indexOf(orderResponseBean);
                            // The countdown area starts hidden because holders are reused; only
                            // cases that set a deadline show it again.
                            holder.setVisible(R.id.ly_time_neworderall, false);
                            // The status string is parsed to int. Values outside 1 to 14 match no
                            // case, so both buttons keep whatever text, visibility and listeners
                            // the reused holder last had.
                            switch (Integer.parseInt(orderResponseBean.getOrder_status())) {
                                case 1://待付款
                                    holder.setVisible(R.id.ly_time_neworderall, true);
                                    // last_pay_time is read as epoch seconds and becomes the
                                    // payment deadline shown by the countdown.
                                    initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getLast_pay_time()));
                                    holder.setText(R.id.tv_neworderall_status, "待付款");
                                    holder.setVisible(R.id.tv_but1, true);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but1, "取消订单");
                                    holder.setText(R.id.tv_but2, "去付款");
                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要取消此订单吗?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Cancelling only after the dialog's positive button
                                                            // avoids a request on a stray tap; a successful
                                                            // cancel reloads page 1.
                                                            cancelOrder(orderResponseBean.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The index is saved before payment opens, because a
                                            // RESULT_OK under 0x1f4 (500) removes order_list at
                                            // that index.
                                            position = order_list.indexOf(orderResponseBean);
                                            Intent intent = new Intent(mContext, BalancePaidActivity.class);
                                            // The payment screen receives the order_sn value under
                                            // the key "order_id".
                                            intent.putExtra("order_id", orderResponseBean.getOrder_sn());
                                            startActivityForResult(intent, 0x1f4);
                                        }
                                    });
                                    break;
                                case 2://待发货
                                    holder.setText(R.id.tv_neworderall_status, "待发货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setText(R.id.tv_but2, "申请退款");
                                    // A backtime of "0" shows the refund button and an after-sale
                                    // countdown built from refund_time. A backtime of "1" hides
                                    // the button, and any other value leaves its visibility as the
                                    // reused holder had it.
                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }

                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 申请退款
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 1);
                                        }
                                    });
                                    break;
                                case 3://已发货
                                    holder.setText(R.id.tv_neworderall_status, "已发货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setText(R.id.tv_but2, "申请退款");
                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 申请退款
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 1);
                                        }
                                    });
                                    break;
                                case 4://待评价
                                    holder.setText(R.id.tv_neworderall_status, "待评价");
                                    // In this status tv_but1 starts a return (type 2) and tv_but2
                                    // opens the comment screen; backtime only controls whether
                                    // tv_but1 is shown.
                                    holder.setText(R.id.tv_but1, "退货");
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "去评价");
                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }

                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 申请退货
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 2);
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 去评价
                                            Intent intent = new Intent(mContext, CommentActivity.class);
                                            intent.putExtra("order_id", orderResponseBean.getOrder_id());
                                            // 0x1 equals 1, so onActivityResult reloads page 1 and
                                            // member info whatever result code the comment screen
                                            // returns.
                                            startActivityForResult(intent, 0x1);
                                        }
                                    });
                                    break;
                                case 5://已完成
                                    // The return button is shown first and hidden again only when
                                    // backtime is "1".
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "退货");
                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 申请退货
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 2);
                                        }
                                    });
                                    // The status label and the hidden tv_but1 are set after the
                                    // listener; the order has no effect because nothing here reads
                                    // them.
                                    holder.setText(R.id.tv_neworderall_status, "已完成");
                                    holder.setVisible(R.id.tv_but1, false);
                                    break;
                                case 6://退款中
                                    // Statuses 6, 10, 11 and 13 offer no actions, so both buttons
                                    // are hidden.
                                    holder.setText(R.id.tv_neworderall_status, "退款中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 7://退款成功
                                    holder.setText(R.id.tv_neworderall_status, "退款成功");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    // Orders in this status, in 8 and in 14 can only be deleted,
                                    // after a confirmation dialog.
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 删除订单
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // A successful delete removes the row locally
                                                            // without reloading.
                                                            deleteOrder(orderResponseBean.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    break;
                                case 8://已取消
                                    holder.setText(R.id.tv_neworderall_status, "已取消");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 删除订单
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(orderResponseBean.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                                    break;
                                case 9://已拒绝退款
                                    holder.setText(R.id.tv_neworderall_status, "已拒绝退款");
                                    holder.setVisible(R.id.tv_but1, false);

                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    // The button text is set after the backtime check, so a hidden
                                    // button still carries "申请退款" if it is shown later.
                                    holder.setText(R.id.tv_but2, "申请退款");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Even after a refused refund, the button sends a type
                                            // 1 refund check.
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 1);

                                        }
                                    });
                                    break;
                                case 10://退款申请中
                                    holder.setText(R.id.tv_neworderall_status, "退款申请中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 11://退货中
                                    holder.setText(R.id.tv_neworderall_status, "退货中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 12://已拒绝退货
                                    holder.setText(R.id.tv_neworderall_status, "已拒绝退货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    if (orderResponseBean.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        initRushBuyCountDownTimerView(viewById, Integer.parseInt(orderResponseBean.getRefund_time()));
                                        holder.setVisible(R.id.tv_but2, true);
                                    } else if (orderResponseBean.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    // Like status 9, but the button starts a type 2 return instead
                                    // of a refund.
                                    holder.setText(R.id.tv_but2, "申请退货");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 申请退货
                                            getRefundmount(orderResponseBean.getOrder_id(), orderResponseBean, 2);
                                        }
                                    });
                                    break;
                                case 13://退货申请中
                                    holder.setText(R.id.tv_neworderall_status, "退货申请中");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, false);
                                    break;
                                case 14://已退货
                                    holder.setText(R.id.tv_neworderall_status, "已退货");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText(R.id.tv_but2, "删除订单");
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 删除订单
                                            new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(orderResponseBean.getOrder_id());
                                                        }
                                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                        }
                                    });
                            }

                            // The goods of this order feed a nested list inside the row.
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goods_list = orderResponseBean.getOrdergoods();
                            RecyclerView recy_neworderall_all = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                            if (recy_neworderall_all != null) {
                                // The inner layout manager also refuses vertical scrolling, so
                                // scroll gestures over goods reach the outer scroll view.
                                recy_neworderall_all.setHasFixedSize(true);
                                recy_neworderall_all.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                            }
                            // A new inner adapter is built on every bind of the outer row.
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> commonAdapter = new CommonAdapter<newOrderBean.
                                    ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, goods_list) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {
                                    ImageView view = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                    // tuijian_xiao is the drawable passed to the image loader
                                    // together with the goods picture address.
                                    ImageLoaderUtils.displayImage(mContext, goods.getPicture(), view, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
                                    holder.setText(R.id.tv_neworderallgoods_artist, goods.getArtist_name());
                                    holder.setText(R.id.tv_neworderallgoods_size, goods.getSize());
                                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + goods.getPrice());
                                    // 最后一件商品不显示分隔线
                                    if (goods_list.indexOf(goods) == goods_list.size() - 1) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    // The per-goods status title comes straight from the server
                                    // and is shown as it is.
                                    holder.setText(R.id.tv_neworderallgoods_give, goods.getGoods_status_title());
                                }
                            };
                            recy_neworderall_all.setAdapter(commonAdapter);
                            // Tapping any goods line acts like tapping the order row: it opens the
                            // detail screen for the order at pos, and the inner position argument
                            // is not used.
                            commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((AllOrderActivity) getActivity()).closeScreen();
                                    // Stores the outer index so a RESULT_OK under 0x2 removes this
                                    // order. The cast in the line above requires the host to be
                                    // AllOrderActivity, or a ClassCastException is thrown.
                                    AllOrderFragment.this.position = pos;
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                    startActivityForResult(intent, 0x2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });
                        }


                    };

                    // The outer listener gets the adapter position directly and saves it in the
                    // position field before opening the detail screen.
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            ((AllOrderActivity) getActivity()).closeScreen();
                            AllOrderFragment.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 0x2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    // Attaching the new adapter replaces the one from the previous response.
                    recycler_all_order.setAdapter(orderAdapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The rollback happens only when the failed request was past page 1 and the field
                // still equals it. Example: page 3 fails with the field at 3, so the field drops
                // to 2 and the next pull-up asks for 3 again; if a pull-down has already set it to
                // 1, it is left alone.
                if (page > 1 && AllOrderFragment.this.page == page) AllOrderFragment.this.page--;
                ToastUtil.toastShort("加载订单失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This ends the refresh indicator on both success and failure.
                mrefresh.onRefreshComplete();
            }
        });
    }

    //    倒计时
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView rushBuyCountDownTimerView, int timestamp) {
        // timestamp is a deadline in epoch seconds, and the current time is converted to the same
        // unit.
        long currentTimeMillis = System.currentTimeMillis();
        int currentSecond = (int) (currentTimeMillis / 1000);
        // Worked case: remaining = 3725 gives h = 1, restAfterHours = 125, m = 2 and s = 5. If
        // remaining is zero or negative, the view is not set or started.
        int remaining = timestamp - currentSecond;
        if (remaining > 0) {
            int h = remaining / 3600;
            int restAfterHours = remaining - h * 3600;
            int m = restAfterHours / 60;
            int s = restAfterHours - m * 60;
            rushBuyCountDownTimerView.setTime(h, m, s);
            rushBuyCountDownTimerView.start();
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final String id) {
        // The cancel response is parsed without decoding, and its flag is an int.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        requestParams.addBodyParameter("order_id", id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                int flag = info.getFlag();
                // A flag of 1 reloads from page 1 so the row shows its new status; any other flag
                // shows the server's message.
                if (flag == 1) {
                    requestData(page = 1);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final String id) {
        // The delete response is parsed without decoding, and its int flag picks one of three
        // paths.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/deleteOrder");
        requestParams.addBodyParameter("order_id", id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                int flag = info.getFlag();
                if (flag == 401) {
                    // Flag 401 clears the stored user info through SpUtils and leaves the list
                    // unchanged.
                    SpUtils.setUserInfo(null);
                } else if (flag == 1) {
                    // 将其从集合中剔除
                    for (int i = 0; i < order_list.size(); i++) {
                        // Only the first order with a matching id is removed. The loop breaks
                        // right after the removal, before the shifted indices could be visited.
                        if (id.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            // The adapter is notified as a whole; no page is reloaded after a
                            // delete.
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This ends the refresh indicator whatever the delete outcome.
                mrefresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive before onResume runs, and onResume then reloads page 1 anyway, so the
        // removals below only affect the list until that reload replaces it.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Code 1 comes from the comment screen, which is started with 0x1. The list and member
            // info reload whatever the result code is.
            requestData(page = 1);
            getPaycode();
        }
        if (requestCode == 0x2) {
            if (resultCode == Activity.RESULT_OK) {
                // A detail result removes the row at the saved position index, so position must
                // still match order_list when the result returns.
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == TUI_KUAN) {
            if (resultCode == Activity.RESULT_OK) {
                // A refund or return that finished with RESULT_OK reloads from page 1 to pick up
                // the new statuses.
                requestData(page = 1);
            }
        }
        if (requestCode == 0x1f4) {
            if (resultCode == Activity.RESULT_OK) {
                // A completed payment removes the paid order at the saved index.
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceive(String id) {
        // Posts the receipt confirmation; the response is parsed without decoding, and a flag of 1
        // reloads page 1.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/confirmReceive");
        requestParams.addBodyParameter("order_id", id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                int flag = info.getFlag();
                if (flag == 1) {
                    requestData(page = 1);
                } else {
                    // Other flags show the server's message. Network errors are not reported.
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Resuming is what loads the list: the first time it is shown and each time it returns
        // from a launched screen.
        super.onResume();
        // Resetting page to 1 makes the response replace order_list instead of appending a
        // duplicate first page.
        page = 1;
        requestData(page);
    }
}

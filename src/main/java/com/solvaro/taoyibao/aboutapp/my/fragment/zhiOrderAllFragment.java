/*
 * Loads orders from the server ten per page and shows each as a row whose status label and buttons
 * are chosen by its numeric order_status. onResume, pull-down and a successful cancel restart at
 * page 1, which replaces order_list. Pull-up asks for the next page while page stays within
 * totalPages, and each successful reply rebuilds the outer adapter over order_list. Row buttons
 * post cancel or delete requests after a confirmation dialog, or open payment, goods-selection,
 * review or detail screens. The fields page, position and order_list are shared by the pull
 * handlers, the network callbacks and onActivityResult, which removes rows when a started screen
 * returns RESULT_OK.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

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
import com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * One list, order_list, backs the outer adapter. deleteOrder and onActivityResult remove entries
 * from it and then call notifyDataSetChanged on orderAdapter so the rows match. The click
 * handlers, network callbacks and result handler all read and write page and position directly
 * rather than passing them to each other, so a change to how one of them moves these fields
 * affects the others.
 */
public class zhiOrderAllFragment extends Fragment {
    /**
     * Pull-to-refresh container around the order list, assigned by ButterKnife in onCreateView.
     * The list request's onSuccess and onFinished end its indicator, and so does deleteOrder's
     * onFinished.
     */
    @BindView(R.id.zhiorder_refresh)
    PullToRefreshScrollView zhiorder_refresh;
    /**
     * Set from getContext() in onCreateView and used for adapters, dialogs, intents and resources.
     * It is null until the view has been created, so nothing that reads it may run before then.
     */
    private Context mContext;
    /**
     * Page number most recently asked for, counted from 1. onResume, pull-down and a successful
     * cancel set it to 1, and pull-up raises it by one. A failed request for the current page
     * lowers it back, and request code 600 asks for it again.
     */
    private int page;
    /**
     * Page count copied from the last successful list response. It stays 0 until then, so a
     * pull-up before any success takes page to 2, finds 2 > 0 and only shows the no-more-records
     * toast without sending a request.
     */
    private int totalPages;
    /**
     * Outer list of order rows. It starts with the non-scrolling manager from initview and is
     * given a standard vertical manager, with nested scrolling off, on every successful load.
     */
    @BindView(R.id.recycler_zhiorder)
    MaxRecyclerView recycler_zhiorder;
    /**
     * Adapter over order_list, rebuilt and set on each successful load, so it is null until the
     * first one. The remove paths call notifyDataSetChanged on whichever instance is current at
     * that moment.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * List index of the order whose detail screen (request code 2) or payment screen (request code
     * 500) was opened last. onActivityResult removes order_list at this index when either screen
     * returns RESULT_OK, so it has to still point at the same order by then.
     */
    private int position;
    /**
     * Orders shown by the outer adapter. A page-1 success assigns the response's content list
     * here, later pages are appended to it with addAll, and it stays null until the first success.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; all
     * setup happens in onCreateView and onResume instead.
     */
    public zhiOrderAllFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhiorderall, container, false);
        mContext = getContext();
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    /**
     * Reloads from page 1 on every resume, including each return from a screen this fragment
     * started. A page-1 success replaces whatever order_list held, including any further pages
     * that pull-up had appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestData(page);
    }

    /**
     * Sets up both pull gestures and a first layout manager for the outer list. It only configures
     * views and sends no request, since onResume does the first load.
     */
    private void initview() {
        // BOTH enables the pull-down and the pull-up gesture, which OnRefreshListener2 reports to
        // the two separate callbacks below.
        zhiorder_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        zhiorder_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over at page 1, so requestData replaces order_list rather than
                // appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raises page before the bounds check. Example: with totalPages 3 and page 2, page
                // becomes 3, 3 <= 3, and page 3 is fetched and appended. With page 3 it becomes 4,
                // 4 > 3, so no request is sent and the else branch runs instead.
                page += 1;
                if (page <= totalPages) {
                    requestData(page);
                } else {
                    // No request goes out on this branch, so no network callback will end the pull
                    // indicator; it has to be ended here before the toast is shown.
                    zhiorder_refresh.onRefreshComplete();
                    ToastUtil.toastShort("小蓝没有更多的该类记录了");
                }
            }
        });
        // Turns off vertical scrolling on the outer list so the enclosing PullToRefreshScrollView
        // does the scrolling. This manager lasts only until the first successful load, when
        // requestData installs a plain LinearLayoutManager in its place.
        recycler_zhiorder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Posts one page request and handles the reply in the callback below. The final page parameter
     * shadows the field of the same name, so inside the callbacks page is the page this request
     * asked for, while zhiOrderAllFragment.this.page is the field, which may have moved on by the
     * time the reply arrives.
     */
    private void requestData(final int page) {
        String requestPath = null;
        // Every list request goes to this one fixed endpoint; only the p parameter changes between
        // calls.
        requestPath = "https://api.shop.example/app229.php/Order/index";
        RequestParams params = new RequestParams(requestPath);
        // All parameters are sent as strings. p is the requested page and size 10 asks for ten
        // orders per page, while order_status 0, order_type 3 and version 1 are the same for every
        // request from this fragment.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", 10 + "");
        params.addBodyParameter("order_status", 0 + "");
        params.addBodyParameter("order_type", 3 + "");
        params.addBodyParameter("version", 1 + "");

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Ends the pull indicator as soon as a body arrives. onFinished ends it again for
                // the error and cancel paths.
                zhiorder_refresh.onRefreshComplete();
                Gson gson = new Gson();
                //=============================返回数据解密=============================
                String data=  EntryptUtils.decodeServiceData(s);
                // Only this list reply is passed through decodeServiceData before Gson parses it;
                // cancelOrder and deleteOrder parse their raw bodies. The parsed result is read as
                // a string flag plus a response holding the page count and the content list.
                newOrderBean orderbaen = gson.fromJson(data, newOrderBean.class);
                // A null flag, or any flag other than "200", leaves order_list, totalPages and the
                // adapter unchanged, and no message is shown. The pull indicator has already been
                // ended above.
                if (orderbaen.getFlag() != null) {
                    switch (orderbaen.getFlag()) {
                        case "200":
                            // The response's page field is taken as the total page count and
                            // parsed from a string, so a non-numeric value throws
                            // NumberFormatException here. Example: "3" makes totalPages 3, so
                            // later pull-ups fetch pages 2 and 3 and then stop.
                            totalPages = Integer.parseInt(orderbaen.getResponse().getPage());
                            // Page 1 replaces the list and later pages append to it. Example: page
                            // 1 with 10 orders gives a list of 10, and page 2 with 4 more gives
                            // 14; a fresh page-1 load then drops back to that page's content only.
                            if (page == 1) {
                                order_list = orderbaen.getResponse().getContent();
                            } else {
                                order_list.addAll(orderbaen.getResponse().getContent());
                            }
                            if (recycler_zhiorder != null) {
                                recycler_zhiorder.setHasFixedSize(true);
                            }
                            // Replaces the non-scrolling manager set in initview with a standard
                            // vertical one. Nested scrolling is turned off just below so the list
                            // does not take part in nested scrolling with the enclosing scroll
                            // view.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recycler_zhiorder.setLayoutManager(linearLayoutManager);
                            recycler_zhiorder.setHasFixedSize(true);
                            recycler_zhiorder.setNestedScrollingEnabled(false);
                            // A new adapter is built over the whole order_list on every successful
                            // load and set at the end of this case, so the rows of an appended
                            // page appear through the new adapter rather than a notify call. Rows
                            // use new_order_item, and each is bound by convert below.
                            orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    // Each row view is passed to AutoUtils.auto after the base
                                    // binding; the nested goods rows further down get the same
                                    // treatment in their own adapter.
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                // Binds one order row: the countdown view, the goods count and
                                // total, the order number, the status label and up to three
                                // buttons chosen by order_status, and finally a nested list of the
                                // order's goods with its own click handling.
                                @Override
                                public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean bean) {
                                    // Looked up on every bind but only set and started for status
                                    // 1; every other status keeps its row hidden.
                                    RushBuyCountDownTimerView remaintime = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                                    double total = 0;
                                    // Each goods line counts at its price when is_discount,
                                    // trimmed, is "1" and the price is above zero, and at
                                    // old_price otherwise. Example: is_discount " 1 " with price
                                    // "0" fails the second test, so old_price is used. A null
                                    // is_discount or a non-numeric price or old_price throws while
                                    // the row is being bound.
                                    for (int x = 0; x < bean.getOrdergoods().size(); x++) {
                                        if (bean.getOrdergoods().get(x).getIs_discount().trim().equals("1") && Double.parseDouble(bean.getOrdergoods().get(x).getPrice()) > 0) {
                                            total += Double.parseDouble(bean.getOrdergoods().get(x).getPrice());
                                        } else {
                                            total += Double.parseDouble(bean.getOrdergoods().get(x).getOld_price());
                                        }
                                    }
                                    // Subtotal minus coupon. Example: one item with is_discount
                                    // "1" and price 80, plus one with old_price 120, gives 200. A
                                    // coupon_price of 30 then shows "合计:  ¥170.00", with two
                                    // decimals.
                                    holder.setText(R.id.tv_neworderall_zong, "共计" + bean.getOrdergoods().size() + "件商品" + "  合计:  ¥" + DoubleJiSuan.formatFloatNumber(total - Double.parseDouble(bean.getCoupon_price())));
                                    // Order number shown on the row. Cancel, delete, detail and
                                    // goods selection send the order_id field instead; only the
                                    // payment screen receives this number.
                                    holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + bean.getOrder_sn());
                                    // This is the index of this order in order_list at bind time,
                                    // found through indexOf, so the first equal element wins. The
                                    // goods-click handler captures it and uses it later to look
                                    // up the row.
                                    final int pos = order_list.indexOf(bean);
                                    // Rows are recycled, so the countdown row and the third button
                                    // are hidden first and only the statuses that need them turn
                                    // them back on; tv_but1 and tv_but2 are set inside the cases
                                    // instead. The switch parses order_status with
                                    // Integer.parseInt, so non-numeric text throws, and values
                                    // outside 1 to 16 set no label or buttons.
                                    holder.setVisible(R.id.ly_time_neworderall, false);
                                    holder.setVisible(R.id.tv_but3, false);
                                    //后台传入的字符串
                                    switch (Integer.parseInt(bean.getOrder_status())) {
                                        //待付款
                                        case 1:
                                            // Status 1 (待付款, awaiting payment) is the only one
                                            // that shows the countdown row, and it offers cancel
                                            // on tv_but1 and pay on tv_but2.
                                            holder.setVisible(R.id.ly_time_neworderall, true);
                                            // last_pay_time is parsed as whole seconds and
                                            // compared with the current time in seconds inside
                                            // initRushBuyCountDownTimerView.
                                            initRushBuyCountDownTimerView(remaintime, Integer.parseInt(bean.getLast_pay_time()));
                                            holder.setText(R.id.tv_neworderall_status, "待付款");
                                            // Both first buttons are made visible explicitly,
                                            // since a recycled row may have had them hidden while
                                            // bound to another status.
                                            holder.setVisible(R.id.tv_but1, true);
                                            holder.setVisible(R.id.tv_but2, true);
                                            holder.setText(R.id.tv_but1, "取消订单");
                                            holder.setText(R.id.tv_but2, "去付款");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Cancelling asks for confirmation first. Only the
                                                    // positive button sends the request; the negative
                                                    // button just dismisses the dialog, and Back
                                                    // dismisses it too since the dialog is cancelable.
                                                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要取消此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // On a flag of 1 cancelOrder reloads from page 1, so
                                                            // the row's new status comes from the server rather
                                                            // than being edited locally.
                                                            cancelOrder(bean.getOrder_id());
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
                                                    // Records the order's current index, found by
                                                    // indexOf at click time rather than the bind-time
                                                    // pos, so a RESULT_OK from the payment screen (code
                                                    // 500) removes that row. The extra named order_id
                                                    // carries order_sn here, where the other actions
                                                    // send getOrder_id.
                                                    position = order_list.indexOf(bean);
                                                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                                                    intent.putExtra("order_id", bean.getOrder_sn());
                                                    startActivityForResult(intent, 500);
                                                }
                                            });
                                            break;
                                        //待发货
                                        case 2:
                                            // Status 2 shows 寄存中 (held in storage) when
                                            // no_delivery is "1" and 待发货 (awaiting shipment)
                                            // otherwise. Calling equals on the field throws if the
                                            // server leaves it null.
                                            if (bean.getNo_delivery().equals("1")) {
                                                holder.setText(R.id.tv_neworderall_status, "寄存中");
                                            } else {
                                                holder.setText(R.id.tv_neworderall_status, "待发货");
                                            }
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                // When stop is "1", tv_but1 reads 永久收藏 and opens
                                                // SelectGoodsActivity with type 1 and butType 1;
                                                // otherwise the button is hidden. The same block
                                                // repeats unchanged for statuses 3 through 16.
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Started with startActivity, so no result comes
                                                        // back to onActivityResult; the list changes on
                                                        // return only because onResume reloads page 1.
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            // When deliver_goods is "1", tv_but2 reads 申请发货
                                            // (request shipment), is styled with tv_gray and the
                                            // xian_yuan drawable, and opens SelectGoodsActivity
                                            // with butType 2; otherwise it is hidden. Statuses 3
                                            // through 16 repeat this block as well, though status
                                            // 5 hides the button again afterwards.
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 3 shows 已发货 (shipped) and offers only the shared
                                        // stop and deliver_goods buttons.
                                        case 3:
                                            holder.setText(R.id.tv_neworderall_status, "已发货");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 4 shows 待评价 (awaiting review). Besides the shared
                                        // buttons it is the only status whose third button opens
                                        // the review screen.
                                        case 4:
                                            holder.setText(R.id.tv_neworderall_status, "待评价");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            holder.setVisible(R.id.tv_but3, true);
                                            holder.setText(R.id.tv_but3, "去评价");
                                            holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // CommentActivity receives the order's order_id.
                                                    // Unlike codes 2 and 500, the result handler does
                                                    // not read position for this request code.
                                                    Intent intent = new Intent(mContext, CommentActivity.class);
                                                    intent.putExtra("order_id", bean.getOrder_id());
                                                    // Request code 1 makes onActivityResult reload from
                                                    // page 1 on return, whatever the result code.
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                            break;
                                        // Statuses 5, 15 and 16 all show the same label, 已完成
                                        // (completed).
                                        case 5:
                                            holder.setText(R.id.tv_neworderall_status, "已完成");
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            // Runs after the deliver_goods block, so a status-5
                                            // row always ends with tv_but2 hidden whatever
                                            // deliver_goods holds, and the listener attached above
                                            // is never reached from this row.
                                            holder.setVisible(R.id.tv_but2, false);

                                            break;
                                        // Status 6 shows 退款中 (refund in progress) with only the
                                        // shared buttons.
                                        case 6:
                                            holder.setText(R.id.tv_neworderall_status, "退款中");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 7 shows 退款成功 (refund succeeded) and adds a delete
                                        // button on tv_but3.
                                        case 7:
                                            holder.setText(R.id.tv_neworderall_status, "退款成功");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            // Deleting asks for confirmation, and the positive
                                            // button calls deleteOrder, which on a flag of 1
                                            // removes this order from order_list by its id without
                                            // reloading. Statuses 8 and 14 use the same dialog.
                                            holder.setVisible(R.id.tv_but3, true);
                                            holder.setText(R.id.tv_but3, "删除订单");
                                            holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(bean.getOrder_id());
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
                                        // Status 8 shows 已取消 (cancelled) with the shared buttons
                                        // and the same delete button as status 7.
                                        case 8:
                                            holder.setText(R.id.tv_neworderall_status, "已取消");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            holder.setVisible(R.id.tv_but3, true);
                                            holder.setText(R.id.tv_but3, "删除订单");
                                            holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(bean.getOrder_id());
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
                                        // Status 9 shows 已拒绝退款 (refund refused) with only the
                                        // shared buttons.
                                        case 9:
                                            holder.setText(R.id.tv_neworderall_status, "已拒绝退款");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 10 shows 退款申请中 (refund requested) with only the
                                        // shared buttons.
                                        case 10:
                                            holder.setText(R.id.tv_neworderall_status, "退款申请中");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 11 shows 退货中 (return in progress) with only the
                                        // shared buttons.
                                        case 11:
                                            holder.setText(R.id.tv_neworderall_status, "退货中");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 12 shows 已拒绝退货 (return refused) with only the
                                        // shared buttons.
                                        case 12:
                                            holder.setText(R.id.tv_neworderall_status, "已拒绝退货");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 13 shows 退货申请中 (return requested) with only the
                                        // shared buttons.
                                        case 13:
                                            holder.setText(R.id.tv_neworderall_status, "退货申请中");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        // Status 14 shows 已退货 (returned) and, like statuses 7 and
                                        // 8, a delete button on tv_but3.
                                        case 14:
                                            holder.setText(R.id.tv_neworderall_status, "已退货");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            holder.setVisible(R.id.tv_but3, true);
                                            holder.setText(R.id.tv_but3, "删除订单");
                                            holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true).setMessage("您确定要删除此订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            deleteOrder(bean.getOrder_id());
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
                                        // Statuses 15 and 16 repeat status 5's label but, unlike
                                        // status 5, keep tv_but2 visible when deliver_goods is
                                        // "1".
                                        case 15:
                                            holder.setText(R.id.tv_neworderall_status, "已完成");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                        case 16:
                                            holder.setText(R.id.tv_neworderall_status, "已完成");
                                            //判断是否为暂存订单
                                            if (bean.getStop().equals("1")) {
                                                holder.setVisible(R.id.tv_but1, true);
                                                holder.setText(R.id.tv_but1, "永久收藏");
                                                holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but1, false);
                                            }
                                            if (bean.getDeliver_goods().equals("1")) {
                                                holder.setVisible(R.id.tv_but2, true);
                                                holder.setText(R.id.tv_but2, "申请发货");
                                                holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                                holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class)
                                                                .putExtra("order_id", bean.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));

                                                    }
                                                });
                                            } else {
                                                holder.setVisible(R.id.tv_but2, false);
                                            }
                                            break;
                                    }

                                    // The order's goods list feeds the nested adapter and is
                                    // captured as final so the nested convert can compare each
                                    // child's index with its size.
                                    final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = bean.getOrdergoods();
                                    //商品列表
                                    RecyclerView recy_neworderall_all = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                                    // The nested list gets a fresh manager on every bind with
                                    // vertical scrolling turned off, so it does not scroll by
                                    // itself inside the outer row.
                                    if (recy_neworderall_all != null) {
                                        recy_neworderall_all.setHasFixedSize(true);
                                        LinearLayoutManager ordLayoutManager = new LinearLayoutManager(mContext) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        recy_neworderall_all.setLayoutManager(ordLayoutManager);
                                    }
                                    // A new goods adapter is created on each bind of the order
                                    // row, with new_order_goods as the line layout; a tap on any
                                    // goods line opens the detail screen of the order that holds
                                    // it.
                                    CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> orderGoodsAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, int position) {
                                            super.onBindViewHolder(holder, position);
                                            AutoUtils.auto(holder.getConvertView());
                                        }

                                        @Override
                                        public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean child) {
                                            ImageView iv_neworderallgoods_pic = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                            // Loads the goods picture into the row's image view,
                                            // with tuijian_xiao given as the placeholder resource.
                                            ImageLoaderUtils.displayImage(mContext, child.getPicture(), iv_neworderallgoods_pic, R.drawable.tuijian_xiao);
                                            holder.setText(R.id.tv_neworderallgoods_name, child.getName());
                                            holder.setText(R.id.tv_neworderallgoods_artist, child.getArtist_name());
                                            holder.setText(R.id.tv_neworderallgoods_size, child.getSize());
                                            // Shows the raw price string with a "¥ " prefix, even
                                            // for lines that the order total counted at old_price.
                                            holder.setText(R.id.tv_neworderallgoods_price, "¥ " + child.getPrice());
                                            //最后一条隐藏隔断的线
                                            if (ordergoods.indexOf(child) == ordergoods.size() - 1) {
                                                holder.setVisible(R.id.view_neworderallgoods_line, false);
                                            }
                                            holder.setText(R.id.tv_neworderallgoods_give, child.getGoods_status_title());
                                        }
                                    };
                                    recy_neworderall_all.setAdapter(orderGoodsAdapter);
                                    orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                            ((zhiAllOrderActivity)getActivity()).closeScreen();
                                            // The host activity must be a zhiAllOrderActivity or
                                            // the cast above throws ClassCastException, and
                                            // closeScreen runs on it first. The goods adapter's
                                            // position parameter is the goods index, so the
                                            // bind-time order index pos is stored instead; code 2
                                            // then lets onActivityResult remove that order on
                                            // RESULT_OK.
                                            zhiOrderAllFragment.this.position = pos;
                                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                            intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                            startActivityForResult(intent, 2);
                                        }

                                        @Override
                                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                            return false;
                                        }
                                    });
                                }
                            };
                            // A tap on the order row itself opens the detail screen for the tapped
                            // order with request code 2, after the same closeScreen call on the
                            // host activity.
                            orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((zhiAllOrderActivity)getActivity()).closeScreen();
                                    {
                                        // The listener's position parameter shadows the field,
                                        // hence the qualified name. Here it is the index passed by
                                        // the outer adapter and is used both to set the field and
                                        // to pick the order_id for the intent.
                                        zhiOrderAllFragment.this.position = position;
                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order_list.get(position).getOrder_id());
                                        startActivityForResult(intent, 2);
                                    }
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });
                            // Setting the new adapter rebinds every loaded order, which is also
                            // how the rows of an appended page first appear.
                            recycler_zhiorder.setAdapter(orderAdapter);
                            break;
                    }

                }
            }


            @Override
            public void onError(Throwable throwable, boolean b) {
                // If the failed request was a pull-up (page above 1) and the field still holds
                // that page, the field steps back so the next pull-up asks for it again. Example:
                // field 3 and a failed request for page 3 give field 2; if a pull-down has
                // meanwhile reset the field to 1, it is left alone.
                if (page > 1 && zhiOrderAllFragment.this.page == page) zhiOrderAllFragment.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull indicator always ends even though
                // onError and onCancelled do not end it.
                zhiorder_refresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化CountDownTimerView
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView timerView, int orderend) {
        // Seconds left before orderend, with both sides in whole seconds. Example: orderend 3725
        // seconds after now gives cha 3725, split into hour 1, min (3725 - 3600) / 60 = 2 and sec
        // 3725 - 3600 - 120 = 5.
        int cha = orderend - (int) (System.currentTimeMillis() / 1000);
        // At zero or below the timer view is neither set nor started, although status 1 has
        // already made its row visible.
        if (cha > 0) {
            int hour = (cha / 60 / 60);
            int min = (cha - hour * 60 * 60) / 60;
            int sec = (cha - hour * 60 * 60 - min * 60);
            timerView.setTime(hour, min, sec);
            timerView.start();
        }
    }

    /**
     * Asks the server to cancel one order. On success the list is reloaded from page 1.
     */
    private void cancelOrder(final String order_id) {
        // Posts only the order_id to a fixed cancel endpoint. The reply is parsed as Info without
        // decodeServiceData, and its flag is compared as an int.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                //===============数据返回解析======================
                Info info = gson.fromJson(s, Info.class);
                // Only a flag of 1 counts as success; any other flag shows the server's msg in a
                // toast and leaves the list as it is.
                if (info.getFlag()==1) {
                    // On success the list is reloaded from page 1, which replaces order_list
                    // wholesale.
                    page = 1;
                    requestData(page);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }


            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure only shows a toast. The list and page stay untouched, and
                // onFinished does nothing here, so this request never ends the pull indicator.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks the server to delete one order. On success that order's row, found by its id, is
     * removed.
     */
    private void deleteOrder(final String order_id) {
        // Posts the order_id to a fixed delete endpoint and, like cancelOrder, parses the raw
        // reply as Info.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/deleteOrder");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                //===============数据返回解析======================
                Info info = gson.fromJson(s, Info.class);
                // A flag of 401 passes null to SpUtils.setUserInfo and shows no toast or list
                // change.
                if (info.getFlag()==401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag()==1) {
                    // Searches order_list by order_id rather than by row index, so the row is
                    // found even if earlier removals shifted the indexes. Only the first match is
                    // removed, nothing changes if no order has that id, and order_id must be
                    // non-null since equals is called on it.
                    for (int i = 0; i < order_list.size(); i++) {
                        if (order_id.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Ends the pull indicator once the delete request has finished, whatever its
                // outcome.
                zhiorder_refresh.onRefreshComplete();
            }
        });
    }

    /**
     * Request codes used here: 1 (comment) reloads from page 1 whatever the result. 2 (order
     * detail) and 500 (payment) remove the row at position only on RESULT_OK. 600 reloads the
     * current page on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each check is a separate if, but each tests a different request code, so only one
        // matches. Code 1 ignores resultCode. The platform delivers this result before onResume,
        // which then asks for page 1 again on its own.
        if (requestCode == 1) {
            page = 1;
            requestData(page);
        }
        // Removes the row recorded in position when the detail screen (code 2) returns RESULT_OK.
        // The removal is by index, so position must still name the same order; onResume then
        // reloads page 1 and replaces order_list on success.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
        // Re-requests the current page number. For page 1 the reply replaces order_list; for a
        // later page requestData appends that page's content to what is already there.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            requestData(page);
        }
        // Same index-based removal as code 2, using the position stored by the pay button's click
        // handler.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
    }

    private void confirmReceive(String order_id) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Gson gson = new Gson();
                //===============数据返回解析======================
                Info info = gson.fromJson(s, Info.class);
                if (info.getFlag()==1) {
                    requestData(page);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }



            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

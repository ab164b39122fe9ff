/*
 * Shows a paged list of the user's orders in refund and return states inside a pull-to-refresh
 * scroll view. From this list the user can start a refund or return, delete a finished order, give
 * an order away or open its details. requestData posts a page number, fills order_list and sets a
 * fresh outer adapter; each row builds its own inner adapter for that order's goods. The fields
 * page, msu, position and order_list are shared by the refresh listener, the network callbacks,
 * the click handlers and onActivityResult. Refund and return buttons go through getRefundmount
 * before the refund screen opens. Results from the detail and refund screens either remove one row
 * locally or reload from page 1.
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
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.OrdergoodsBean;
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
 * 可退款订单
 */
    public class AllowRefundsFragment extends Fragment {
        /**
         * Bound by ButterKnife in onCreateView, so it is null until bind runs; initview touches it
         * and must come after the bind call.
         */
        @BindView(R.id.recycler_allow_refunds)
        MaxRecyclerView recycler_allow_refunds;
        /**
         * Wrapper that owns the scrolling for the whole tab. Pulling down reloads page 1 and
         * pulling up asks for the next page.
         */
        @BindView(R.id.refresh)
        PullToRefreshScrollView mrefresh;
        private Context mContext;
        /**
         * The page last requested, counted from 1. It is reset to 1 on resume, on pull-down, on a
         * failed refund check and after a refund result, raised by pull-up, and lowered again when
         * a later-page request fails.
         */
        private int page;
        /**
         * Index in order_list of the order last opened in the detail screen. Either item click
         * listener sets it, and onActivityResult reads it to remove that row.
         */
        private int position;
        private List<Order> allow_refunds_list = new ArrayList<>();
        private CommonAdapter allowRefundsAdapter;
        /**
         * Orders from every loaded page. A page-1 response replaces it and later pages are
         * appended. It stays null until the first successful list response.
         */
        private List<newOrderBean.ResponseBean.ContentBean> order_list;
        /**
         * Built again over order_list on each successful list response. deleteOrder and
         * onActivityResult call notifyDataSetChanged on it after removing a row.
         */
        private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;

        /**
         * Request code for RefundAccountActivity. onActivityResult matches it to reload the list
         * after a refund or return is submitted.
         */
        public static final int TUI_KUAN = 600;
        /**
         * Page count read from the last successful list response and used as the upper bound for
         * pull-up loading. It is 0 until a response arrives, so a pull-up before that sends no
         * request.
         */
        private int msu;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_allow_refunds, container, false);
            // The binding must happen before initview, which dereferences both bound views.
            ButterKnife.bind(this, view);
            // The host activity, used as the context for intents, dialogs, adapters and image
            // loading.
            mContext = getActivity();
            initview();
            return view;
        }


        private void initview() {
            // BOTH turns on the pull-down and the pull-up gestures, and each is routed to its own
            // method of the listener below.
            mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
            mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Page 1 makes requestData replace order_list instead of appending to it.
                    page=1;
                    requestData(page);

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Example: with msu 3 and page 3, a pull-up raises page to 4. That exceeds
                    // msu, so no request is sent; the indicator is closed and a toast reports
                    // there are no more records.
                    page=page+1;
                    if(page<=msu){
                        requestData(page);
                    }else{
                        // The indicator has to be closed here because no network callback runs on
                        // this path to close it.
                        mrefresh.onRefreshComplete();
                        ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                    }
                }
            });

            if (recycler_allow_refunds != null) {
                recycler_allow_refunds.setHasFixedSize(true);
            }
            recycler_allow_refunds.setHasFixedSize(true);
            // Touch scrolling is left to the pull-to-refresh scroll view, so the list's nested
            // scrolling is off and the layout manager below refuses vertical scrolling.
            recycler_allow_refunds.setNestedScrollingEnabled(false);
            // canScrollVertically returns false, so the list itself never scrolls; only the outer
            // scroll view moves.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recycler_allow_refunds.setLayoutManager(layoutManager);


        }

    /**
     * Asks the server whether this order may be refunded before opening the refund screen. On flag
     * "1" it opens RefundAccountActivity; otherwise it shows the server message and reloads from
     * page 1. type 1 comes from the refused-refund button and type 2 from the refused-return
     * button.
     */
    private void getRefundmount(String order_id, final newOrderBean.ResponseBean.ContentBean order, final int type) {
            // Only order_id is posted. The response is parsed straight with Gson, with no
            // EntryptUtils decoding step as the list response has.
            RequestParams mparams= new RequestParams("https://api.shop.example/app229.php/order/refundAmount_check");
            mparams.addBodyParameter("order_id",order_id);
            HttpUtils.post(mparams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    Gson gson=new Gson();
                    RefundomountBean refundBean=gson.fromJson(result,RefundomountBean.class);
                    // Only the exact string "1" passes; any other flag takes the else branch,
                    // which shows the message and reloads.
                    if(refundBean.getFlag().equals("1")){
                        if(type==1){
                            //申请退款
                            List<OrdergoodsBean> refundGoods=new ArrayList<>();
                            // Only goods whose status is "0" are copied into the list passed to
                            // the refund screen. Example: an order whose three goods have statuses
                            // "0", "2" and "0" passes two goods, while order_sum still reports 3.
                            for(int i=0;i<order.getOrdergoods().size();i++){
                                if(order.getOrdergoods().get(i).getStatus().equals("0")){
                                    OrdergoodsBean refundGoodsBean=new OrdergoodsBean();
                                    refundGoodsBean.setId(order.getOrdergoods().get(i).getId());
                                    refundGoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                    refundGoodsBean.setName(order.getOrdergoods().get(i).getName());
                                    refundGoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                    refundGoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                    // is_discount is a string in the list bean but an int on
                                    // OrdergoodsBean, so it is parsed here. A non-numeric value
                                    // throws NumberFormatException and nothing is opened.
                                    refundGoodsBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                                    refundGoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                    refundGoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                    refundGoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                    refundGoods.add(refundGoodsBean);
                                }
                            }
                            Intent intent=new Intent(mContext, RefundAccountActivity.class);
                            intent.putExtra("order_id",order.getOrder_id());
                            intent.putExtra("coupon_price",order.getCoupon_price());
                            // cost is turned into a string by concatenating it with an empty
                            // string before it is put in the intent.
                            intent.putExtra("cost",order.getCost()+"");
                            // ArrayList implements Serializable, and the cast picks the
                            // Serializable overload of putExtra.
                            intent.putExtra("order_lists", (Serializable) refundGoods);
                            // order_sum counts every goods item in the order, including the ones
                            // filtered out above.
                            intent.putExtra("order_sum",order.getOrdergoods().size());
                            intent.putExtra("type","1");
                            // The result returns to onActivityResult under TUI_KUAN.
                            startActivityForResult(intent, TUI_KUAN);
                        }else if(type==2){
                            //申请退货
                            List<OrdergoodsBean> refundGoods=new ArrayList<>();
                            for(int i=0;i<order.getOrdergoods().size();i++){
                                if(order.getOrdergoods().get(i).getStatus().equals("0")){
                                    OrdergoodsBean refundGoodsBean=new OrdergoodsBean();
                                    refundGoodsBean.setId(order.getOrdergoods().get(i).getId());
                                    refundGoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                    refundGoodsBean.setName(order.getOrdergoods().get(i).getName());
                                    refundGoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                    refundGoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                    refundGoodsBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                                    refundGoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                    refundGoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                    refundGoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                    refundGoods.add(refundGoodsBean);
                                }
                            }
                            Intent intent=new Intent(mContext, RefundAccountActivity.class);
                            intent.putExtra("order_id",order.getOrder_id());
                            intent.putExtra("coupon_price",order.getCoupon_price());
                            intent.putExtra("cost",order.getCost()+"");
                            intent.putExtra("order_lists", (Serializable) refundGoods);
                            intent.putExtra("order_sum",order.getOrdergoods().size());
                            intent.putExtra("type","2");
                            startActivityForResult(intent, TUI_KUAN);
                        }
                    }else{
                        // A failed check shows the server's message and reloads from page 1, which
                        // replaces order_list with the server's current list.
                        ToastUtil.toastLong(refundBean.getMsg());
                        page=1;
                        requestData(page);
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // On a network failure nothing is opened and the list stays as it is.
                    ToastUtil.toastShort("网络请求失败，请稍后重试");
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
            // The list is reloaded from page 1 every time the fragment resumes, including on
            // return from the detail, give and refund screens.
            page=1;
            requestData(page);
        }

        /**
         * The parameter shadows the field. The callbacks use the parameter to choose between
         * replacing the list (page 1) and appending to it (later pages).
         */
        private void requestData(final int page){

            RequestParams mparams = new RequestParams("https://api.shop.example/app229.php/Order/index");
            // Posts the page number, a page size of 10 and fixed filter values that select the
            // orders listed in this tab.
            mparams.addBodyParameter("p", page + "");
            mparams.addBodyParameter("size", "10");
            mparams.addBodyParameter("order_type","1");
            mparams.addBodyParameter("version","1");
            mparams.addBodyParameter("order_status","0");
            mparams.addBodyParameter("backbuy","ok");
            HttpUtils.post(mparams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Closes the pull indicator before parsing, so it closes even if parsing
                    // throws; onFinished closes it again.
                    mrefresh.onRefreshComplete();
                    // The list response body is decoded with EntryptUtils before Gson parses it.
                    result= EntryptUtils.decodeServiceData(result);
                    Gson gson=new Gson();
                    newOrderBean orderbean=gson.fromJson(result,newOrderBean.class);
                    // A null flag, or any flag other than "200", leaves order_list and the adapter
                    // unchanged.
                    if(orderbean.getFlag()!=null){
                        if(orderbean.getFlag().equals("200")){
                            // The response's page field becomes msu, the bound checked on pull-up.
                            // A non-numeric value throws NumberFormatException before the list is
                            // touched.
                            msu=Integer.parseInt(orderbean.getResponse().getPage());
                            if(page==1){
                                order_list=orderbean.getResponse().getContent();
                            }else{
                                // Appending needs order_list to have been set by an earlier page-1
                                // response.
                                order_list.addAll(orderbean.getResponse().getContent());
                            }
                            // A new adapter is created and set over the same list object on each
                            // success, so every row is bound again from scratch.
                            orderAdapter= new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext,R.layout.new_order_item,order_list) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                                    // The countdown view in this row. It is set and started only
                                    // for statuses 9 and 12 when backtime is "0" and the end time
                                    // is still ahead.
                                    final  RushBuyCountDownTimerView view=(RushBuyCountDownTimerView)holder.getConvertView().findViewById(R.id.time_neworderall);

                                    // The sum uses price for discounted goods with a positive
                                    // price and old_price otherwise. Example: goods with
                                    // is_discount "1" and price "80" add 80, and goods with
                                    // is_discount "1" and price "0" fall back to old_price "60",
                                    // giving 140.
                                    double sum=0;
                                    for(int i=0;i<order.getOrdergoods().size();i++){
                                        if(order.getOrdergoods().get(i).getIs_discount().trim().equals("1")&&Double.parseDouble(order.getOrdergoods().get(i).getPrice())>0){
                                            sum+=Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                        }else{
                                            sum+=Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                        }
                                    }
                                    // give "0" hides the give button and "1" shows it. Every
                                    // numbered status case below hides it again, so it stays
                                    // visible only for statuses the switch does not list.
                                    if(order.getGive().equals("0")){
                                        holder.setVisible(R.id.tv_but1,false);
                                    }else if(order.getGive().equals("1")){
                                        holder.setVisible(R.id.tv_but1,true);
                                        holder.setText(R.id.tv_but1,"赠送");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(mContext, GiveActivity.class);
                                                intent.putExtra("order_id",order.getOrder_id());
                                                // onActivityResult does not match request code 1, so
                                                // after giving, the list is refreshed through
                                                // onResume.
                                                startActivityForResult(intent, 1);
                                            }
                                        });
                                    }
                                    // The shown total is sum minus coupon_price, with two decimals.
                                    // A sum of 140 with coupon_price "20" shows "合计:
                                    // ¥120.00". A non-numeric price, old_price or coupon_price
                                    // makes Double.parseDouble throw NumberFormatException.
                                    holder.setText(R.id.tv_neworderall_zong,"共计"+order.getOrdergoods().size()+"件商品  合计:  ¥"+DoubleJiSuan.formatFloatNumber(sum-Double.parseDouble(order.getCoupon_price())));
                                    holder.setText(R.id.tv_neworderall_ordersn,"订单号:  "+order.getOrder_sn());
                                    // Position of this order in order_list, captured for the goods
                                    // click handler below.
                                    final int pos=order_list.indexOf(order);
                                    // The timer layout is hidden first because rows are reused.
                                    // Only statuses 9 and 12 with backtime "0" show it again.
                                    holder.setVisible(R.id.ly_time_neworderall,false);
                                    // order_status must be a numeric string. Statuses 6, 10, 11
                                    // and 13 hide both buttons; 7, 8 and 14 offer delete after a
                                    // confirmation; 9 and 12 offer a new refund or return request.
                                    switch (Integer.parseInt(order.getOrder_status())){
                                        case 6:
                                            holder.setText(R.id.tv_neworderall_status,"退款中");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,false);
                                            break;
                                        case 7:
                                            holder.setText(R.id.tv_neworderall_status,"退款成功");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,true);
                                            holder.setText(R.id.tv_but2,"删除订单");
                                            holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // deleteOrder runs only from the positive button.
                                                    // The negative button just dismisses the dialog.
                                                    new AlertDialog.Builder(mContext)
                                                            .setTitle("提示")
                                                            .setCancelable(true)
                                                            .setMessage("您确定要删除此订单吗?")
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    deleteOrder(order.getOrder_id());
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            })
                                                            .show();
                                                }
                                            });
                                            break;
                                        case 8:
                                            holder.setText(R.id.tv_neworderall_status,"已取消");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,true);
                                            holder.setText(R.id.tv_but2,"删除订单");
                                            holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    new AlertDialog.Builder(mContext)
                                                            .setTitle("提示")
                                                            .setCancelable(true)
                                                            .setMessage("您确定要删除此订单吗?")
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    deleteOrder(order.getOrder_id());
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            })
                                                            .show();
                                                }
                                            });
                                            break;
                                        case 9:
                                            holder.setText(R.id.tv_neworderall_status,"已拒绝退款");
                                            holder.setVisible(R.id.tv_but1,false);
                                            // backtime "0" shows the request button with a
                                            // countdown built from refund_time, and "1" hides the
                                            // button. The button's text and click listener are set
                                            // either way.
                                            if(order.getBacktime().equals("0")){
                                                holder.setVisible(R.id.tv_but2,true);
                                                holder.setVisible(R.id.ly_time_neworderall,true);
                                                holder.setText(R.id.tv_typetime,"售后时间剩余：");
                                                // refund_time is treated as an end time in epoch
                                                // seconds, because the timer subtracts the current
                                                // second from it.
                                                initRushBuyCountDownTimerView(view,Integer.parseInt(order.getRefund_time()));
                                            }else if(order.getBacktime().equals("1")){
                                                //过期时间
                                                holder.setVisible(R.id.tv_but2,false);
                                            }
                                            holder.setText(R.id.tv_but2,"申请退款");
                                            holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Type 1 makes getRefundmount open the refund screen
                                                    // with the "type" extra "1".
                                                    getRefundmount(order.getOrder_id(),order,1);
                                                }
                                            });
                                            break;
                                        case 10:
                                            holder.setText(R.id.tv_neworderall_status,"退款申请中");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,false);
                                            break;
                                        case 11:
                                            holder.setText(R.id.tv_neworderall_status,"退货中");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,false);
                                            break;
                                        case 12:
                                            holder.setText(R.id.tv_neworderall_status,"已拒绝退货");
                                            holder.setVisible(R.id.tv_but1,false);
                                            // Same rule as status 9: the button and countdown
                                            // appear only while backtime is "0".
                                            if(order.getBacktime().equals("0")){
                                                holder.setVisible(R.id.tv_but2,true);
                                                holder.setText(R.id.tv_typetime,"售后时间剩余：");
                                                holder.setVisible(R.id.ly_time_neworderall,true);
                                                initRushBuyCountDownTimerView(view,Integer.parseInt(order.getRefund_time()));
                                            }else if(order.getBacktime().equals("1")){
                                                //过期时间
                                                holder.setVisible(R.id.tv_but2,false);
                                            }
                                            holder.setText(R.id.tv_but2,"申请退货");
                                            holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Type 2 makes getRefundmount open the refund screen
                                                    // with the "type" extra "2".
                                                    getRefundmount(order.getOrder_id(),order,2);
                                                }
                                            });
                                            break;
                                        case 13:
                                            holder.setText(R.id.tv_neworderall_status,"退货申请中");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,false);
                                            break;
                                        case 14:
                                            holder.setText(R.id.tv_neworderall_status,"已退货");
                                            holder.setVisible(R.id.tv_but1,false);
                                            holder.setVisible(R.id.tv_but2,true);
                                            holder.setText(R.id.tv_but2,"删除订单");
                                            holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    new AlertDialog.Builder(mContext)
                                                            .setTitle("提示")
                                                            .setCancelable(true)
                                                            .setMessage("您确定要删除此订单吗?")
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    deleteOrder(order.getOrder_id());
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            })
                                                            .show();
                                                }
                                            });
                                            break;
                                        default:
                                            break;
                                    }
                                    // The goods of this order. The final reference is also read by
                                    // the inner adapter to find the last item.
                                    final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoodsBeen=order.getOrdergoods();
                                    RecyclerView recyclerView_neworderallgoods=(RecyclerView)holder.getView(R.id.recy_neworderall_all);
                                    // The inner list gets a non-scrolling vertical layout manager,
                                    // so the outer scroll view handles all scrolling.
                                    if(recyclerView_neworderallgoods!= null){
                                        recyclerView_neworderallgoods.setHasFixedSize(true);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        recyclerView_neworderallgoods.setLayoutManager(layoutManager);
                                    }
                                    // Inner adapter over this order's goods, built again every
                                    // time the row is bound.
                                    CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> newOrderAdaptergoods= new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext,R.layout.new_order_goods,ordergoodsBeen) {
                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, int position) {
                                            super.onBindViewHolder(holder, position);
                                            AutoUtils.auto(holder.getConvertView());
                                        }

                                        @Override
                                        public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordergood) {
                                            ImageView ima=(ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                            ImageLoaderUtils.displayImage(mContext,ordergood.getPicture(),ima,R.drawable.tuijian_xiao);
                                            holder.setText(R.id.tv_neworderallgoods_name,ordergood.getName());
                                            holder.setText(R.id.tv_neworderallgoods_artist,ordergood.getArtist_name());
                                            holder.setText(R.id.tv_neworderallgoods_size,ordergood.getSize());
                                            holder.setText(R.id.tv_neworderallgoods_price,"¥ "+ordergood.getPrice());
                                            // Hides the divider under the last goods item of the
                                            // order.
                                            if(ordergoodsBeen.indexOf(ordergood)==ordergoodsBeen.size()-1){
                                                holder.setVisible(R.id.view_neworderallgoods_line,false);
                                            }
                                            holder.setText(R.id.tv_neworderallgoods_give,ordergood.getGoods_status_title());

                                        }
                                    };
                                    recyclerView_neworderallgoods.setAdapter(newOrderAdaptergoods);
                                    newOrderAdaptergoods.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                                            // The host activity must be AllOrderActivity, or this
                                            // cast throws ClassCastException. closeScreen() is called
                                            // before the detail screen opens.
                                            AllOrderActivity allOrderActivity = (AllOrderActivity) getActivity();
                                            allOrderActivity.closeScreen();
                                            // Saves the row index so onActivityResult can remove
                                            // this order if the detail screen returns RESULT_OK.
                                            position=pos;
                                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                            intent.putExtra("order_id",order_list.get(pos).getOrder_id());
                                            startActivityForResult(intent, 2);
                                        }

                                        @Override
                                        public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                                            return false;
                                        }
                                    });
                                }
                            };
                            orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                                    // Same host-activity cast and closeScreen call as the goods
                                    // click handler.
                                    AllOrderActivity allOrderActivity = (AllOrderActivity) getActivity();
                                    allOrderActivity.closeScreen();
                                    // i is the clicked row's adapter position, which equals its
                                    // index in order_list because the adapter is built directly on
                                    // that list.
                                    position=i;
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id",order_list.get(i).getOrder_id());
                                    // Request code 2 is matched in onActivityResult to remove the
                                    // opened row.
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                                    return false;
                                }
                            });
                            recycler_allow_refunds.setAdapter(orderAdapter);
                        }
                    }

                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Rolls back page only when a later page failed and no newer request has moved
                    // page since. Example: a page-3 pull fails while the field is 3, so the field
                    // drops to 2 and the next pull asks for page 3 again. If a pull-down has
                    // already reset it to 1, it is left as it is.
                    if (page > 1 && AllowRefundsFragment.this.page == page) AllowRefundsFragment.this.page--;
                    ToastUtil.toastShort("网络请求失败，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, so the pull indicator always closes.
                    mrefresh.onRefreshComplete();
                }
            });

        }
    /**
     * Turns an end time s, in epoch seconds, into the remaining hours, minutes and seconds and
     * starts the view. Example: with s 3725 seconds ahead of now, hour = 3725/3600 = 1, minutes =
     * (3725-3600)/60 = 2 and second = 3725-3600-120 = 5. Hours are not capped at 24. When the
     * remainder is zero or negative, the view is neither set nor started.
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView view, int s) {
        long currentTime = System.currentTimeMillis();
        long currentSecond = currentTime / 1000;

        //截止时间 - 当前时间
        int time = s - (int) currentSecond;
        if (time > 0) {
            int hour,minutes,second;
            hour=time /3600;
            minutes=(time-hour*3600)/60;
            second=time-hour*3600-minutes*60;
            view.setTime(hour, minutes, second);
            view.start();
        }

    }
        /**
         * Posts order_id and parses the reply with Gson directly, with no decoding step.
         */
        private void deleteOrder(final String order_id) {
            RequestParams mparams = new RequestParams("https://api.shop.example/app229.php/Order/deleteOrder");
            mparams.addBodyParameter("order_id",order_id);
            HttpUtils.post(mparams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    Gson gson = new Gson();
                    Info info = gson.fromJson(result, Info.class);
                    // Flag 401 clears the stored user info. Flag 1 removes the row with this order_id
                    // locally without refetching, and any other flag shows the server message.
                    if (info.getFlag() == 401) {
                        SpUtils.setUserInfo(null);
                    } else if (info.getFlag() == 1) {
                        // The row is found by order_id rather than by position, so the matching
                        // order is removed even if the list has shifted since the dialog opened.
                        // Only the first match is removed.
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
                    ToastUtil.toastShort("网络请求失败，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {
                    // Closes the pull indicator whatever the outcome of the delete request.
                    mrefresh.onRefreshComplete();
                }
            });

        }

        /**
         * Request code 2 means the detail screen returned; TUI_KUAN means the refund screen
         * returned. Only RESULT_OK changes the list.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode==2){
                Activity activity=getActivity();
                if(Activity.RESULT_OK==resultCode){
                    // position must still be the index of the opened order; the row is removed
                    // locally, with no request to the server.
                    order_list.remove(position);
                    orderAdapter.notifyDataSetChanged();
                }
            }
            // After the refund screen returns RESULT_OK, the list is requested again from page 1.
            if(requestCode==TUI_KUAN){
                Activity activity=getActivity();
                if(Activity.RESULT_OK==resultCode){
                    // allow_refunds_list is cleared, and order_list is replaced when the page-1
                    // response arrives.
                    allow_refunds_list.clear();
                    page=1;
                    requestData(page);
                }
            }


        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }
    }

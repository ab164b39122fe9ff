/*
 * Shows the user's orders, requested with order_status "0" and order_type "2", as a paged list
 * inside a pull-to-refresh scroll view, with per-row buttons chosen by each order's status.
 * requestData posts a page number, decodes the reply, then either replaces order_list (page 1) or
 * appends to it, and builds a fresh adapter over it. Pull-down, onResume and several server and
 * child-activity outcomes reload page 1; pull-up asks for the next page while page is below
 * maxPage. Row buttons call cancelOrder, deleteOrder or getRefundmount, or start child activities
 * for a result. onActivityResult then either reloads or removes the row whose index was saved in
 * position.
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
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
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
 * Its fields hold state that the network callbacks, row click listeners and onActivityResult all
 * share. The pagination counters, the order list backing the adapter and the saved row index all
 * live here, so every callback sees the same values.
 */
public class yiOrderAllFragment extends Fragment {

    /**
     * ButterKnife fills this in onCreateView. The list never scrolls itself, because its layout
     * manager refuses vertical scrolling and nested scrolling is off; the enclosing
     * pull-to-refresh scroll view moves it instead.
     */
    @BindView(R.id.recycler_all_order)
    MaxRecyclerView recycler_all_order;
    /**
     * Every request path calls onRefreshComplete on this view, either in onSuccess or onFinished.
     * Doing so stops the pull indicator once a load ends, whether it succeeded or failed.
     */
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    /**
     * Set, together with paycode, only when getPaycode gets a success reply whose flag is "200".
     * Any other reply leaves the earlier value in place, and the field stays null until the first
     * successful reply arrives.
     */
    private String username;
    private String paycode;
    /**
     * The current 1-based page number. Pull-down, onResume and the reload paths set it to 1, and
     * pull-up advances it with a pre-increment. requestData's onError rolls it back by one after a
     * failed later page.
     */
    private int page;
    /**
     * The total page count taken from the last successful reply. It starts at 0, so a pull-up
     * before any reply compares 1 < 0, makes no request and just shows the no-more toast.
     */
    private int maxPage;
    /**
     * The index in order_list of the order a child activity was opened for. It is set before
     * starting the detail activity (request 2) or the payment activity (request 500). On
     * RESULT_OK, onActivityResult removes order_list at this index, so the list must not have been
     * reordered in between.
     */
    private int position;
    /**
     * The host activity, captured in onCreateView. Adapters, intents and confirmation dialogs all
     * use it as their Context.
     */
    private Context mContext;
    /**
     * Null until page 1 first loads successfully. A page-1 reply replaces the reference with the
     * reply's content list, and later pages addAll onto it. The adapter, the click listeners,
     * deleteOrder and onActivityResult all read or change this same list.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;

    /**
     * Rebuilt on every successful requestData reply. deleteOrder and onActivityResult call
     * notifyDataSetChanged on whichever instance is current.
     */
    private CommonAdapter orderAdapter;

    /**
     * Request code for RefundAccountActivity, used for both refund and return. An OK result
     * reloads the list from page 1.
     */
    public static final int TUI_KUAN=600;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the view to container itself.
        View inflate = inflater.inflate(R.layout.fragment_all_order, container, false);
        // Binding must happen before initview, because initview calls methods on mrefresh and
        // recycler_all_order right away.
        ButterKnife.bind(this, inflate);
        // Orders are not loaded here; onResume requests page 1 each time the fragment resumes.
        mContext = getActivity();
        initview();
        return inflate;
    }


    /**
     * Wires the pull listeners, sets up the outer list so it lays out all rows for the scroll
     * view, and then starts the member-info request.
     */
    private void initview() {

        // BOTH enables the pull-down and pull-up callbacks below.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes requestData replace order_list instead of appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page advances only when another page exists. With maxPage 3 and page 3, a
                // pull-up leaves page at 3.
                if (page < maxPage) {
                    // The field is advanced before the request is sent. If this page fails,
                    // onError steps it back so the next pull-up asks for the same page again.
                    requestData(++page);
                } else {
                    // No request is made on this branch, so no onFinished will stop the pull
                    // indicator; it has to be stopped here.
                    mrefresh.onRefreshComplete();
                    // Tells the user there are no more records of this kind.
                    ToastUtil.toastShort("阿福没有更多的该类记录了");

                }
            }
        });
        // setHasFixedSize tells RecyclerView that adapter content changes will not change the
        // list's own size.
        if (recycler_all_order !=null){
            recycler_all_order.setHasFixedSize(true);
        }
        recycler_all_order.setHasFixedSize(true);

        // With nested scrolling off, flings go to the enclosing scroll view rather than being
        // shared with this list.
        recycler_all_order.setNestedScrollingEnabled(false);
        // canScrollVertically returns false, so every scroll gesture passes to the pull-to-refresh
        // scroll view that wraps the list.
        recycler_all_order.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Member info is fetched once here and again whenever a request-code-1 child activity
        // returns.
        getPaycode();
    }


    /**
     * Posts to the member info endpoint with no body parameters of its own. On success it decodes
     * the reply and parses it as PersonInfo; a flag of "200" stores paycode and username.
     */
    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/Info");

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                // This reply goes through EntryptUtils.decodeServiceData before Gson, as the order
                // list reply does. The refund check, cancel, delete and confirm replies are parsed
                // from the raw body instead.
                PersonInfo personInfo = new Gson().fromJson(EntryptUtils.decodeServiceData(s), PersonInfo.class);
                // The flag is compared as the string "200". Any other flag leaves paycode and
                // username unchanged.
                if (personInfo.getFlag().equals("200")){
                    PersonInfo.ResponseBean response = personInfo.getResponse();
                    paycode =response.getPaycode();
                    username = response.getUsername();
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
                // onFinished runs after either success or error, so the pull indicator stops
                // either way.
                mrefresh.onRefreshComplete();
            }
        });
    }

    /*****退款或退货*/
    private void getRefundmount(String orderid, final newOrderBean.ResponseBean.ContentBean order, final int type){
        // Asks the server whether this order may be refunded or returned. On a flag of "1" it
        // collects the order's goods whose status is "0" and opens RefundAccountActivity. type 1
        // sends a refund, type 2 a return, and an OK result reloads page 1. Every caller passes
        // order.getOrder_id() as orderid.
        RequestParams refundamount = new RequestParams("https://api.artshop.example/app229.php/order/refundAmount_check");
        refundamount.addBodyParameter("order_id",orderid);
        HttpUtils.post(refundamount, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                // Parsed from the raw body, without decodeServiceData, and the flag is compared as
                // the string "1".
                RefundomountBean refundamount = new Gson().fromJson(s, RefundomountBean.class);
                if (refundamount.getFlag().equals("1")){
                    // Only the values 1 and 2 are handled. Any other type passes the check and
                    // then does nothing.
                    if (type == 1) {
                        // Only goods whose status is "0" are copied. For example, an order of
                        // three goods with one at status "1" sends a two-item list, while
                        // order_sum still carries 3.
                        List<OrdergoodsBean> goodsBeanList=new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            // getStatus is called on every goods item, so each item's status must
                            // be non-null.
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                // Each goods item is copied field by field into a separate
                                // OrdergoodsBean, and the copies go into the intent's list extra.
                                OrdergoodsBean ordergoodsBean = new OrdergoodsBean();
                                ordergoodsBean.setId(order.getOrdergoods().get(i).getId());
                                ordergoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                ordergoodsBean.setName(order.getOrdergoods().get(i).getName());
                                ordergoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                ordergoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                ordergoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                ordergoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                ordergoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                goodsBeanList.add(ordergoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        // Appending "" turns cost into a String extra, whatever its declared type
                        // is.
                        intent.putExtra("cost", order.getCost() + "");
                        // The list is an ArrayList, which implements Serializable, so the cast
                        // succeeds.
                        intent.putExtra("order_lists", (Serializable) goodsBeanList);
                        // This is the full goods count of the order, not the size of the filtered
                        // list.
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "1");//退款
                        startActivityForResult(intent, TUI_KUAN);
                    } else if (type == 2) {
                        // Same filtering and extras as the refund branch. The only difference is
                        // that is_discount is also copied into each item.
                        List<OrdergoodsBean> goodsList=new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean ordergoodsBean = new OrdergoodsBean();
                                ordergoodsBean.setId(order.getOrdergoods().get(i).getId());
                                ordergoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                ordergoodsBean.setName(order.getOrdergoods().get(i).getName());
                                ordergoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                ordergoodsBean.setRate(order.getOrdergoods().get(i).getRate());

                                // is_discount arrives as a String and is parsed to int here. A
                                // non-numeric value throws NumberFormatException inside onSuccess,
                                // and no activity opens.
                                ordergoodsBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                                ordergoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                ordergoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                ordergoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());

                                goodsList.add(ordergoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        intent.putExtra("cost", order.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) goodsList);
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "2");//退货
                        // Uses the same TUI_KUAN request code as the refund branch, so both
                        // results are handled the same way.
                        startActivityForResult(intent, TUI_KUAN);
                    }
                }else {
                    // When the check fails, the server message is shown and the list is reloaded
                    // from page 1 so the row shows its latest status.
                    ToastUtil.toastLong(refundamount.getMsg());
                    //重新刷新数据
                    requestData(page = 1);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure only shows a toast; the list and page stay as they were.
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * The page parameter shadows the field. Inside the callbacks, page is the page this call asked
     * for, and yiOrderAllFragment.this.page is the field. Pull-up, reloads and onResume can each
     * start a call, and each reply is applied in the order it arrives.
     */
    private void requestData(final int page) {

        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/index");

        // The page number is sent as the string body parameter "p".
        params.addBodyParameter("p",page+"");
        // Ten orders per page. The total page count comes back from the server and is not computed
        // here.
        params.addBodyParameter("size","10");
        // These three filters are fixed for this fragment and do not change with paging.
        params.addBodyParameter("order_status","0");
        params.addBodyParameter("order_type","2");
        params.addBodyParameter("version","1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                // The indicator is stopped here and again in onFinished. Calling it twice has no
                // further effect on the finished state.
                mrefresh.onRefreshComplete();

                // The reply is decoded with EntryptUtils.decodeServiceData before Gson maps it to
                // newOrderBean.
                newOrderBean newOrderBean = new Gson().fromJson(EntryptUtils.decodeServiceData(s), newOrderBean.class);
                // A reply without a flag changes nothing: order_list, maxPage and the adapter keep
                // their previous values.
                if (newOrderBean.getFlag() == null){

                }else {
                    // Any flag other than "200" is likewise ignored with no message.
                    if (newOrderBean.getFlag().equals("200")) {
                        // The reply's page field is read as the total page count. For example, "3"
                        // lets pull-up fetch pages 2 and 3 before the no-more toast appears.
                        maxPage = Integer.parseInt(newOrderBean.getResponse().getPage());
                        // Page 1 replaces the list reference, and later pages append to it.
                        // Appending needs order_list to be non-null, so a page-1 success must come
                        // first. Three pages of 10, 10 and 4 orders leave 24 rows.
                        if (page == 1){
                            order_list = newOrderBean.getResponse().getContent();
                        }else {
                            order_list.addAll(newOrderBean.getResponse().getContent());
                        }

                        // A new adapter is built on every successful reply, over the same
                        // order_list reference. The setAdapter call at the end then rebinds every
                        // row.
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext,R.layout.new_order_item,order_list) {

                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                // Applies the autolayout screen scaling to each row view as it is
                                // bound.
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {

                                // Each row has its own countdown view; only status 1 rows start
                                // it.
                                RushBuyCountDownTimerView time_order = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                                double all_price = 0;
                                double price = 0;
                                // Each goods item adds its discounted price when is_discount is
                                // "1" and the price is above 0; otherwise it adds old_price. For
                                // example, is_discount "1" with price "0" and old_price 60 adds
                                // 60.
                                for (int i = 0; i <order.getOrdergoods().size() ; i++) {
                                    // trim lets the flag match even with surrounding whitespace.
                                    if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1")
                                            && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0){
                                        price = Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                    }else {
                                        price = Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                    }
                                    all_price = all_price + price;
                                }
                                // Example: goods A with is_discount "1", price 80, old_price 100,
                                // and goods B with is_discount "0", old_price 50, give 80 + 50 =
                                // 130. With coupon_price 10 the total shown is ¥120.00. price,
                                // old_price and coupon_price must all parse as doubles.
                                holder.setText(R.id.tv_neworderall_zong,"共计"+order.getOrdergoods().size()+"件商品"+"  合计: "+ " ¥" + DoubleJiSuan.formatFloatNumber(all_price - Double.parseDouble(order.getCoupon_price())));
                                // The row shows order_sn. The payment button also passes order_sn,
                                // under the "order_id" extra, while every other action passes
                                // getOrder_id().
                                holder.setText(R.id.tv_neworderall_ordersn,"订单号:  "+order.getOrder_sn());

                                // pos is the order's index in order_list when the row is bound.
                                // The goods-item click uses this captured value.
                                final int pos = order_list.indexOf(order);

                                // The countdown and tv_but3 start hidden; only statuses 1 and 4
                                // show them.
                                holder.setVisible(R.id.ly_time_neworderall,false);
                                holder.setVisible(R.id.tv_but3,false);
                                // order_status must parse as an int. Rows are recycled, so a
                                // branch leaves any label, button or listener it does not set as a
                                // previous row left it. Refund (type 1) goes on tv_but2 for
                                // statuses 2, 6, 9 and 10. Return (type 2) goes on tv_but1 for 4,
                                // and on tv_but2 for 5, 11, 12 and 13. Delete goes on tv_but2 for
                                // 7, 8 and 14.
                                switch (Integer.parseInt(order.getOrder_status())){
                                    // Status 0 sets nothing beyond the hidden countdown and
                                    // tv_but3 set above.
                                    case 0:
                                        break;
                                    case 1:
                                        holder.setVisible(R.id.ly_time_neworderall,true);
                                        // last_pay_time is parsed as an int count of epoch seconds
                                        // and handed to the countdown helper.
                                        initRushBuyCountDownTimerView(time_order, Integer.parseInt(order.getLast_pay_time()));
                                        holder.setText(R.id.tv_neworderall_status,"待付款");
                                        holder.setVisible(R.id.tv_but1,true);
                                        holder.setVisible(R.id.tv_but2,true);
                                        holder.setText(R.id.tv_but1,"取消订单");
                                        holder.setText(R.id.tv_but2,"去付款");

                                        // Cancelling goes through a confirmation dialog. Its
                                        // positive button calls cancelOrder, which reloads page 1
                                        // on success.
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                new AlertDialog.Builder(mContext)
                                                        .setTitle("提示")
                                                        .setCancelable(true)
                                                        .setMessage("您确定要取消此订单吗?")
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                cancelOrder(order.getOrder_id());
                                                            }
                                                        })
                                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                dialogInterface.dismiss();
                                                            }
                                                        }).show();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The index is saved so that a RESULT_OK for request
                                                // 500 removes this row.
                                                position = order_list.indexOf(order);
                                                Intent intent = new Intent(mContext, BalancePaidActivity.class);
                                                intent.putExtra("order_id", order.getOrder_sn());
                                                // Request code 500: onActivityResult removes the
                                                // order at position when payment returns RESULT_OK.
                                                startActivityForResult(intent, 500);
                                            }
                                        });
                                        break;
                                    case 2:

                                        // A no_delivery value of "1" picks a different label than
                                        // the default one for this status.
                                        if (order.getNo_delivery().equals("1")){
                                            holder.setText(R.id.tv_neworderall_status,"寄存中");
                                        }else {
                                            holder.setText(R.id.tv_neworderall_status,"待发货");
                                        }
                                        // give "0" hides the gift button and "1" shows it with a
                                        // GiveActivity listener. Any other value leaves tv_but1 as
                                        // the recycled view had it.
                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    // Request code 1 reloads page 1 and refetches member
                                                    // info, whatever the result code is.
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        // backtime "1" shows the refund button and "0" hides it.
                                        // The listener below is attached in both cases.
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setText(R.id.tv_but2,"申请退款");
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                // type 1 sends a refund request through the server
                                                // check.
                                                getRefundmount(order.getOrder_id(),order,1);
                                            }
                                        });
                                        break;
                                    case 3:
                                        // Status 3 offers only the optional gift button; tv_but2
                                        // is always hidden.
                                        holder.setText(R.id.tv_neworderall_status, "已发货");
                                        if (order.getGive().equals("0")) {
                                            holder.setVisible(R.id.tv_but1, false);
                                        } else if (order.getGive().equals("1")) {
                                            holder.setVisible(R.id.tv_but1, true);
                                            holder.setText(R.id.tv_but1, "赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setVisible(R.id.tv_but2, false);
                                        break;
                                    case 4:
                                        // Status 4 uses all three buttons. tv_but3 is the optional
                                        // gift button, tv_but1 the return (shown when backtime is
                                        // "1") and tv_but2 the comment button.
                                        holder.setText(R.id.tv_neworderall_status,"待评价");
                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but3,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but3,true);
                                            holder.setText(R.id.tv_but3,"赠送");
                                            holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent,1);
                                                }
                                            });
                                        }
                                        // The label is set before backtime decides whether the
                                        // button is visible.
                                        holder.setText(R.id.tv_but1, "退货");
                                        holder.setVisible(R.id.tv_but2,true);
                                        holder.setText(R.id.tv_but2,"去评价");
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // type 2 sends a return request through the server
                                                // check.
                                                getRefundmount(order.getOrder_id(),order,2);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(mContext, CommentActivity.class);
                                                intent.putExtra("order_id", order.getOrder_id());
                                                // CommentActivity also uses request code 1, so
                                                // returning from it reloads page 1 and member info.
                                                startActivityForResult(intent, 1);
                                            }
                                        });
                                        break;
                                    case 5:
                                        // Status 5 offers the optional gift button, plus a return
                                        // on tv_but2 when backtime is "1".
                                        holder.setText(R.id.tv_neworderall_status,"已完成");
                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setText(R.id.tv_but2,"退货");

                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                getRefundmount(order.getOrder_id(),order,2);
                                            }
                                        });
                                        break;
                                    case 6:
                                        // Status 6 shows a refund button on tv_but2 when backtime
                                        // is "1".
                                        holder.setText(R.id.tv_neworderall_status,"退款中");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setText(R.id.tv_but2,"申请退款");
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,1);
                                            }
                                        });
                                        break;
                                    case 7:
                                        // Status 7 always shows a delete button on tv_but2, behind
                                        // a confirmation dialog.
                                        holder.setText(R.id.tv_neworderall_status,"已退款");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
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
                                                                // deleteOrder removes the row from order_list once
                                                                // the server confirms.
                                                                deleteOrder(order.getOrder_id());
                                                            }
                                                        })
                                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                dialogInterface.dismiss();
                                                            }
                                                        }).show();
                                            }
                                        });
                                        break;
                                    case 8:
                                        // Status 8 has the same delete button as status 7.
                                        holder.setText(R.id.tv_neworderall_status,"已取消");
                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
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
                                                        }).show();
                                            }
                                        });
                                        break;
                                    case 9:
                                        // Status 9 shows a refund button on tv_but2 again when
                                        // backtime is "1".
                                        holder.setText(R.id.tv_neworderall_status,"已拒绝退款");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setText(R.id.tv_but2,"申请退款");
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,1);
                                            }
                                        });
                                        break;
                                    case 10:
                                        // Status 10 sets the refund label only in the backtime "1"
                                        // branch. The click still calls the type 1 check.
                                        holder.setText(R.id.tv_neworderall_status,"退款申请中");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setText(R.id.tv_but2,"申请退款");
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,1);

                                            }
                                        });

                                        break;
                                    case 11:
                                        // Statuses 11, 12 and 13 put a return button on tv_but2
                                        // that sends a type 2 check, shown when backtime is "1".
                                        holder.setText(R.id.tv_neworderall_status,"退货中");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setText(R.id.tv_but2,"退货");
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,2);
                                            }
                                        });
                                        break;
                                    case 12:
                                        holder.setText(R.id.tv_neworderall_status,"已拒绝退货");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setText(R.id.tv_but2,"申请退货");
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,2);
                                            }
                                        });

                                        break;
                                    case 13:
                                        holder.setText(R.id.tv_neworderall_status,"退货申请中");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setText(R.id.tv_but2,"退货");
                                        if ((order.getBacktime()).equals("1")){
                                            holder.setVisible(R.id.tv_but2,true);
                                        }else if ((order.getBacktime()).equals("0")){
                                            holder.setVisible(R.id.tv_but2,false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2,new View.OnClickListener(){
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(),order,2);
                                            }
                                        });
                                        break;
                                    case 14:
                                        // Status 14 always shows the delete button, with the same
                                        // confirmation as statuses 7 and 8.
                                        holder.setText(R.id.tv_neworderall_status,"已退货");

                                        if (order.getGive().equals("0")){
                                            holder.setVisible(R.id.tv_but1,false);
                                        }else if (order.getGive().equals("1")){
                                            holder.setVisible(R.id.tv_but1,true);
                                            holder.setText(R.id.tv_but1,"赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setVisible(R.id.tv_but2,true);
                                        holder.setText(R.id.tv_but2, "删除订单");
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
                                                        }).show();
                                            }
                                        });
                                        break;
                                }

                                //内嵌
                                final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goods_list = order.getOrdergoods();

                                // The nested list's setup is guarded against null, but the
                                // setAdapter call further down is not.
                                RecyclerView recyclerView = holder.getView(R.id.recy_neworderall_all);

                                if (recyclerView != null) {
                                    recyclerView.setHasFixedSize(true);
                                    // The nested list never scrolls, so the outer scroll view
                                    // handles all movement.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                }
                                // A new nested adapter is created on each bind, over this order's
                                // goods list.
                                CommonAdapter mRecyclerAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, goods_list) {

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {

                                        ImageView image = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                        // tuijian_xiao is the placeholder image used while the
                                        // goods picture loads.
                                        ImageLoaderUtils.displayImage(mContext, goods.getPicture(), image, R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name,goods.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist,goods.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size,goods.getSize());
                                        // The raw price string is shown here, not the
                                        // discounted-or-old price used for the row total.
                                        holder.setText(R.id.tv_neworderallgoods_price,"¥ " + goods.getPrice());
                                        // indexOf finds the first equal element. When it matches
                                        // the last index, the divider under that item is hidden.
                                        if (goods_list.indexOf(goods) == goods_list.size() - 1){
                                            holder.setVisible(R.id.view_neworderallgoods_line,false);
                                        }
                                        holder.setText(R.id.tv_neworderallgoods_give,goods.getGoods_status_title());

                                    }
                                };
                                recyclerView.setAdapter(mRecyclerAdapter);
                                // Tapping any goods item opens the order detail for the enclosing
                                // order, just as tapping the row does.
                                mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                        ((yiAllOrderActivity) getActivity()).closeScreen();
                                        // pos was taken when the row was bound. Request 2's
                                        // RESULT_OK removes order_list at this index.
                                        yiOrderAllFragment.this.position = pos;
                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                        // Request code 2: RESULT_OK from the detail activity
                                        // removes the saved row.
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
                                ((yiAllOrderActivity) getActivity()).closeScreen();
                                // The adapter position is the index into order_list, because the
                                // adapter is built directly on that list.
                                yiOrderAllFragment.this.position = position;
                                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                intent.putExtra("order_id", order_list.get(position).getOrder_id());
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });

                        // Replaces any previous adapter, so the whole list is laid out again.
                        recycler_all_order.setAdapter(orderAdapter);

                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The field is rolled back only for a failed later page that is still the current
                // one. If page 3 fails, the field returns to 2 and the next pull-up asks for 3
                // again. A failure on page 1, or after a pull-down has reset the field, leaves it
                // alone.
                if (page > 1 && yiOrderAllFragment.this.page == page) yiOrderAllFragment.this.page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Stops the pull indicator after both success and error.
                mrefresh.onRefreshComplete();
            }
        });
    }


    //******************失效时间**********************
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView view, int time) {
        // 距失效时间的剩余秒数
        int timeTamp = time - (int) (System.currentTimeMillis() / 1000);
        // A deadline at or before the current second leaves the timer neither set nor started.
        if (timeTamp > 0) {
            // The remaining seconds are split into hours, minutes and seconds. For example, 3725
            // gives 1 hour, then 125 gives 2 minutes and 5 seconds.
            int hour = timeTamp / 3600;
            int neixHour = timeTamp - hour * 3600;
            int minute = neixHour / 60;
            int second = neixHour - minute * 60;
            view.setTime(hour, minute, second);
            // The timer view counts down on its own from here.
            view.start();
        }
    }

    //取消订单

    private void cancelOrder(final String orderId) {

        // Posts the order id to the cancel endpoint. The reply is parsed from the raw body, and
        // its int flag of 1 means success.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/cancelOrder");

        params.addBodyParameter("order_id",orderId);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Info info = new Gson().fromJson(s, Info.class);
                if (info.getFlag() == 1){
                    // The list is reloaded from page 1, which replaces order_list.
                    requestData(page = 1);
                }else {
                    // On failure, the server message is shown and the list is left as it is.
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    // 删除订单

    private void deleteOrder(final String orderId) {
        // Posts the order id to the delete endpoint and parses the raw reply as Info.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/deleteOrder");

        params.addBodyParameter("order_id",orderId);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Info info = new Gson().fromJson(s, Info.class);
                // A flag of 401 clears the stored user info through SpUtils and leaves the list
                // unchanged.
                if (info.getFlag() == 401){
                    SpUtils.setUserInfo(null);//清空数据
                }else if (info.getFlag() == 1){
                    // Removes the first order whose id matches, then notifies the adapter. If the
                    // list no longer holds that id, nothing changes.
                    for (int i = 0; i < order_list.size(); i++) {
                        if (orderId.equals(order_list.get(i).getOrder_id())) {
                            order_list.remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Stops the pull indicator even though the delete request did not start it.
                mrefresh.onRefreshComplete();
            }
        });
    }


    /**
     * Request 1 reloads page 1 and member info for any result code. Requests 2 and 500 remove the
     * row at position on RESULT_OK, and TUI_KUAN reloads page 1 on RESULT_OK. Android delivers
     * this before the fragment's onResume, which then requests page 1 again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            //重新刷新数据
            requestData(page = 1);

            // Member info is refetched only for request code 1.
            getPaycode();
        }
        if (requestCode == 2) {//是否删除订单
            if (resultCode == Activity.RESULT_OK)
            {
                // position must still point at the order that opened the detail activity. A reload
                // that changed the list in between would remove a different row.
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == TUI_KUAN) {
            if (resultCode == Activity.RESULT_OK)
            {
                //重新刷新数据
                requestData(page = 1);
            }
        }
        //付款成功后移除该订单
        if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {
                // Removes the paid order, using the index saved when the pay button was tapped.
                order_list.remove(position);
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    // 确认收货

    private void confirmReceive(String orderId) {
        // Posts the order id to the confirm endpoint. A flag of 1 re-requests the current page
        // number rather than page 1, and any other flag shows the server message.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/confirmReceive");

        params.addBodyParameter("order_id", orderId);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Info info = new Gson().fromJson(s, Info.class);
                if (info.getFlag() == 1) {
                    requestData(page);
                }else {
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



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment reloads from page 1 on every resume, which covers both first display and
        // returning from any child activity.
        page = 1;
        requestData(page);
    }
}

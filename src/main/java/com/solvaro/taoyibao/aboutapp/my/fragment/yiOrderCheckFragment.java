/*
 * Shows a paged list of orders fetched with fixed filters (order_status 2, order_type 2), with
 * each order's goods, a give button and a refund button, and every order marked "寄存中". onResume
 * and a pull-down load page 1. A pull-up loads the next page until page passes msu, the page count
 * the server last reported. Each successful load rebuilds orderAdapter over order_list. getPaycode
 * stores the member's paycode and username when the view is created and again after GiveActivity
 * returns with request code 1. The refund button runs a server check before opening
 * RefundAccountActivity, and tapping an order or one of its goods opens DingDanDetailActivity for
 * that order.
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
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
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

public class yiOrderCheckFragment extends Fragment {
    /**
     * Hosting activity, set in onCreateView before initview builds the layout manager with it.
     */
    private Context mContext;
    /**
     * Index of the order last opened in DingDanDetailActivity, written by both item click
     * listeners.
     */
    private int position;
    /**
     * Page count parsed from the last successful list response; it stays 0 until one arrives, so
     * an earlier pull-up only shows the "no more" toast.
     */
    private int msu;
    /**
     * Replaced by a new adapter on every successful page load.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Filled only when the member info response has flag "200"; it stays null otherwise.
     */
    private String paycode;
    /**
     * Request code used when starting RefundAccountActivity.
     */
    public static final int TUI_KUAN = 600;

    @BindView(R.id.recycler_wait_recipient)
    MaxRecyclerView recycler_wait_recipient;
    /**
     * One-based page of the latest list request; a pull-up raises it before requesting, and a
     * failed request lowers it again.
     */
    private int page;
    private String order_id;
    private CommonAdapter waitRecipientAdapter;
    private List<Order> wait_recipient_list = new ArrayList<Order>();
    /**
     * Backing list of orderAdapter: replaced on page 1 and appended on later pages; click handlers
     * index into it.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    private String username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_recipient, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initview();
        return view;

    }

    private void initview() {
        // BOTH enables pull-down (reload) and pull-up (next page) on the same scroll view.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down always restarts from the first page, so requestData replaces
                // order_list instead of appending.
                page = 1;

                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with msu 3, a pull-up on page 2 requests page 3; a pull-up on page 3
                // moves page to 4, fails the check and only toasts.
                page = page + 1;
                if (page <= msu) {

                    requestData(page);
                } else {
                    // No request is made on this path, so the refresh spinner must be stopped
                    // here. page stays one past msu until a pull-down resets it.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });

        if (recycler_wait_recipient != null) {
            recycler_wait_recipient.setHasFixedSize(true);
        }
        recycler_wait_recipient.setHasFixedSize(true);
        // The list never scrolls by itself, so the outer PullToRefreshScrollView handles all
        // scrolling and can detect its pull-up edge.
        recycler_wait_recipient.setNestedScrollingEnabled(false);
        recycler_wait_recipient.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The member info request runs once per created view; the order list itself is first
        // loaded by onResume.
        getPaycode();

    }

    private void getPaycode() {
        // Posts to the member info endpoint and keeps paycode and username from a "200" response;
        // errors and cancels are ignored.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/Info");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {


            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            //网络请求成功
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // This endpoint's body must go through EntryptUtils.decodeServiceData before Gson
                // can parse it.
                String responseData = EntryptUtils.decodeServiceData(result);
                PersonInfo personInfo = gson.fromJson(responseData, PersonInfo.class);
                if (personInfo.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = personInfo.getResponse();
                    paycode = response.getPaycode();
                    username = response.getUsername();

                }


            }

            //网络请求完成
            @Override
            public void onFinished() {
                // Also stops the shared refresh spinner, whatever the outcome.
                mrefresh.onRefreshComplete();


            }
        });


    }


    @Override
    public void onResume() {
        // Runs after onCreateView and on every return to the fragment, so the list is reloaded
        // from page 1 each time it becomes visible.
        super.onResume();
        page = 1;
        requestData(page);

    }

    /**
     * Checks with the server whether the order can be refunded. This response is parsed without
     * EntryptUtils decoding. Flag "1" opens RefundAccountActivity with the order's goods whose
     * status is "0". Any other flag shows the server message and reloads from page 1. type 1
     * or 2 is passed on as the "type" extra; any other type does nothing.
     */
    private void getRefundmount(String order_id, final newOrderBean.ResponseBean.ContentBean contentBean, final int type) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/order/refundAmount_check");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                RefundomountBean refundomountBean = gson.fromJson(result, RefundomountBean.class);

                if (refundomountBean.getFlag().equals("1")) {
                    if (type == 1) {
                        // Only goods with status "0" are copied. Example: statuses "0","1","0"
                        // give order_lists two items while order_sum is still 3.
                        List<OrdergoodsBean> order_prodlist = new ArrayList<>();
                        for (int i = 0; i < contentBean.getOrdergoods().size(); i++) {
                            if (contentBean.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean ordergoodsBean = new OrdergoodsBean();
                                ordergoodsBean.setId(contentBean.getOrdergoods().get(i).getId());
                                ordergoodsBean.setPicture(contentBean.getOrdergoods().get(i).getPicture());
                                ordergoodsBean.setName(contentBean.getOrdergoods().get(i).getName());
                                ordergoodsBean.setIs_enquiry(contentBean.getOrdergoods().get(i).getIs_enquiry());
                                ordergoodsBean.setRate(contentBean.getOrdergoods().get(i).getRate());
                                ordergoodsBean.setOld_price(contentBean.getOrdergoods().get(i).getOld_price());
                                ordergoodsBean.setPrice(contentBean.getOrdergoods().get(i).getPrice());
                                ordergoodsBean.setStatus(contentBean.getOrdergoods().get(i).getStatus());
                                order_prodlist.add(ordergoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", contentBean.getOrder_id());//订单号
                        intent.putExtra("coupon_price", contentBean.getCoupon_price());//优惠券使用价格
                        // cost is sent as a String by concatenating it with an empty string.
                        intent.putExtra("cost", contentBean.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) order_prodlist);//传过去的数据信息
                        intent.putExtra("order_sum", contentBean.getOrdergoods().size());//订单总数量
                        //退款类型
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, TUI_KUAN);
                    } else if (type == 2) {
                        // Unlike type 1, this copy also carries is_discount, parsed with
                        // Integer.parseInt, so a non-integer value throws here.
                        List<OrdergoodsBean> order_prodlist = new ArrayList<>();
                        for (int i = 0; i < contentBean.getOrdergoods().size(); i++) {
                            if (contentBean.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean ordergoodsBean = new OrdergoodsBean();
                                ordergoodsBean.setId(contentBean.getOrdergoods().get(i).getId());
                                ordergoodsBean.setPicture(contentBean.getOrdergoods().get(i).getPicture());
                                ordergoodsBean.setName(contentBean.getOrdergoods().get(i).getName());
                                ordergoodsBean.setIs_enquiry(contentBean.getOrdergoods().get(i).getIs_enquiry());
                                ordergoodsBean.setRate(contentBean.getOrdergoods().get(i).getRate());
                                ordergoodsBean.setIs_discount(Integer.parseInt(contentBean.getOrdergoods().get(i).getIs_discount()));
                                ordergoodsBean.setOld_price(contentBean.getOrdergoods().get(i).getOld_price());
                                ordergoodsBean.setPrice(contentBean.getOrdergoods().get(i).getPrice());
                                ordergoodsBean.setStatus(contentBean.getOrdergoods().get(i).getStatus());
                                order_prodlist.add(ordergoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", contentBean.getOrder_id());//订单号
                        intent.putExtra("coupon_price", contentBean.getCoupon_price());//优惠券使用价格
                        intent.putExtra("cost", contentBean.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) order_prodlist);//传过去的数据信息
                        intent.putExtra("order_sum", contentBean.getOrdergoods().size());//订单总数量
                        //退款类型
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, TUI_KUAN);
                    }


                } else {
                    ToastUtil.toastLong(refundomountBean.getMsg());
                    // Assigns the page field before the call, so later pull-ups continue from page
                    // 1.
                    requestData(page = 1);
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void requestData(final int page) {

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/index");
        // Requests ten orders per page with the fixed status, type and version filters.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "2");
        params.addBodyParameter("order_type", "2");
        params.addBodyParameter("version", "1");


        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stops the spinner as soon as data arrives; onFinished stops it again.
                mrefresh.onRefreshComplete();

                Gson gson = new Gson();
                String decodeServiceData = EntryptUtils.decodeServiceData(result);
                newOrderBean orderBean = gson.fromJson(decodeServiceData, newOrderBean.class);

                // A response with no flag, or with a flag other than "200", leaves order_list, msu
                // and the adapter unchanged.
                if (orderBean.getFlag() != null) {
                    if (orderBean.getFlag().equals("200")) {
                        // The server sends the total page count as a string; a non-numeric value
                        // throws NumberFormatException.
                        msu = Integer.parseInt(orderBean.getResponse().getPage());
                        if (page == 1) {
                            order_list = orderBean.getResponse().getContent();

                        } else {
                            order_list.addAll(orderBean.getResponse().getContent());
                        }

                        // A fresh adapter over the whole list is built for every page and set on
                        // the RecyclerView.
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean orderinfo) {

                                RushBuyCountDownTimerView time_neworderall = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);
                                //计算合计金额
                                double final_price = 0;
                                // Each goods item adds its price when is_discount is "1" after
                                // trimming and the price is above 0, otherwise its old_price.
                                // Example: price 80 with discount "1" plus old_price 60 with
                                // discount "0" gives 140.
                                for (int i = 0; i < orderinfo.getOrdergoods().size(); i++) {
                                    if (orderinfo.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(orderinfo.getOrdergoods().get(i).getPrice()) > 0) {
                                        final_price += Double.parseDouble(orderinfo.getOrdergoods().get(i).getPrice());

                                    } else {
                                        final_price += Double.parseDouble(orderinfo.getOrdergoods().get(i).getOld_price());
                                    }

                                }

                                // The coupon is subtracted once from the order total. 140 with a
                                // coupon of 20 shows "合计:  ¥120.00", with two decimals.
                                holder.setText(R.id.tv_neworderall_zong, "共计" + orderinfo.getOrdergoods().size() + "件商品  合计:  ¥" + DoubleJiSuan.formatFloatNumber(final_price - Double.parseDouble(orderinfo.getCoupon_price())));

                                holder.setText(R.id.tv_neworderall_ordersn, "订单号:  " + orderinfo.getOrder_sn());
                                // indexOf returns the first order equal to this one; the goods
                                // click handler uses that index.
                                final int pos = order_list.indexOf(orderinfo);
                                // Every order in this list hides the countdown row and shows the
                                // fixed status "寄存中".
                                holder.setVisible(R.id.ly_time_neworderall, false);
                                holder.setText(R.id.tv_neworderall_status, "寄存中");
                                //0 不赠送  1赠送
                                if (orderinfo.getGive().equals("0")) {
                                    // A give value other than "0" or "1" leaves tv_but1 as the
                                    // reused row last had it.
                                    holder.setVisible(R.id.tv_but1, false);
                                } else if (orderinfo.getGive().equals("1")) {
                                    holder.setVisible(R.id.tv_but1, true);
                                    holder.setText(R.id.tv_but1, "赠送");
                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, GiveActivity.class);
                                            intent.putExtra("order_id", orderinfo.getOrder_id());
                                            // Request code 1 makes onActivityResult reload from
                                            // page 1 and fetch the paycode again.
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                }

                                // The label is always set; only backtime "1" or "0" changes its
                                // visibility.
                                holder.setText(R.id.tv_but2, "申请退款");
                                //1支持退货   0 不支援退款/退货
                                if (orderinfo.getBacktime().equals("1")) {
                                    holder.setVisible(R.id.tv_but2, true);
                                } else if (orderinfo.getBacktime().equals("0")) {
                                    holder.setVisible(R.id.tv_but2, false);
                                }
                                // The listener is attached whatever backtime is, and this button
                                // always asks for refund type 1.
                                holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getRefundmount(orderinfo.getOrder_id(), orderinfo, 1);
                                    }
                                });
                                // Goods of this order, shown in a nested non-scrolling list inside
                                // the row.
                                final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = orderinfo.getOrdergoods();


                                RecyclerView recy_neworderall_all = (RecyclerView) holder.getView(R.id.recy_neworderall_all);


                                // The layout manager is only set when the view is found, but
                                // setAdapter below runs regardless.
                                if (recy_neworderall_all != null) {
                                    recy_neworderall_all.setHasFixedSize(true);
                                    recy_neworderall_all.setLayoutManager(new LinearLayoutManager(mContext) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                }


                                CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goodAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean good) {
                                        ImageView iv_neworderallgoods_pic = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                        ImageLoaderUtils.displayImage(mContext, good.getPicture(), iv_neworderallgoods_pic, R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name, good.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist, good.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size, good.getSize());
                                        holder.setText(R.id.tv_neworderallgoods_price, "¥ " + good.getPrice());
                                        // Hides the divider under the last goods item, found by
                                        // its first index in the list.
                                        if (ordergoods.indexOf(good) == ordergoods.size() - 1) {
                                            holder.setVisible(R.id.view_neworderallgoods_line, false);
                                        }
                                        holder.setText(R.id.tv_neworderallgoods_give, good.getGoods_status_title());

                                    }
                                };
                                recy_neworderall_all.setAdapter(goodAdapter);


                                // A tap on a goods row opens the parent order, using pos captured
                                // when the row was bound.
                                goodAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {

                                        ((yiAllOrderActivity) getActivity()).closeScreen();

                                        yiOrderCheckFragment.this.position = pos;
                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order_list.get(pos).getOrder_id());//订单号
                                        // onActivityResult ignores request code 2; onResume
                                        // reloads the list on return.
                                        startActivityForResult(intent, 2);

                                    }

                                    @Override
                                    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                                        return false;
                                    }
                                });
                            }
                        };
                        // Here the adapter position i indexes order_list directly.
                        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                                ((yiAllOrderActivity) getActivity()).closeScreen();

                                position = i;
                                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                intent.putExtra("order_id", order_list.get(i).getOrder_id());//订单号
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                                return false;
                            }
                        });
                        recycler_wait_recipient.setAdapter(orderAdapter);
                    }
                }


            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Rolls back a failed pull-up only if no later request has changed page since.
                // Example: a failed request for page 3 while page is 3 sets page to 2, so the next
                // pull-up asks for page 3 again. Page 1 is never rolled back.
                if (page > 1 && yiOrderCheckFragment.this.page == page) yiOrderCheckFragment.this.page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner always stops.
                mrefresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the give flow's request code triggers a reload; resultCode and data are not
        // checked.
        if (requestCode == 1) {
            requestData(page = 1);
            getPaycode();
        }

    }

    private void confirmReceive(String order_id) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    requestData(page);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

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
}

/*
 * Shows a paged list of the user's orders from the Order/index endpoint inside a pull-to-refresh
 * scroll view: pulling down reloads page 1 and pulling up appends the next page. Each successful
 * response builds a new row adapter over the shared order_list. Each row binds a nested goods
 * list, a computed total and buttons that depend on the order status. Those buttons lead to the
 * give screen or to a server-side refund check that opens the refund screen, and tapping a row
 * opens the order detail screen. The page counter and the server's page count (msu) are shared by
 * the refresh listener, the request callbacks and onResume, which reloads page 1 every time the
 * fragment resumes.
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

/**
 * Order list fragment whose views are bound by ButterKnife in onCreateView; the host activity must
 * be a yiAllOrderActivity, because the click handlers cast getActivity() to it.
 */
public class yiOrderWaitRecipientFragment extends Fragment {

    //退款页面的请求码
    public static final int TUI_KUAN = 600;

    /**
     * Outer scroll container; the getPaycode and requestData callbacks stop its refresh spinner
     * through onRefreshComplete.
     */
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    /**
     * Last page number requested, counted from 1; pull-down and onResume reset it to 1, pull-up
     * advances it, and a failed pull-up request moves it back.
     */
    private int page;
    /**
     * Page count taken from the "page" field of the last successful list response; pull-up stops
     * once page would exceed it. It starts at 0, so every pull-up is refused until a response
     * arrives.
     */
    private int msu;
    private Context mContext;
    @BindView(R.id.recycler_wait_recipient)
    MaxRecyclerView recycler_wait_recipient;
    private CommonAdapter waitRecipientAdapter;
    private List<Order> wait_recipient_list = new ArrayList<>();
    /**
     * Orders shown in the list; the page-1 response replaces it, later pages are appended to it,
     * and the click handlers read it by index.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Rebuilt over order_list on each successful list response and set on the RecyclerView.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Filled from the member info response in getPaycode, together with username.
     */
    private String paycode;
    private String username;
    private String order_id;
    /**
     * Index of the order last opened in the detail screen, written by both the row and the goods
     * click handlers.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wait_recipient, container, false);
        // Binds mrefresh and recycler_wait_recipient before initview uses them.
        ButterKnife.bind(this, view);

        // Kept for the adapters, intents and image loading; it is the host activity.
        mContext = getActivity();
        initview();
        return view;
    }


    private void initview() {

        // BOTH enables the pull-down and pull-up gestures, which are handled by the two callbacks
        // below.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down always restarts from page 1, and requestData then replaces order_list
                // instead of appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter is advanced before the bound check; if the request then fails,
                // requestData's onError steps it back.
                page = page + 1;

                // Example: with msu = 3 and page at 3, a pull-up makes page 4, which fails this
                // test, so no request is sent; only the spinner is stopped and the toast is shown.
                if (page <= msu) {

                    requestData(page);
                } else {
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");

                }

            }
        });

        //创建布局管理

        if (recycler_wait_recipient != null) {
            //固定大小
            recycler_wait_recipient.setHasFixedSize(true);
        }


        recycler_wait_recipient.setHasFixedSize(true);//固定大小
        // With nested scrolling off, and the layout manager below refusing vertical scrolling, the
        // outer PullToRefreshScrollView does all the scrolling.
        recycler_wait_recipient.setNestedScrollingEnabled(false);//禁止滑动
        recycler_wait_recipient.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //获取paycode
        getPaycode();
    }


    /**
     * Loads the member info and keeps its paycode and username; the response goes through
     * EntryptUtils.decodeServiceData before Gson parses it. Errors and cancellation are ignored,
     * so the previous values stay.
     */
    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                PersonInfo personInfo = gson.fromJson(EntryptUtils.decodeServiceData(result), PersonInfo.class);
                // Only a "200" flag updates the fields; any other flag leaves paycode and username
                // as they were.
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
                // Stops the refresh spinner whether the call succeeded, failed or was cancelled.
                mrefresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which includes the first display and each return from
        // the give, refund or detail screens, so changes made there show up in the list.
        page = 1;
        requestData(page);
    }


    /**
     * Asks the server whether the order can be refunded; on flag "1" it opens
     * RefundAccountActivity for result TUI_KUAN with the order's refundable goods. Unlike the list
     * and member requests, this response is parsed without decodeServiceData. refund_type picks
     * the variant: 2 also copies each item's discount flag, and the value is passed on as the
     * "type" extra.
     */
    private void getRefundmount(String order_id, newOrderBean.ResponseBean.ContentBean contentBean, int refund_type) {


        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/order/refundAmount_check");
        params.addBodyParameter("order_id", order_id);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                RefundomountBean refundomountBean = gson.fromJson(result, RefundomountBean.class);
                if (refundomountBean.getFlag().equals("1")) {

                    if (refund_type == 1) {
                        List<OrdergoodsBean> goodsBeen_status = new ArrayList<OrdergoodsBean>();
                        // Copies only the goods whose status is "0", while order_sum carries the
                        // size of the whole goods list. Example: three goods with statuses "0",
                        // "1", "0" give an order_lists of 2 items and an order_sum of 3.
                        for (int m = 0; m < contentBean.getOrdergoods().size(); m++) {

                            if (contentBean.getOrdergoods().get(m).getStatus().equals("0")) {
                                OrdergoodsBean goodsBeen_refund = new OrdergoodsBean();
                                goodsBeen_refund.setId(contentBean.getOrdergoods().get(m).getId());

                                goodsBeen_refund.setPicture(contentBean.getOrdergoods().get(m).getPicture());

                                goodsBeen_refund.setName(contentBean.getOrdergoods().get(m).getName());
                                goodsBeen_refund.setIs_enquiry(contentBean.getOrdergoods().get(m).getIs_enquiry());
                                goodsBeen_refund.setRate(contentBean.getOrdergoods().get(m).getRate());
                                goodsBeen_refund.setOld_price(contentBean.getOrdergoods().get(m).getOld_price());
                                goodsBeen_refund.setPrice(contentBean.getOrdergoods().get(m).getPrice());
                                goodsBeen_refund.setStatus(contentBean.getOrdergoods().get(m).getStatus());
                                goodsBeen_status.add(goodsBeen_refund);

                            }
                        }
                        //利用intent吧数据传出去
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);

                        intent.putExtra("order_id", contentBean.getOrder_id());
                        intent.putExtra("coupon_price", contentBean.getCoupon_price());

                        // cost is sent as a String, and the filtered copies are sent as a
                        // Serializable ArrayList.
                        intent.putExtra("cost", contentBean.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) goodsBeen_status);
                        intent.putExtra("order_sum", contentBean.getOrdergoods().size());
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, TUI_KUAN);

                    } else if (refund_type == 2) {
                        List<OrdergoodsBean> goodsBeen_status = new ArrayList<OrdergoodsBean>();
                        for (int m = 0; m < contentBean.getOrdergoods().size(); m++) {

                            if (contentBean.getOrdergoods().get(m).getStatus().equals("0")) {
                                OrdergoodsBean goodsBeen_refund = new OrdergoodsBean();
                                goodsBeen_refund.setId(contentBean.getOrdergoods().get(m).getId());

                                goodsBeen_refund.setPicture(contentBean.getOrdergoods().get(m).getPicture());

                                goodsBeen_refund.setName(contentBean.getOrdergoods().get(m).getName());
                                goodsBeen_refund.setIs_enquiry(contentBean.getOrdergoods().get(m).getIs_enquiry());
                                goodsBeen_refund.setRate(contentBean.getOrdergoods().get(m).getRate());
                                // is_discount arrives as a String and is parsed to an int here, so
                                // it must be numeric.
                                goodsBeen_refund.setIs_discount(Integer.parseInt(contentBean.getOrdergoods().get(m).getIs_discount()));
                                goodsBeen_refund.setOld_price(contentBean.getOrdergoods().get(m).getOld_price());
                                goodsBeen_refund.setPrice(contentBean.getOrdergoods().get(m).getPrice());
                                goodsBeen_refund.setStatus(contentBean.getOrdergoods().get(m).getStatus());
                                goodsBeen_status.add(goodsBeen_refund);

                            }

                        }
                        //利用intent吧数据传出去

                        Intent intent = new Intent(mContext, RefundAccountActivity.class);

                        intent.putExtra("order_id", contentBean.getOrder_id());
                        intent.putExtra("coupon_price", contentBean.getCoupon_price());
                        intent.putExtra("cost", contentBean.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) goodsBeen_status);
                        intent.putExtra("order_sum", contentBean.getOrdergoods().size());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, TUI_KUAN);

                    }

                } else {
                    // When the server refuses, its message is shown and the list is reloaded from
                    // page 1, which also resets page.
                    ToastUtil.toastLong(refundomountBean.getMsg());
                    requestData(page = 1);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only network failures reach this callback; a refused refund is handled in
                // onSuccess.
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * 网络加载数据
     *
     * @param page2
     */
    private void requestData(final int page2) {

        // Fetches one page of 10 orders using fixed order_status, order_type and version
        // parameters; page2 is the page number, counted from 1.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/index");
        params.addBodyParameter("p", page2 + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "3");
        params.addBodyParameter("order_type", "2");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String et) {
                // Stops the spinner as soon as a response arrives; onFinished stops it again.
                mrefresh.onRefreshComplete();
                Gson gson = new Gson();
                // The body is decoded with EntryptUtils.decodeServiceData before Gson maps it to
                // newOrderBean.
                newOrderBean orderbean = gson.fromJson(EntryptUtils.decodeServiceData(et), newOrderBean.class);


                // A null flag, or any flag other than "200", leaves the list and the adapter
                // untouched.
                if (orderbean.getFlag() != null) {
                    if (orderbean.getFlag().equals("200")) {

                        msu = Integer.parseInt(orderbean.getResponse().getPage());

                        // Page 1 takes the response list itself, and later pages are appended to
                        // it, so a later page needs an earlier page-1 response to have set
                        // order_list.
                        if (page2 == 1) {
                            order_list = orderbean.getResponse().getContent();

                        } else {
                            order_list.addAll(orderbean.getResponse().getContent());
                        }

                        // A new adapter is built and set on every response, so the RecyclerView
                        // rebinds all orders, including earlier pages.
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {

                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {

                                RushBuyCountDownTimerView tvCountDownTimer = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                                // Each goods item adds its price when is_discount is "1" and the
                                // price is above 0, and its old_price otherwise; coupon_price is
                                // then subtracted. Example: an item with is_discount "1" and price
                                // 80, plus an item with is_discount "0" and old_price 50, with a
                                // coupon of 10, shows 120.
                                double price = 0;
                                for (int m = 0; m < order.getOrdergoods().size(); m++) {
                                    if (order.getOrdergoods().get(m).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(m).getPrice()) > 0) {
                                        price = price + Double.parseDouble(order.getOrdergoods().get(m).getPrice());
                                    } else {
                                        price = price + Double.parseDouble(order.getOrdergoods().get(m).getOld_price());

                                    }
                                }
                                holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品"+"  合计:" + "  \u00a5" + DoubleJiSuan.formatFloatNumber(price-Double.parseDouble(order.getCoupon_price())));
                                holder.setText(R.id.tv_neworderall_ordersn, "订单号:" + "  " + order.getOrder_sn());
                                // Position of this order in order_list, fixed at bind time for the
                                // goods click handler below.
                                final int pos = order_list.indexOf(order);
                                // The countdown area is hidden for every row.
                                holder.setVisible(R.id.ly_time_neworderall, false);
                                // Buttons depend on order_status: 2 may offer give and refund, and
                                // 3 hides both. Any other value leaves the status text and buttons
                                // as the reused view had them.
                                switch (Integer.parseInt(order.getOrder_status())) {

                                    case 2:
                                        holder.setText(R.id.tv_neworderall_status, "待发货");
                                        //判断是否能够赠送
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


                                        holder.setText(R.id.tv_but2, "申请退款");
                                        // 判断是否能退款 就要判断，0是否退款 1是可退款0否不可开
                                        if (order.getBacktime().equals("1")) {
                                            holder.setVisible(R.id.tv_but2, true);
                                        } else if (order.getBacktime().equals("0")) {
                                            holder.setVisible(R.id.tv_but2, false);

                                        }
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getRefundmount(order.getOrder_id(), order, 1);
                                            }
                                        });

                                        break;
                                    case 3:
                                        holder.setText(R.id.tv_neworderall_status, "已发货");
                                        holder.setVisible(R.id.tv_but1, false);
                                        holder.setVisible(R.id.tv_but2, false);
                                        break;


                                }

                                //将数据存进来

                                List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();
                                // The nested goods list gets a layout manager that refuses
                                // vertical scrolling, so it never scrolls on its own.
                                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                                if (recyclerView != null) {
                                    recyclerView.setHasFixedSize(true);//固定大小
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                }
                                // Each goods row shows the picture, name, artist, size, price and
                                // goods status title.
                                CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoodsBeanCommonAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordergoodsBean) {
                                        ImageView imageView = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
                                        ImageLoaderUtils.displayImage(mContext, ordergoodsBean.getPicture(), imageView, R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name, ordergoodsBean.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist, ordergoodsBean.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size, ordergoodsBean.getSize());
                                        holder.setText(R.id.tv_neworderallgoods_price, "\u00a5 " + ordergoodsBean.getPrice());
                                        // The divider under the last goods item is hidden; that
                                        // item is found with indexOf on the goods list.
                                        if (ordergoods.indexOf(ordergoodsBean) == ordergoods.size() - 1) {
                                            holder.setVisible(R.id.view_neworderallgoods_line, false);
                                        }
                                        holder.setText(R.id.tv_neworderallgoods_give, ordergoodsBean.getGoods_status_title());

                                    }


                                };

                                recyclerView.setAdapter(ordergoodsBeanCommonAdapter);

                                // Tapping a goods item opens the same detail screen as tapping its
                                // order row, using the pos captured when the row was bound.
                                ordergoodsBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean o, int position) {

                                        ((yiAllOrderActivity) getActivity()).closeScreen();

                                        yiOrderWaitRecipientFragment.this.position = pos;

                                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                        intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                        startActivityForResult(intent, 2);
                                    }

                                    @Override
                                    public boolean onItemLongClick(ViewGroup parent, View view, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean o, int position) {
                                        return false;
                                    }
                                });


                            }


                        };

                        // Tapping an order row calls closeScreen on the host, remembers the row's
                        // index and opens DingDanDetailActivity for result with request code 2.
                        orderAdapter.setOnItemClickListener(new OnItemClickListener<newOrderBean.ResponseBean.ContentBean>() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, newOrderBean.ResponseBean.ContentBean contentBean, int position) {

                                ((yiAllOrderActivity) getActivity()).closeScreen();

                                yiOrderWaitRecipientFragment.this.position = position;

                                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                intent.putExtra("order_id", order_list.get(position).getOrder_id());
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, newOrderBean.ResponseBean.ContentBean contentBean, int position) {
                                return false;
                            }
                        });
                        recycler_wait_recipient.setAdapter(orderAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes a failed pull-up, but only when a page beyond 1 failed and page still
                // equals it, so the next pull-up asks for the same page again. Example: page goes
                // from 2 to 3, the request for page 3 fails, and page returns to 2.
                if (page2 > 1 && page == page2) page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Stops the spinner after success, error or cancellation.
                mrefresh.onRefreshComplete();
            }
        });

    }

    //赠送页面返回后刷新列表和paycode
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the give screen's request code 1 is handled here, by reloading page 1 and the
        // paycode; the other screens depend on onResume reloading page 1.
        if (requestCode == 1) {
            requestData(page = 1);
            getPaycode();
        }


    }

    /**
     * Posts the order id to Order/confirmReceive and parses the reply into Info without
     * decodeServiceData; errors and cancellation are ignored.
     */
    private void confirmReceive(String order_id) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);

                // Flag 401 clears the stored user info through SpUtils, flag 1 requests the
                // current page again, and any other flag shows the server's message.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    requestData(page);

                } else {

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
}

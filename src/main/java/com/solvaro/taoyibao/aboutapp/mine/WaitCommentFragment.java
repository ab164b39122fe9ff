/*
 * Shows the user's orders that are waiting for a comment as a paged list that can be pulled in
 * both directions. requestData posts the page number to the order list endpoint, passes the reply
 * through EntryptUtils.decodeServiceData and Gson, then replaces or extends order_list and builds
 * a new row adapter. Each row works out a total, sets its buttons by order status, may start an
 * after-sale countdown, and shows the order's goods in a nested list. Clicks start other
 * activities for a result. onActivityResult uses the page and position fields shared with these
 * callbacks to remove a row or reload from page 1.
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
import com.solvaro.taoyibao.aboutapp.my.activity.CommentActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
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
 * @ClassName WaitCommentFragment
 * @Description 待评价
 */

public class WaitCommentFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView fills both bound fields. WaitCommentFragment_ViewBinding
     * assigns them directly, so they cannot be private.
     */
    @BindView(R.id.recycler_wait_comment)
    MaxRecyclerView recycler_wait_comment;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    /**
     * One-based page number of the last page asked for. Pull-up raises it. Pull-down, onResume, a
     * failed refund check and a refund result all set it back to 1.
     */
    private int page;
    /**
     * Total page count taken from the last successful reply. It starts at 0, so a pull-up before
     * any reply has arrived only shows the no-more toast.
     */
    private int msu;
    private List<Order> wait_comment_list = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until the first successful reply. A page-1 reply replaces it and later pages are
     * added to the end.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * Rebuilt on every successful load and then set on the RecyclerView.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;

    /**
     * Index of the order whose detail screen was last opened. onActivityResult removes that row
     * when the detail screen returns RESULT_OK.
     */
    private int position;
    private CommonAdapter waitCommentAdapter;
    /**
     * Request code for RefundAccountActivity. A RESULT_OK returned with this code reloads the list
     * from page 1.
     */
    public static final int TUI_KUAN = 600;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wait_comment, viewGroup, false);
        // Binding has to happen before initview, which uses mrefresh and recycler_wait_comment
        // right away.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initview();
        return view;
    }

    /**
     * Only sets up the pull handlers and the list layout. The first load happens in onResume.
     */
    private void initview() {
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // Pulling down goes back to page 1, and requestData then replaces order_list
                // rather than adding to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the check, and onRefreshComplete stops the spinner
                // when no request is made. Example: with msu = 3 and page = 3, page becomes 4,
                // which is greater than 3, so the toast shows.
                page++;
                if (page <= msu) {
                    requestData(page);
                } else {
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }

        });

        // Vertical scrolling and nested scrolling are turned off so that the list is laid out
        // inside PullToRefreshScrollView and the outer scroll view does the scrolling.
        recycler_wait_comment.setHasFixedSize(true);
        recycler_wait_comment.setNestedScrollingEnabled(false);
        LinearLayoutManager newLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_wait_comment.setLayoutManager(newLinearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1. When returning from an activity started for a result,
        // onActivityResult runs before onResume, so any row it removes is followed by this reload.
        page = 1;
        requestData(page);
    }

    /**
     * Asks the server whether the order can be refunded. A flag of "1" opens RefundAccountActivity
     * for TUI_KUAN. Any other flag shows the server message and reloads page 1. type 1 comes from
     * the status-4 return button and type 2 from the status-5 one, and both branches send the same
     * extras, including "type" = "2".
     */
    private void getRefundmount(String order_id, final newOrderBean.ResponseBean.ContentBean order, final int type) {

        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/order/refundAmount_check");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // Unlike requestData, this reply goes straight to Gson without decodeServiceData.
                RefundomountBean refundomountBean = new Gson().fromJson(result, RefundomountBean.class);
                // The refund path runs only when the flag is exactly "1".
                if (refundomountBean.getFlag().equals("1")) {
                    if (type == 1) {
                        List<OrdergoodsBean> refundGoods = new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            // Only goods whose status is "0" are copied. Example: for goods with
                            // statuses "0", "1", "0", refundGoods holds two beans while order_sum
                            // is 3.
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean refundGoodsBean = new OrdergoodsBean();
                                refundGoodsBean.setId(order.getOrdergoods().get(i).getId());
                                refundGoodsBean.setPicture(order.getOrdergoods().get(i).getPicture());
                                refundGoodsBean.setName(order.getOrdergoods().get(i).getName());
                                refundGoodsBean.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
                                refundGoodsBean.setRate(order.getOrdergoods().get(i).getRate());
                                // is_discount arrives as a String and must parse as an int, or
                                // NumberFormatException is thrown.
                                refundGoodsBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                                refundGoodsBean.setOld_price(order.getOrdergoods().get(i).getOld_price());
                                refundGoodsBean.setPrice(order.getOrdergoods().get(i).getPrice());
                                refundGoodsBean.setStatus(order.getOrdergoods().get(i).getStatus());
                                refundGoods.add(refundGoodsBean);
                            }
                        }
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        // Appending "" turns cost into a String extra.
                        intent.putExtra("cost", order.getCost() + "");
                        // The list goes in as a Serializable extra. ArrayList implements
                        // Serializable.
                        intent.putExtra("order_lists", (Serializable) (refundGoods));
                        // This is the count of all goods in the order, not just those copied into
                        // refundGoods.
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, TUI_KUAN);
                    } else if (type == 2) {
                        List<OrdergoodsBean> refundGoods = new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean refundGoodsBean = new OrdergoodsBean();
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
                        Intent intent = new Intent(mContext, RefundAccountActivity.class);
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("coupon_price", order.getCoupon_price());
                        intent.putExtra("cost", order.getCost() + "");
                        intent.putExtra("order_lists", (Serializable) (refundGoods));
                        intent.putExtra("order_sum", order.getOrdergoods().size());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, TUI_KUAN);
                    }
                } else {
                    // After a refused refund check the list is reloaded from page 1 so the rows
                    // match the server again.
                    ToastUtil.toastLong(refundomountBean.getMsg());
                    page = 1;
                    requestData(page);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast. page and the list stay unchanged.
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

    /**
     * The page parameter hides the field of the same name. Each request asks for 10 orders with
     * order_status 4 and order_type 1.
     */
    private void requestData(final int page) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/Order/index");
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "4");
        params.addBodyParameter("order_type", "1");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh spinner is stopped here and again in onFinished.
                mrefresh.onRefreshComplete();
                String s = EntryptUtils.decodeServiceData(result);
                newOrderBean response = new Gson().fromJson(s, newOrderBean.class);
                // A null flag is checked first. Any flag other than "200" leaves order_list, msu
                // and the adapter untouched.
                if (response.getFlag() != null && response.getFlag().equals("200")) {
                    // The reply's page field is a String holding the total page count. pull-up
                    // checks against it.
                    msu = Integer.parseInt(response.getResponse().getPage());
                    // Adding to the end for later pages relies on an earlier page-1 reply having
                    // set order_list.
                    if (page == 1) {
                        order_list = response.getResponse().getContent();
                    } else {
                        order_list.addAll(response.getResponse().getContent());
                    }
                    // A new adapter over the same order_list is built after every page, so all
                    // rows are bound again.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // AutoUtils.auto scales the row's views when it is bound.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(final ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                            final View convertView = holder.getConvertView();
                            RushBuyCountDownTimerView timeview = (RushBuyCountDownTimerView) convertView.findViewById(R.id.time_neworderall);
                            // Each item adds its price if is_discount is "1" and the price is
                            // above 0, and adds old_price otherwise. coupon_price is then taken
                            // off. Example: item A with is_discount "1" and price 80, item B with
                            // is_discount "0" and old_price 50, and coupon 10 give 80 + 50 − 10 =
                            // 120.
                            double zong = 0.00;
                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                    zong = zong + Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    zong = zong + Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品  合计:  ¥" + DoubleJiSuan.formatFloatNumber(zong - Double.parseDouble(order.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:" + "  " + order.getOrder_sn());
                            // Index of this order in order_list. The nested goods click handler
                            // captures it because that click's own position refers to the goods
                            // list.
                            final int pos = order_list.indexOf(order);
                            // The timer row is hidden first so a reused view does not keep another
                            // order's countdown. Only backtime "0" shows it again.
                            holder.setVisible(R.id.ly_time_neworderall, false);
                            // Only statuses 4 and 5 set the status text and buttons. Any other
                            // status leaves whatever the reused view last showed.
                            switch (Integer.parseInt(order.getOrder_status())) {
                                //待评价
                                case 4:
                                    holder.setText(R.id.tv_neworderall_status, "待评价");
                                    holder.setText((R.id.tv_but1), "退货");
                                    holder.setVisible(R.id.tv_but2, true);
                                    holder.setText((R.id.tv_but2), "去评价");

                                    // backtime "0" shows the return button and the countdown, and
                                    // "1" hides the button. Any other value leaves visibility
                                    // unchanged.
                                    if (order.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        // refund_time is the after-sale deadline in epoch seconds
                                        // and must parse as an int.
                                        initRushBuyCountDownTimerView(timeview, Integer.parseInt(order.getRefund_time()));
                                    } else if (order.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }

                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getRefundmount(order.getOrder_id(), order, 1);
                                        }
                                    });

                                    // The comment screen uses request code 1, which
                                    // onActivityResult does not handle. The onResume reload
                                    // refreshes the list afterwards.
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, CommentActivity.class);
                                            intent.putExtra("order_id", order.getOrder_id());
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;


                                // For status 5, tv_but1 is hidden and tv_but2 becomes the return
                                // button.
                                case 5:
                                    holder.setText(R.id.tv_neworderall_status, "已完成");
                                    holder.setVisible(R.id.tv_but1, false);
                                    holder.setText((R.id.tv_but2), "退货");


                                    if (order.getBacktime().equals("0")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_typetime, "售后时间剩余：");
                                        holder.setVisible(R.id.ly_time_neworderall, true);
                                        initRushBuyCountDownTimerView(timeview, Integer.parseInt(order.getRefund_time()));

                                    } else if (order.getBacktime().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }

                                    // Because the same tv_but2 is reused, this listener replaces
                                    // any comment listener a status-4 bind left on the view.
                                    holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getRefundmount(order.getOrder_id(), order, 2);
                                        }
                                    });
                                    break;

                            }


                            // The nested list shows the order's own goods list directly.
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> orderdetailgoods = order.getOrdergoods();

                            RecyclerView recy_neworderall_all = holder.getView(R.id.recy_neworderall_all);
                            // A new vertical layout manager with scrolling off is set on each
                            // bind, so the outer scroll view does the scrolling.
                            if (recy_neworderall_all != null) {
                                recy_neworderall_all.setHasFixedSize(true);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                recy_neworderall_all.setLayoutManager(layoutManager);
                            }

                            // A new goods adapter is built every time the outer row is bound.
                            CommonAdapter ordergoodsadapters = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, orderdetailgoods) {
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
                                    holder.setText(R.id.tv_neworderallgoods_price, "¥ " + ordergoodsBean.getPrice());
                                    // indexOf finds the item's place, so the divider is hidden
                                    // only on the last goods item.
                                    if (orderdetailgoods.indexOf(ordergoodsBean) == orderdetailgoods.size() - 1) {
                                        holder.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    //显示商品当前状态
                                    holder.setText(R.id.tv_neworderallgoods_give, ordergoodsBean.getGoods_status_title());
                                }
                            };
                            recy_neworderall_all.setAdapter(ordergoodsadapters);
                            ordergoodsadapters.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    ((AllOrderActivity) getActivity()).closeScreen();
                                    // Tapping any goods item opens the detail of the outer order,
                                    // using pos, with request code 2. The cast above requires the
                                    // host activity to be AllOrderActivity.
                                    WaitCommentFragment.this.position = pos;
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
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            ((AllOrderActivity) getActivity()).closeScreen();
                            // The adapter position is stored so that a RESULT_OK for request code
                            // 2 can remove this row. The cast above requires the host activity to
                            // be AllOrderActivity.
                            WaitCommentFragment.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    // The new adapter replaces the previous one on the list.
                    recycler_wait_comment.setAdapter(orderAdapter);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed later page moves the field back by one, so the next pull-up asks for
                // the same page again. Example: page 3 fails, the field becomes 2, and the next
                // pull-up raises it to 3.
                if (page > 1) {
                    WaitCommentFragment.this.page = page - 1;
                }
                ToastUtil.toastShort("加载失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner stops whatever the outcome.
                mrefresh.onRefreshComplete();
            }
        });

    }

    /**
     * 按截止时间戳（秒）显示剩余售后时间的倒计时
     *
     * @param timerView
     * @param time
     */
    private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView timerView, int time) {
        // Seconds left until the deadline are split into hours, minutes and seconds. Example: a
        // deadline 3725 s away gives h = 1, restAfterHours = 125, m = 2, s = 5. When the deadline
        // has passed, the timer is neither set nor started.
        long intervalTime = time - (int) (System.currentTimeMillis() / 1000);
        if (intervalTime > 0) {
            int h = (int) (intervalTime / 3600);
            int restAfterHours = (int) (intervalTime - h * 3600);
            int m = restAfterHours / 60;
            int s = restAfterHours - m * 60;
            timerView.setTime(h, m, s);
            timerView.start();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        // Removes the row at the stored position after the detail screen returns RESULT_OK. This
        // relies on order_list still holding that index.
        if (requestCode == 2 && resultCode == getActivity().RESULT_OK) {
            order_list.remove(position);
            orderAdapter.notifyDataSetChanged();
        }
        // A completed refund reloads from page 1 so the refunded order's new state is shown.
        if (requestCode == TUI_KUAN && resultCode == getActivity().RESULT_OK) {
            wait_comment_list.clear();
            page = 1;
            requestData(page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

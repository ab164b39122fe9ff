/*
 * Shows the user's finished orders as a paged list inside a pull-to-refresh scroll view, loading
 * ten orders per page from the order list endpoint with fixed order_status 4 and order_type 2.
 * onResume and pull-down load page 1, and pull-up loads the next page while it does not pass
 * maxPage. Each successful load either replaces or extends order_list and then builds a new row
 * adapter. Each row holds its own nested goods list and shows give, return or comment buttons
 * chosen by order_status and the give and backtime flags. A return tap first runs the refund
 * check, which opens the refund screen with the order's unrefunded goods, while row and goods taps
 * record the order index in position and open the order detail screen.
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
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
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
 * 已完成订单
 */

public class yiOrderFinifhFragment extends Fragment {
    /**
     * Request code for the refund screen. onActivityResult has no case for it, so the list comes
     * back up to date through onResume's page-1 reload when this fragment resumes.
     */
    public static final int TUI_KUAN = 600;
    /**
     * Items are removed from this list by index in cancelOrder and in the 500 result branch, each
     * time followed by a waitAdapter refresh, so the index must be valid for this list and not for
     * order_list.
     */
    private List<Order> wait_paymentlist = new ArrayList<Order>();
    private CommonAdapter waitAdapter;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.recycler_wait_payment)
    MaxRecyclerView recycler_wait_payment;
    private Context mContext;
    /**
     * Index of the last tapped order, set just before the detail screen opens. The 500 result
     * branch removes the item at this index from wait_paymentlist.
     */
    private int position;
    /**
     * Replaced by a new adapter on every successful page load, so the recycler always shows a full
     * rebind of order_list.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * One-based number of the page last requested. Pull-down, onResume and a failed refund check
     * reset it to 1, pull-up raises it, and a failed later-page request lowers it again.
     */
    private int page;
    /**
     * Page count taken from the server's "page" field. It caps pull-up loading and stays 0 until
     * the first successful load.
     */
    private int maxPage;
    /**
     * Null until the first page-1 load succeeds. Page 1 takes the server's own list object and
     * later pages append to it, so this list and the response share one instance.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_payment, container, false);
        // Binding has to run before initview, because initview uses both bound views straight
        // away.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initview();
        return view;
    }

    private void initview() {

        // BOTH turns on pull-down for reloading and pull-up for loading the next page.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Going back to page 1 makes the next success replace order_list instead of
                // appending to it.
                page = 1;
                requestData(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the check. Example: with maxPage 3 and page 3, pull-up
                // makes page 4, which fails 4 <= 3, so no request is sent and the toast shows.
                // Later pull-ups keep rising without requests until a pull-down or onResume sets
                // page back to 1.
                page++;
                if (page <= maxPage) {
                    requestData(page);
                } else {
                    // No request ran on this path, so the spinner has to be stopped here;
                    // otherwise it would stay visible.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });

        if (recycler_wait_payment != null) {
            recycler_wait_payment.setHasFixedSize(true);
        }
        recycler_wait_payment.setHasFixedSize(true);
        // The list sits inside the outer ScrollView. Turning off nested scrolling and vertical
        // scrolling leaves all scrolling and the pull gestures to the PullToRefreshScrollView.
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
        // The first page reloads every time the fragment resumes, including after the detail,
        // give, comment and refund screens close. This is how their changes reach the list.
        page = 1;
        requestData(page);
    }

    /**
     * Asks the server whether the order can be refunded. This response is parsed as plain JSON,
     * whereas requestData decodes its response first. type 1 and type 2 build the same intent,
     * except that type 2 also copies is_discount and sends "2" as the type extra. Every call shown
     * passes 2.
     */
    private void getRefundmount(String st, final newOrderBean.ResponseBean.ContentBean order, final int type) {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/order/refundAmount_check");
        requestParams.addBodyParameter("order_id", st);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                RefundomountBean refundomountBean = new Gson().fromJson(result, RefundomountBean.class);
                // Only flag "1" proceeds. Any other flag shows the server message and reloads the
                // first page.
                if (refundomountBean.getFlag().equals("1")) {
                    // A type outside 1 and 2 passes the flag check but opens nothing.
                    if (type == 1) {
                        // Only goods whose status is "0" are copied, while order_sum still counts
                        // every item in the order. Example: three goods with statuses "0", "1" and
                        // "0" give a list of 2 and order_sum 3.
                        List<OrdergoodsBean> list = new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean ordersiBean = new OrdergoodsBean();
                                newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordersi_ = order.getOrdergoods().get(i);
                                ordersiBean.setId(ordersi_.getId());
                                ordersiBean.setPicture(ordersi_.getPicture());
                                ordersiBean.setName(ordersi_.getName());
                                ordersiBean.setIs_enquiry(ordersi_.getIs_enquiry());
                                ordersiBean.setRate(ordersi_.getRate());
                                ordersiBean.setOld_price(ordersi_.getOld_price());
                                ordersiBean.setPrice(ordersi_.getPrice());
                                ordersiBean.setStatus(ordersi_.getStatus());
                                list.add(ordersiBean);
                            }
                        }
                        Intent bac1 = new Intent(mContext, RefundAccountActivity.class);
                        bac1.putExtra("order_id", order.getOrder_id());
                        bac1.putExtra("coupon_price",order.getCoupon_price());
                        // cost is sent as a String by concatenating it with "", so the refund
                        // screen reads a string extra here.
                        bac1.putExtra("cost", "" + order.getCost());
                        // The cast selects the Serializable overload of putExtra, so the whole
                        // ArrayList travels as one extra.
                        bac1.putExtra("order_lists", (Serializable) list);
                        bac1.putExtra("order_sum", order.getOrdergoods().size());
                        bac1.putExtra("type", "1");
                        // The refund screen's result comes back to this fragment under TUI_KUAN.
                        startActivityForResult(bac1, TUI_KUAN);
                    } else if (type == 2) {
                        List<OrdergoodsBean> list = new ArrayList<>();
                        for (int i = 0; i < order.getOrdergoods().size(); i++) {
                            if (order.getOrdergoods().get(i).getStatus().equals("0")) {
                                OrdergoodsBean ordersiBean = new OrdergoodsBean();
                                newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordersi_ = order.getOrdergoods().get(i);
                                ordersiBean.setId(ordersi_.getId());
                                ordersiBean.setPicture(ordersi_.getPicture());
                                ordersiBean.setName(ordersi_.getName());
                                ordersiBean.setIs_enquiry(ordersi_.getIs_enquiry());
                                ordersiBean.setRate(ordersi_.getRate());
                                // is_discount arrives as text and is parsed to int. Text that is
                                // not a whole number throws NumberFormatException inside this
                                // callback.
                                ordersiBean.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
                                ordersiBean.setOld_price(ordersi_.getOld_price());
                                ordersiBean.setPrice(ordersi_.getPrice());
                                ordersiBean.setStatus(ordersi_.getStatus());
                                list.add(ordersiBean);
                            }
                        }
                        Intent bac1 = new Intent(mContext, RefundAccountActivity.class);
                        bac1.putExtra("order_id", order.getOrder_id());
                        bac1.putExtra("coupon_price", order.getCoupon_price());
                        bac1.putExtra("cost", "" + order.getCost());
                        bac1.putExtra("order_lists", (Serializable) list);
                        bac1.putExtra("order_sum", order.getOrdergoods().size());
                        bac1.putExtra("type", "2");
                        startActivityForResult(bac1, TUI_KUAN);
                    }
                } else {
                    ToastUtil.toastLong(refundomountBean.getMsg());
                    // The assignment resets the field to 1 and passes that same value, so the list
                    // is reloaded from its start.
                    requestData(page = 1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed check only shows the toast. No screen opens and the list does not
                // reload.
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
     * The page parameter hides the field of the same name. The callbacks use this parameter to
     * decide between replacing and appending, and compare it with the field on error. The response
     * is run through EntryptUtils.decodeServiceData before Gson parses it.
     */
    private void requestData(final int page) {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/index");
        requestParams.addBodyParameter("p", "" + page);
        requestParams.addBodyParameter("size", "" + 10);
        requestParams.addBodyParameter("order_status", "" + 4);
        requestParams.addBodyParameter("order_type", "" + 2);
        requestParams.addBodyParameter("version", "" + 1);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped here and again in onFinished. Calling it twice has no
                // further visible effect.
                mrefresh.onRefreshComplete();
                String s = EntryptUtils.decodeServiceData(result);
                newOrderBean neworderBean = new Gson().fromJson(s, newOrderBean.class);
                // A null flag or any flag other than "200" changes nothing, so the rows already
                // shown stay on screen.
                if (neworderBean.getFlag() != null) {
                    if (neworderBean.getFlag().equals("200")) {
                        // The page count comes back as text. Text that is not a number throws in
                        // parseInt before the list is updated.
                        maxPage = Integer.parseInt(neworderBean.getResponse().getPage());
                        // This checks the page that was requested, not the current field, so a
                        // reply for page 1 always replaces the list.
                        if (page == 1) {
                            order_list = neworderBean.getResponse().getContent();
                        } else {
                            order_list.addAll(neworderBean.getResponse().getContent());
                        }
                        orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                // Scales the bound row view through the autolayout library on
                                // every bind.
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(final com.solvaro.taoyibao.baseadapter.ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
                                RushBuyCountDownTimerView time = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                                // The subtotal uses price for goods whose trimmed is_discount is
                                // "1" and whose price is above 0, and old_price for all others.
                                // Example: one item marked "1" with price 80 and old 100, plus one
                                // marked "0" with price 40 and old 50, gives 80 + 50 = 130.
                                double xiaoji = 0;
                                for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                    if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                        xiaoji += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                    } else {
                                        xiaoji += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                    }
                                }
                                // A give flag of "0" or "1" sets up tv_but1 as the gift button.
                                // For statuses 4 and 5 the switch below sets tv_but1 again, so the
                                // final state depends on the status.
                                if (order.getGive().equals("0")) {
                                    holder.setVisible(R.id.tv_but1, false);
                                } else if (order.getGive().equals("1")) {
                                    holder.setVisible(R.id.tv_but1, true);
                                    holder.setText(R.id.tv_but1, "赠送");
                                    holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, GiveActivity.class);
                                            intent.putExtra("order_id", order.getOrder_id());
                                            startActivityForResult(intent, 1);

                                        }
                                    });
                                }

                                // The shown total is the subtotal minus coupon_price, printed with
                                // two decimals. Example: 130 - 10 prints "¥120.00".
                                holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品" + "  " + "合计: " + " ¥" + DoubleJiSuan.formatFloatNumber(xiaoji - Double.parseDouble(order.getCoupon_price())));
                                holder.setText(R.id.tv_neworderall_ordersn, "订单号: " + " " + order.getOrder_sn());
                                // indexOf returns the first element of order_list equal to this
                                // order. The goods-list click uses that index to open the parent
                                // order's detail.
                                final int pos = order_list.indexOf(order);

                                // Only statuses 4 and 5 have cases. For any other value, no status
                                // text or return button is set during this bind.
                                switch (Integer.parseInt(order.getOrder_status())) {
                                    case 4://待评价

                                        holder.setText(R.id.tv_neworderall_status, "待评价");
                                        // In status 4, tv_but1 turns into the return button, so
                                        // the gift button moves to tv_but4.
                                        if (order.getGive().equals("0")) {
                                            holder.setVisible(R.id.tv_but4, false);
                                        } else if (order.getGive().equals("1")) {
                                            holder.setVisible(R.id.tv_but4, true);
                                            holder.setText(R.id.tv_but4, "赠送");
                                            holder.setOnClickListener(R.id.tv_but4, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                        holder.setText(R.id.tv_but1, "退货");
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "去评价");
                                        // A backtime of "1" shows the return button and "0" hides
                                        // it. Any other value leaves the visibility set by the
                                        // give check above, even though the text now reads as a
                                        // return.
                                        if (order.getBacktime().equals("1")) {
                                            holder.setVisible(R.id.tv_but1, true);
                                        } else if (order.getBacktime().equals("0")) {
                                            holder.setVisible(R.id.tv_but1, false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //退货
                                                getRefundmount(order.getOrder_id(), order, 2);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //去评价
                                                Intent intent = new Intent(mContext, CommentActivity.class);
                                                intent.putExtra("order_id", order.getOrder_id());
                                                // The comment screen, like the gift screen, uses
                                                // request code 1, which onActivityResult ignores.
                                                // onResume refreshes the list once it closes.
                                                startActivityForResult(intent, 1);
                                            }
                                        });
                                        break;
                                    case 5://已完成
                                        holder.setText(R.id.tv_neworderall_status, "已完成");
                                        // In status 5 the gift button sits on tv_but1 and the
                                        // return button on tv_but2, so tv_but4 is hidden.
                                        holder.setVisible(R.id.tv_but4, false);
                                        if (order.getGive().equals("0")) {
                                            holder.setVisible(R.id.tv_but1, false);
                                        } else if (order.getGive().equals("1")) {
                                            holder.setVisible(R.id.tv_but1, true);
                                            holder.setText(R.id.tv_but1, "赠送");
                                            holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, GiveActivity.class);
                                                    intent.putExtra("order_id", order.getOrder_id());
                                                    startActivityForResult(intent, 1);
                                                }
                                            });

                                        }
                                        holder.setText(R.id.tv_but2, "退货");
                                        // Same backtime rule as status 4, but here it applies to
                                        // tv_but2. Other values keep that button's earlier
                                        // visibility.
                                        if (order.getBacktime().equals("1")) {
                                            holder.setVisible(R.id.tv_but2, true);
                                        } else if (order.getBacktime().equals("0")) {
                                            holder.setVisible(R.id.tv_but2, false);
                                        }
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //退货
                                                getRefundmount(order.getOrder_id(), order, 2);
                                            }
                                        });


                                        break;
                                }
                                // Each bind of an order row builds a new goods adapter over that
                                // order's own goods list.
                                final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = order.getOrdergoods();
                                RecyclerView goodsrecycleview = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
                                if (goodsrecycleview != null) {
                                    goodsrecycleview.setHasFixedSize(true);
                                    goodsrecycleview.setLayoutManager(new LinearLayoutManager(mContext) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                }
                                // Each goods line shows a picture, falling back to a default
                                // drawable, and the name, artist, size, price and status title
                                // from that item.
                                CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> orderAdapter2 = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        AutoUtils.auto(holder.getConvertView());
                                    }

                                    @Override
                                    public void convert(ViewHolder holder, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean ordergoodsBean) {

                                        ImageView iv = ((ImageView) holder.getView(R.id.iv_neworderallgoods_pic));
                                        ImageLoaderUtils.displayImage(mContext, ordergoodsBean.getPicture(), iv, R.drawable.tuijian_xiao);
                                        holder.setText(R.id.tv_neworderallgoods_name, ordergoodsBean.getName());
                                        holder.setText(R.id.tv_neworderallgoods_artist, ordergoodsBean.getArtist_name());
                                        holder.setText(R.id.tv_neworderallgoods_size, ordergoodsBean.getSize());

                                        holder.setText(R.id.tv_neworderallgoods_price, "¥ " + ordergoodsBean.getPrice());
                                        // The divider is hidden only on the item whose first index
                                        // in the goods list is the last one.
                                        if (ordergoods.indexOf(ordergoodsBean) == ordergoods.size() - 1) {
                                            holder.setVisible(R.id.view_neworderallgoods_line, false);
                                        }

                                        holder.setText(R.id.tv_neworderallgoods_give, ordergoodsBean.getGoods_status_title());

                                    }
                                };
                                goodsrecycleview.setAdapter(orderAdapter2);

                                // Tapping a goods line opens the parent order's detail, using the
                                // pos captured when the row was bound rather than the goods index.
                                orderAdapter2.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                        ((yiAllOrderActivity) getActivity()).closeScreen();
                                        yiOrderFinifhFragment.this.position = pos;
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
                        // This uses the adapter position as an index into order_list, which is the
                        // same list the adapter was built over.
                        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                ((yiAllOrderActivity) getActivity()).closeScreen();
                                yiOrderFinifhFragment.this.position = position;
                                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                intent.putExtra("order_id", order_list.get(position).getOrder_id());
                                // Request code 2 is not handled in onActivityResult, so the detail
                                // screen's changes show through onResume.
                                startActivityForResult(intent, 2);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                        recycler_wait_payment.setAdapter(orderAdapter);

                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed later page rolls the counter back so that the next pull-up asks for the
                // same page again. Example: page 2 is shown, pull-up makes it 3, the request
                // fails, and page returns to 2. Page 1 is never lowered, and if a newer request
                // has already changed the field, it is left alone.
                if (page > 1 && yiOrderFinifhFragment.this.page == page) yiOrderFinifhFragment.this.page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                //网络信息请求完毕
                mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Sends a cancel request for the order id given. Flag 401 clears the saved user info, flag 1
     * removes the entry at pos from wait_paymentlist and refreshes waitAdapter, and any other flag
     * shows the server message. Network errors are ignored without a message.
     */
    private void cancelOrder(String orderId, final int pos) {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/cancelOrder");
        requestParams.addBodyParameter("order_id", orderId);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // This flag is compared as an int, while the other responses in this class use
                // string flags.
                if (info.getFlag() == 401) {//token过期
                    SpUtils.setUserInfo(null);
                } else if (info.getFlag() == 1) {
                    wait_paymentlist.remove(pos);
                    waitAdapter.notifyDataSetChanged();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 监听返回
        switch (requestCode) {
            case 500:
                // RESULT_OK is a static Activity constant that is reached here through the
                // instance. Only an OK result removes the entry at the stored position.
                if (resultCode == getActivity().RESULT_OK) {
                    wait_paymentlist.remove(position);
                    waitAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }
}

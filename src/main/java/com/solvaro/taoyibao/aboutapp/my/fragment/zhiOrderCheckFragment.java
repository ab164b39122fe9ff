/*
 * Shows a paged list of orders, fetched with fixed filter values, inside a pull-to-refresh scroll
 * view, and gives each order its own nested goods list. onResume and pull-down reset page to 1 and
 * call requestData, and pull-up advances page until it passes the totalPages reported by the last
 * response. Each successful response replaces or extends order_list and installs a new adapter
 * over it. Tapping an order or one of its goods opens the detail screen for that order, and the
 * two row buttons open the goods-selection screen. getPaycode caches the member's paycode and
 * username, and confirmReceive posts a receipt confirmation and then reloads the current page.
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
import com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.PersonInfo;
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

public class zhiOrderCheckFragment extends Fragment {

    @BindView(R.id.recycler_wait_recipient)
    MaxRecyclerView recycler_wait_recipient;
    private Context mContext;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    private CommonAdapter waitRecipientAdapter;
    private List<Order> wait_recipient_list = new ArrayList<>();
    public static final int TUI_KUAN = 600;
    private String order_id;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    /**
     * Orders shown so far: the response list for page 1 replaces it and later pages are appended
     * to it, and the adapter reads this list directly.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * paycode and username are filled by getPaycode when the member info response has flag "200".
     */
    private String paycode;
    private String username;
    /**
     * Current 1-based page, set to 1 on resume and pull-down, raised on pull-up, and stepped back
     * when that later page fails.
     */
    private int page;
    /**
     * Page count from the latest successful response; pull-up stops requesting once page exceeds
     * it.
     */
    private int totalPages;
    /**
     * Index in order_list of the order most recently opened from the list.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_recipient, container, false);
        // Binding must follow inflation and precede initview, which uses the bound views.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initview();
        return view;
    }

    private void initview() {
        // BOTH enables pull-down and pull-up, and each gesture goes to its own callback below.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from the first page, and requestData treats page 1 as a
                // replacement of the list.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter is raised before the check: with totalPages 3 and page 3, page
                // becomes 4, nothing is requested, and the spinner stops with a no-more toast.
                // page stays above the limit until a pull-down or onResume resets it.
                page++;
                if (page <= totalPages) {
                    requestData(page);
                } else {
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("助手没有更多的该类记录了");
                }
            }
        });
        if (recycler_wait_recipient != null) {
            recycler_wait_recipient.setHasFixedSize(true);
        }
        recycler_wait_recipient.setHasFixedSize(true);
        recycler_wait_recipient.setNestedScrollingEnabled(false);
        // The list's own vertical scrolling is switched off, along with nested scrolling above, so
        // the surrounding pull-to-refresh ScrollView does all the scrolling.
        recycler_wait_recipient.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Member info is fetched as soon as the views are set up; the first order page is
        // requested from onResume instead.
        getPaycode();
    }

    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The body goes through EntryptUtils.decodeServiceData before Gson parses it, and
                // the fields change only when flag is "200".
                PersonInfo personBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), PersonInfo.class);
                if (personBean.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = personBean.getResponse();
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
                // Stops any running refresh animation whether the request succeeded or failed.
                mrefresh.onRefreshComplete();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads the list from page 1.
        page = 1;
        requestData(page);
    }

    /**
     * The page parameter is the page this request asked for; it can differ from the page field by
     * the time the callbacks run, and onError compares the two.
     */
    private void requestData(final int page) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/index");
        // Page size is fixed at 10, and the remaining body values are constant filters sent with
        // every request.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("order_status", "2");
        params.addBodyParameter("order_type", "3");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mrefresh.onRefreshComplete();
                newOrderBean order = new Gson().fromJson(EntryptUtils.decodeServiceData(result), newOrderBean.class);
                // A missing flag, or any flag other than "200", leaves order_list, totalPages and
                // the adapter untouched.
                if (order.getFlag() == null || !order.getFlag().equals("200")) {
                    return;
                }
                // The response's page string is read as the total page count; a non-numeric value
                // makes parseInt throw NumberFormatException.
                totalPages = Integer.parseInt(order.getResponse().getPage());
                // Page 1 takes the response's list object as order_list and later pages append to
                // it, so page 1 must have loaded before any later page arrives.
                if (page == 1) {
                    order_list = order.getResponse().getContent();
                } else {
                    order_list.addAll(order.getResponse().getContent());
                }

                // A new adapter over order_list is built and set on every successful response
                // rather than notifying the existing one.
                orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                    @Override
                    public void onBindViewHolder(ViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        AutoUtils.auto(holder.getConvertView());
                    }

                    @Override
                    public void convert(ViewHolder helper, final newOrderBean.ResponseBean.ContentBean item) {
                        RushBuyCountDownTimerView timer = ((RushBuyCountDownTimerView) helper.getConvertView().findViewById(R.id.time_neworderall));

                        // For the order total, each goods adds its price when is_discount is "1"
                        // and price is positive, and its old_price otherwise; coupon_price is
                        // subtracted at the end. For example, a discounted goods at 80 plus a
                        // non-discounted goods with old_price 50 and a coupon of 10 gives 80 + 50
                        // - 10 = 120.
                        double price = 0;
                        for (int i = 0; i < item.getOrdergoods().size(); i++) {
                            if (item.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(item.getOrdergoods().get(i).getPrice()) > 0) {
                                price += Double.parseDouble(item.getOrdergoods().get(i).getPrice());
                            } else {
                                price += Double.parseDouble(item.getOrdergoods().get(i).getOld_price());
                            }
                        }

                        helper.setText(R.id.tv_neworderall_zong, "共计" + item.getOrdergoods().size() + "件商品  合计:  ¥" + DoubleJiSuan.formatFloatNumber(price - Double.parseDouble(item.getCoupon_price())));
                        helper.setText(R.id.tv_neworderall_ordersn, "订单号:  " + item.getOrder_sn());
                        // The order's index in order_list is captured for the nested goods click
                        // handler below; indexOf returns the first element equal to item.
                        final int pos = order_list.indexOf(item);
                        // The countdown row is hidden, and every order here gets the same fixed
                        // status text.
                        helper.setVisible(R.id.ly_time_neworderall, false);
                        helper.setText(R.id.tv_neworderall_status, "寄存中");
                        // When stop is "1", the first button is shown, and it opens
                        // SelectGoodsActivity for this order with type 1 and butType 1.
                        if (item.getStop().equals("1")) {
                            helper.setVisible(R.id.tv_but1, true);
                            helper.setText(R.id.tv_but1, "永久收藏");
                            helper.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", item.getOrder_id())
                                            .putExtra("type", 1).putExtra("butType", 1));
                                }
                            });
                        } else {
                            helper.setVisible(R.id.tv_but1, false);
                        }
                        // When deliver_goods is "1", the second button is shown with gray text and
                        // the outlined background, and it opens the same screen with butType 2.
                        if (item.getDeliver_goods().equals("1")) {
                            helper.setVisible(R.id.tv_but2, true);
                            helper.setText(R.id.tv_but2, "申请发货");
                            helper.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                            helper.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                            helper.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", item.getOrder_id())
                                            .putExtra("type", 1).putExtra("butType", 2));
                                }
                            });
                        } else {
                            helper.setVisible(R.id.tv_but2, false);
                        }
                        final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods = item.getOrdergoods();

                        // Each order row holds its own goods list with a non-scrolling vertical
                        // layout, so the row grows to fit its goods.
                        RecyclerView recy_neworderall_all = helper.getView(R.id.recy_neworderall_all);

                        if (recy_neworderall_all != null) {
                            recy_neworderall_all.setHasFixedSize(true);
                            recy_neworderall_all.setLayoutManager(new LinearLayoutManager(mContext) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                        }

                        CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> allGoodsAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, ordergoods) {
                            @Override
                            public void onBindViewHolder(ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                AutoUtils.auto(holder.getConvertView());
                            }

                            @Override
                            public void convert(ViewHolder helper, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean item) {
                                ImageView iv_neworderallgoods_pic = (ImageView) helper.getView(R.id.iv_neworderallgoods_pic);
                                ImageLoaderUtils.displayImage(mContext, item.getPicture(), iv_neworderallgoods_pic, R.drawable.tuijian_xiao);
                                helper.setText(R.id.tv_neworderallgoods_name, item.getName());
                                helper.setText(R.id.tv_neworderallgoods_artist, item.getArtist_name());
                                helper.setText(R.id.tv_neworderallgoods_size, item.getSize());
                                helper.setText(R.id.tv_neworderallgoods_price, "¥ " + item.getPrice());

                                // Hides the divider under the last goods entry of the order.
                                if (ordergoods.indexOf(item) == ordergoods.size() - 1) {
                                    helper.setVisible(R.id.view_neworderallgoods_line, false);
                                }
                                helper.setText(R.id.tv_neworderallgoods_give, item.getGoods_status_title());
                            }
                        };
                        recy_neworderall_all.setAdapter(allGoodsAdapter);
                        // Tapping any goods entry opens the detail screen for the enclosing order,
                        // not for that goods.
                        allGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                ((zhiAllOrderActivity) getActivity()).closeScreen();
                                // pos is the enclosing order's index; the goods index passed in
                                // position is ignored.
                                zhiOrderCheckFragment.this.position = pos;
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
                // Tapping an order row records its position and opens DingDanDetailActivity with
                // that order's id under request code 2.
                orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                        ((zhiAllOrderActivity) getActivity()).closeScreen();
                        zhiOrderCheckFragment.this.position = position;
                        Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                        intent.putExtra("order_id", order_list.get(position).getOrder_id());
                        startActivityForResult(intent, 2);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                        return false;
                    }
                });
                // Setting the new adapter rebinds every row, including the nested goods lists.
                recycler_wait_recipient.setAdapter(orderAdapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The counter steps back only when a later page fails while it is still the
                // current page, so the next pull-up asks for that page again. For example, a
                // failed page 3 leaves page at 2 and the next pull-up retries 3; a failure on page
                // 1 leaves the counter alone.
                if (page > 1 && zhiOrderCheckFragment.this.page == page) zhiOrderCheckFragment.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error and stops the refresh animation.
                mrefresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, both the current page and the member info are fetched again.
        if (requestCode == 1) {
            requestData(page);
            getPaycode();
        }
    }

    //  确认收货
    private void confirmReceive(final String order_id) {
        // Unlike the other requests, the raw body here is parsed straight into Info without
        // decodeServiceData.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info bean = new Gson().fromJson(result, Info.class);
                // Flag 401 clears the stored user info through SpUtils, flag 1 reloads the current
                // page, and any other flag shows the server's message as a toast.
                if (bean.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (bean.getFlag() == 1) {
                    requestData(page);
                } else {
                    ToastUtil.toastShort(bean.getMsg());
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

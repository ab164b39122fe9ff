/*
 * Shows a paged list of orders requested with order_status 3 and order_type 3 inside a
 * pull-to-refresh scroll view, and each order row renders its own goods in a nested list. Resuming
 * the fragment or pulling down resets to page 1 and refetches. Pulling up advances the page only
 * while it stays within msu, the page count the server last reported. Each successful response
 * replaces or extends order_list and then rebuilds the whole adapter. Clicking an order, or any of
 * its goods, records the position and opens the detail screen for that order_id. When the view is
 * set up, a separate member-info request fills paycode and username.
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

/**
 * 待收货
 */

public class zhiOrderWaitRecipientFragment extends Fragment {
    /**
     * Orders gathered across loaded pages. The server's list replaces it on page 1 and is appended
     * to it on later pages, so it stays null until the first successful response.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    private List<Order> wait_recipient_list = new ArrayList<>();
    /**
     * Filled by the generated view binding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.recycler_wait_recipient)
    MaxRecyclerView recycler_wait_recipient;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
    private CommonAdapter waitRecipientAdapter;
    /**
     * Set from the member-info response when its flag is "200"; it stays null otherwise.
     */
    private String paycode;//密码
    private String username;
    /**
     * page is the page most recently requested and msu is the total page count from the latest
     * successful response. Pull-up compares the two to decide whether to fetch.
     */
    private int page, msu;
    private Context mContext;
    public static final int TUI_KUAN = 600;
    private String order_id;
    /**
     * Index of the order last opened in the detail screen, set by both the order click and the
     * goods click.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rooView = inflater.inflate(R.layout.fragment_wait_recipient, container, false);
        // Binding has to come before initview, because initview dereferences mrefresh and
        // recycler_wait_recipient straight away.
        ButterKnife.bind(this, rooView);
        // The host activity is kept as the context for adapters, image loading and intents.
        mContext = getActivity();

        initview();
        return rooView;
    }

    private void initview() {
        // BOTH enables pull-down, which reloads, and pull-up, which loads the next page.
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Page 1 makes the success handler replace order_list instead of appending to it.
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                // Example: with msu 3 and page 3 loaded, a pull-up makes page 4, which fails this
                // test, so no request is sent. page is not rolled back here; it keeps counting up
                // until a pull-down or onResume resets it.
                if (page <= msu) {
                    requestData(page);
                } else {
                    // No request runs on this branch, so no onFinished will fire, and the
                    // indicator has to be stopped here.
                    mrefresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }

            }
        });
        if (recycler_wait_recipient != null) {
            recycler_wait_recipient.setHasFixedSize(true);
        }
        recycler_wait_recipient.setHasFixedSize(true);
        // Nested scrolling is disabled and the layout manager refuses vertical scrolling, so the
        // outer PullToRefreshScrollView handles all scrolling and its pull gestures.
        recycler_wait_recipient.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_wait_recipient.setLayoutManager(layoutManager);
        // Member info is fetched once per view creation, and again from onActivityResult.
        getPaycode();
    }

    //获取密码
    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The body is passed through EntryptUtils.decodeServiceData before Gson parses it.
                // A string flag of "200" counts as success, and other flags leave the fields
                // unchanged.
                String datajson = EntryptUtils.decodeServiceData(result);
                PersonInfo info = new Gson().fromJson(datajson, PersonInfo.class);
                if (info.getFlag().equals("200")) {
                    PersonInfo.ResponseBean responseBean = info.getResponse();
                    paycode = responseBean.getPaycode();
                    username = responseBean.getUsername();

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
                // Stops the refresh indicator whatever the outcome, because this request can
                // finish while a pull is in progress.
                mrefresh.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the fragment becomes visible again, including on return
        // from the detail screen.
        page = 1;
        requestData(page);
    }

    /**
     * The parameter page shadows the field. The field is the pagination cursor, and this argument
     * is the page actually sent, which onError compares against the field.
     */
    private void requestData(final int page) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/index");
        // Asks for up to 10 orders per page.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "10");
        // These fixed filters select the order set this list shows.
        params.addBodyParameter("order_status", "3");
        params.addBodyParameter("order_type", "3");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The indicator stops before parsing, so it is cleared even if decoding or parsing
                // throws.
                mrefresh.onRefreshComplete();
                String json = EntryptUtils.decodeServiceData(s);
                newOrderBean bean = new Gson().fromJson(json, newOrderBean.class);


                // Only a string flag of "200" counts as success; any other flag leaves the list
                // and adapter untouched.
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    // The response's page field is the total page count and is parsed with
                    // Integer.parseInt, which throws on a non-numeric value.
                    msu = Integer.parseInt(bean.getResponse().getPage());

                    // Page 1 takes the server's list as is; later pages append to the list already
                    // held.
                    if (page == 1) {
                        order_list = bean.getResponse().getContent();
                    } else {
                        order_list.addAll(bean.getResponse().getContent());
                    }
                    // A new adapter is built for every successful response and set at the end of
                    // this block. That replaces the previous adapter and rebinds all rows from the
                    // top.
                    orderAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext, R.layout.new_order_item, order_list) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // AutoUtils rescales each row's layout on every bind, so recycled
                            // views are scaled too.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {

                            RushBuyCountDownTimerView timerView = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

                            // Each goods item adds its price if is_discount is "1" and the price
                            // is above 0; otherwise it adds old_price. coupon_price is then
                            // subtracted. Example: price 80 discounted, plus old_price 50 not
                            // discounted, gives 130; coupon 10 leaves 120, shown as "120.00". A
                            // non-numeric string throws NumberFormatException.
                            double oldmoney = 0;
                            for (int i = 0; i < order.getOrdergoods().size(); i++) {
                                if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1") && Double.parseDouble(order.getOrdergoods().get(i).getPrice()) > 0) {
                                    oldmoney += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
                                } else {
                                    oldmoney += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
                                }
                            }
                            holder.setText(R.id.tv_neworderall_zong, "共计" + order.getOrdergoods().size() + "件商品" + "  合计:  " + "¥" + DoubleJiSuan.formatFloatNumber(oldmoney - Double.parseDouble(order.getCoupon_price())));
                            holder.setText(R.id.tv_neworderall_ordersn, "订单号:" + "  " + order.getOrder_sn());
                            // indexOf matches the first equal element, so pos is that order's
                            // index in order_list. The goods click handler below uses it.
                            final int pos = order_list.indexOf(order);
                            // The countdown row is always hidden in this list.
                            holder.setVisible(R.id.ly_time_neworderall, false);

                            //订单状态
                            switch (Integer.parseInt(order.getOrder_status())) {
                                /*待发货*/
                                case 2:
                                    holder.setText(R.id.tv_neworderall_status, "待发货");
                                    // A stop value of "1" shows tv_but1, which opens
                                    // SelectGoodsActivity with butType 1. A deliver_goods value of
                                    // "1" shows tv_but2, which opens it with butType 2. Both pass
                                    // type 1 and the order_id.
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        // Hiding is needed because row views are recycled and
                                        // could otherwise keep a button from another order.
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    break;
                                /*已发出*/
                                case 3:
                                    holder.setText(R.id.tv_neworderall_status, "已发货");
                                    // Same button rules as status 2; only the status text above
                                    // differs.
                                    if (order.getStop().equals("1")) {
                                        holder.setVisible(R.id.tv_but1, true);
                                        holder.setText(R.id.tv_but1, "永久收藏");
                                        holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 1));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but1, false);
                                    }
                                    if (order.getDeliver_goods().equals("1")) {
                                        holder.setVisible(R.id.tv_but2, true);
                                        holder.setText(R.id.tv_but2, "申请发货");
                                        holder.setTextColor(R.id.tv_but2, mContext.getResources().getColor(R.color.tv_gray));
                                        holder.setTextColorRes(R.id.tv_but2, mContext.getResources().getDrawable(R.drawable.xian_yuan));
                                        holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mContext.startActivity(new Intent(mContext, SelectGoodsActivity.class).putExtra("order_id", order.getOrder_id()).putExtra("type", 1).putExtra("butType", 2));
                                            }
                                        });
                                    } else {
                                        holder.setVisible(R.id.tv_but2, false);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Captured as final so the nested adapter can find the last item when
                            // hiding its divider.
                            final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goods_list = order.getOrdergoods();
                            final RecyclerView recy_goods_list = (RecyclerView) holder.getView(R.id.recy_neworderall_all);

                            // The goods list gets a layout manager that cannot scroll vertically,
                            // so each order row grows to fit all its goods.
                            if (recy_goods_list != null) {
                                recy_goods_list.setHasFixedSize(true);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                recy_goods_list.setLayoutManager(layoutManager);
                            }
                            // A nested adapter is created for each order bind, and it shows that
                            // order's goods.
                            CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> commonAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>(mContext, R.layout.new_order_goods, goods_list) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                @Override
                                public void convert(ViewHolder holder10, newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goodsBean) {
                                    final ImageView iv_goods = (ImageView) holder10.getView(R.id.iv_neworderallgoods_pic);

                                    // tuijian_xiao is shown as the placeholder while the picture
                                    // loads.
                                    ImageLoaderUtils.displayImage(mContext, goodsBean.getPicture(), iv_goods, R.drawable.tuijian_xiao);


                                    holder10.setText(R.id.tv_neworderallgoods_name, goodsBean.getName());
                                    holder10.setText(R.id.tv_neworderallgoods_artist, goodsBean.getArtist_name());
                                    holder10.setText(R.id.tv_neworderallgoods_size, goodsBean.getSize());
                                    holder10.setText(R.id.tv_neworderallgoods_price, "¥ " + goodsBean.getPrice());

                                    // Hides the divider under the last goods item. indexOf relies
                                    // on equals, so the first equal element decides the position.
                                    if (goods_list.indexOf(goodsBean) == goods_list.size() - 1) {
                                        holder10.setVisible(R.id.view_neworderallgoods_line, false);
                                    }
                                    holder10.setText(R.id.tv_neworderallgoods_give, goodsBean.getGoods_status_title());

                                }
                            };
                            recy_goods_list.setAdapter(commonAdapter);
                            // Clicking a goods item opens the same detail screen as clicking its
                            // order, using pos captured at bind time.
                            commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position2) {
                                    ((zhiAllOrderActivity) getActivity()).closeScreen();
                                    zhiOrderWaitRecipientFragment.this.position = pos;
                                    Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                                    intent.putExtra("order_id", order_list.get(pos).getOrder_id());
                                    // Request code 2 is passed to startActivityForResult.
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });
                        }
                    };

                    //跳转到详情页
                    orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            ((zhiAllOrderActivity) getActivity()).closeScreen();
                            // position is the adapter position, which matches order_list because
                            // the adapter is built on that same list.
                            zhiOrderWaitRecipientFragment.this.position = position;
                            Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                            intent.putExtra("order_id", order_list.get(position).getOrder_id());
                            startActivityForResult(intent, 2);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    // Installing the adapter here replaces any earlier one, so the list shows the
                    // merged order_list.
                    recycler_wait_recipient.setAdapter(orderAdapter);

                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Rolls back a failed pull-up so it can be retried, but only if no newer request
                // has moved the field. Example: page 3 fails while the field is still 3, so the
                // field becomes 2 and the next pull-up asks for 3 again. A failed page 1 stays at
                // 1.
                if (page > 1 && zhiOrderWaitRecipientFragment.this.page == page) zhiOrderWaitRecipientFragment.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the indicator never stays spinning.
                mrefresh.onRefreshComplete();
            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload, and it reloads the current page (not page 1) as
        // well as member info.
        if (requestCode == 1) {
            requestData(page);
            getPaycode();
        }

    }

    //确认收货
    private void confirmReceive(String order_id) {
        // Posts the order_id to confirm receipt of that order.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/confirmReceive");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The result is parsed without decodeServiceData, and its flag is numeric: 401
                // clears the stored user info, 1 reloads the current page, and any other value
                // shows the server message.
                Info info = new Gson().fromJson(result, Info.class);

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

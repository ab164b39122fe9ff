/*
 * Lists refunded business orders in a pull-to-refresh scroll view, one page at a time, using
 * order_status 2. page holds the next page to request and pages holds the total reported by the
 * server. A pull down resets page to 1, so the next response replaces the list. A pull up appends
 * the next page until page passes pages. The adapter wraps the clients list directly, so each
 * response edits that list and then notifies the adapter.
 */
package com.solvaro.taoyibao.aboutapp.mine;


import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.ClientBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 业务订单：已退（order_status 2），和已付款页同一个接口
 */
public class BusinessRefundedFragment extends Fragment {
    PullToRefreshScrollView mscrollview;
    MaxRecyclerView refreshableView;
    /**
     * Next page to fetch. It advances only after a successful response, so a failed request is
     * retried with the same page.
     */
    private int page = 1;
    /**
     * The adapter reads this same list object, so it is cleared and refilled, never replaced.
     */
    private List<ClientBean.Response.Client> clients = new ArrayList<>();
    /**
     * Stays 0 until the first successful response, so a pull up before then stops with the
     * no-more-data toast.
     */
    private int pages;//总页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_payed, container, false);
        mscrollview = (PullToRefreshScrollView) view.findViewById(R.id.mscrollview);
        refreshableView = (MaxRecyclerView) view.findViewById(R.id.refreshableView);
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the list moves with the outer pull-to-refresh scroll view
        // instead of scrolling on its own.
        refreshableView.setNestedScrollingEnabled(false);
        refreshableView.setAdapter(new CommonAdapter<ClientBean.Response.Client>(getActivity(), R.layout.client_item_layout, clients) {
            @Override
            public void convert(ViewHolder holder, ClientBean.Response.Client client) {
                // An empty field keeps its label and drops the value. A missing realname shows the
                // unverified-user text instead.
                holder.setText(R.id.client_order_sn, TextUtils.isEmpty(client.getOrder_sn()) ? "订单编号：" : "订单编号:" + client.getOrder_sn());
                holder.setText(R.id.client_name, TextUtils.isEmpty(client.getRealname()) ? "下单人：未实名用户" : "下单人:" + client.getRealname());
                holder.setText(R.id.client_phone, TextUtils.isEmpty(client.getUsername()) ? "手机号:" : "手机号:" + client.getUsername());
                holder.setText(R.id.client_order_time, TextUtils.isEmpty(client.getAdd_time()) ? "下单时间:" : "下单时间:" + client.getAdd_time());
                holder.setText(R.id.client_money, TextUtils.isEmpty(client.getTotal_price()) ? "总金额:" : "总金额：" + "¥" + client.getTotal_price());
                holder.setImageResource(R.id.client_order_status_iv, R.drawable.client_refunded);
            }
        });
        // BOTH enables pulling down to reload and pulling up to load more.
        mscrollview.setMode(PullToRefreshBase.Mode.BOTH);
        mscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with pages 3, page reaches 4 after the third page loads, so the next
                // pull up stops here without sending a request.
                if (page > pages) {
                    // Ended by hand, because no request runs here whose onFinished would end it.
                    mscrollview.onRefreshComplete();
                    ToastUtil.toastShort("没有更多数据了");
                } else {
                    initData();
                }
            }
        });
        initData();
        return view;
    }

    private void initData() {
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/clientOrderList");
        params.addBodyParameter("p", "" + page);
        params.addBodyParameter("order_status", "2");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ClientBean clientBean = new Gson().fromJson(result, ClientBean.class);
                if (clientBean.getFlag() != null && clientBean.getFlag().equals("200")) {
                    pages = clientBean.getResponse().getPage();
                    // The first page replaces the old rows; later pages are appended.
                    if (page == 1) {
                        clients.clear();
                    }
                    if (clientBean.getResponse().getOrders() != null) {
                        clients.addAll(clientBean.getResponse().getOrders());
                    }
                    refreshableView.getAdapter().notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and after error, so the pull indicator stops either way.
                mscrollview.onRefreshComplete();
            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of client orders requested with order_status "1", each row
 * marked with the paid icon. initview enables both pull directions and loads the first page.
 * initData sends the page and the status filter. On a response whose flag is "200" it stores the
 * response, sets up the RecyclerView, builds the adapter for page 1 or passes later rows to
 * updateRes, and advances page. Pull-down restarts at page 1 with an empty list; pull-up is
 * skipped with a toast once page passes the last response's page count.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * A simple {@link Fragment} subclass.
 */
public class BusinessPayedFragment extends Fragment {
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @BindView(R.id.refreshableView)
    MaxRecyclerView refreshableView;
    /**
     * Next page to request. Pull-down resets it, and it is bumped only after a "200" response, so
     * a failed page is asked for again.
     */
    private int page = 1;
    /**
     * Replaced by each successful page's orders; the page-1 adapter is built on the list held at
     * that moment.
     */
    List<ClientBean.Response.Client> clients = new ArrayList<>();
    /**
     * Null until the first success, and while it is null pull-up always sends a request.
     */
    private ClientBean.Response response;
    /**
     * Built on every page-1 success; the null check on pull-down covers the time before that.
     */
    CommonAdapter adapter;
    public BusinessPayedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business_payed, container, false);
        ButterKnife.bind(this,view);
        initview();
        return view;
    }

    private void initview() {
        mscrollview.setMode(PullToRefreshBase.Mode.BOTH);
        mscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                // Clearing and notifying makes the old rows disappear while page 1 reloads.
                clients.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Past the server's page count only a toast; no request is sent.
                if (response != null && page > response.getPage()) {
                    // Example: a last response with a page count of 2 and page at 3 after two
                    // loads gives 3 > 2, so this toast shows. The indicator is closed here because
                    // no request will close it.
                    ToastUtil.toastShort("没有更多数据了");
                    mscrollview.onRefreshComplete();
                    return;
                }
                initData();
            }
        });
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/clientOrderList");
        params.addBodyParameter("p", "" + page);
        // Asks the server only for status "1", and the row binder below shows the paid icon for
        // every row without checking status.
        params.addBodyParameter("order_status","1");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ClientBean clientBean = new Gson().fromJson(result, ClientBean.class);
                // Only flag "200" counts; any other value skips the update, and page stays as it
                // was.
                if (clientBean.getFlag() != null && clientBean.getFlag().equals("200")) {
                    response = clientBean.getResponse();
                    clients = response.getOrders();
                    // The layout manager and the list flags are reapplied on every success, not
                    // just on page 1.
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    refreshableView.setLayoutManager(manager);
                    refreshableView.setHasFixedSize(true);
                    refreshableView.setNestedScrollingEnabled(false);
                    // Page 1 covers both the first load and each pull-down, so every reload starts
                    // a new adapter.
                    if (page == 1) {
                        adapter = new CommonAdapter<ClientBean.Response.Client>(getActivity(), R.layout.client_item_layout, clients) {
                            @Override
                            public void convert(ViewHolder holder, ClientBean.Response.Client client) {
                                // Empty fields show only their label; an empty name shows a fixed
                                // placeholder, and the amount is prefixed with ¥.
                                holder.setText(R.id.client_order_sn,TextUtils.isEmpty(client.getOrder_sn())?"订单编号：":"订单编号:"+client.getOrder_sn());
                                holder.setText(R.id.client_name,TextUtils.isEmpty(client.getRealname())?"下单人：未实名用户":"下单人:"+client.getRealname());
                                holder.setText(R.id.client_phone,TextUtils.isEmpty(client.getUsername())?"手机号:":"手机号:"+client.getUsername());
                                holder.setText(R.id.client_order_time,TextUtils.isEmpty(client.getAdd_time())?"下单时间:":"下单时间:"+client.getAdd_time());
                                holder.setText(R.id.client_money,TextUtils.isEmpty(client.getTotal_price())?"总金额:":"总金额："+"¥"+client.getTotal_price());
                                // No status check here, so every row gets the paid icon.
                                holder.setImageResource(R.id.client_order_status_iv,R.drawable.client_payed);
                            }
                        };
                        refreshableView.setAdapter(adapter);
                    } else {
                        adapter.updateRes(clients);
                    }
                    // page now names the next page for pull-up to request.
                    page++;
                }
                // Reached on non-200 flags too, so the indicator never stays open after a reply.
                mscrollview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // page is left unchanged, so the next pull retries the same page.
                ToastUtil.toastShort("加载失败，请稍后重试");
                mscrollview.onRefreshComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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

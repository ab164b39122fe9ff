/*
 * Shows one client's orders as a paged list inside a pull-to-refresh scroll view, as the first
 * page of ClientOrderActivity. initview wires the pull gestures and starts the first load.
 * initData sends the current page number and the host activity's user_id. On an accepted reply,
 * its callback either builds the adapter (page 1) or passes the rows to updateRes, then advances
 * page. Pull-down resets page to 1 and empties the list before reloading, while pull-up asks for
 * the next page unless the last reply rules that out. These callbacks share their state through
 * the page, clients, response and adapter fields.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ClientAllOrderFragment extends Fragment {


    private ClientOrderActivity activity;
    private PullToRefreshScrollView pull_to_recyclerview;
    private RecyclerView refreshableView;
    /**
     * Next page to request. It starts at 1 and rises by one after each reply whose flag is "200".
     * For example, the first load asks for p=1 and leaves page at 2.
     */
    private int page = 1;
    List<ClientBean.Response.Client> clients = new ArrayList<>();
    /**
     * Null until a reply with flag "200" arrives, so the pull-up check lets requests through
     * before then.
     */
    private ClientBean.Response response;
    CommonAdapter adapter;

    public ClientAllOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_all_order, container, false);
        initview(view);
        return view;
    }

    private void initview(View view) {
        // The host must be ClientOrderActivity or this cast throws. Its user_id is read on every
        // request.
        activity = (ClientOrderActivity) getActivity();
        pull_to_recyclerview = (PullToRefreshScrollView) view.findViewById(R.id.mscrollview);
        refreshableView = (RecyclerView) view.findViewById(R.id.refreshableView);
        refreshableView.setHasFixedSize(true);
        // Scrolling is left to the enclosing pull-to-refresh ScrollView that wraps this list.
        refreshableView.setNestedScrollingEnabled(false);

        pull_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                // Clears the list and notifies the adapter before the reload request is sent.
                clients.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // response holds the last successful reply. When page is past its page count, only
                // the toast shows and no request is sent.
                if (response != null && page > response.getPage()) {
                    ToastUtil.toastShort("没有更多数据了");
                    // Stops the pull-up indicator even though no request was made.
                    pull_to_recyclerview.onRefreshComplete();
                    return;
                }
                initData();
            }

        });
        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/member/clientOrder");
        requestParams.addBodyParameter("user_id", activity.user_id);
        requestParams.addBodyParameter("p", page + "");
        // The reply arrives asynchronously. page was read while building the request and only
        // changes in onSuccess.
        HttpUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ClientBean clientBean = new Gson().fromJson(result, ClientBean.class);
                // If the flag is missing or is not "200", no state changes and only the indicator
                // is stopped below. The next pull-up then asks for the same page again.
                if (clientBean.getFlag() != null && clientBean.getFlag().equals("200")) {
                    response = clientBean.getResponse();
                    // clients is replaced by this reply's orders, not appended to.
                    clients = response.getOrders();
                    // Page 1 (the first load, or after a pull-down) gets a fresh layout manager
                    // and adapter built on this reply's list. Later pages go to updateRes on the
                    // adapter created then.
                    if (page == 1) {
                        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        adapter = new CommonAdapter<ClientBean.Response.Client>(getActivity(), R.layout.client_item_layout, clients) {
                            @Override
                            public void convert(ViewHolder holder, ClientBean.Response.Client res) {
                                // Each line shows only its label when the value is empty or null.
                                // An empty real name shows fixed fallback text instead.
                                holder.setText(R.id.client_order_sn, TextUtils.isEmpty(res.getOrder_sn()) ? "订单编号：" : "订单编号:" + res.getOrder_sn());
                                holder.setText(R.id.client_name, TextUtils.isEmpty(res.getRealname()) ? "下单人：未实名用户" : "下单人:" + res.getRealname());
                                holder.setText(R.id.client_phone, TextUtils.isEmpty(res.getUsername()) ? "手机号:" : "手机号:" + res.getUsername());
                                holder.setText(R.id.client_order_time, TextUtils.isEmpty(res.getAdd_time()) ? "下单时间:" : "下单时间:" + res.getAdd_time());
                                holder.setText(R.id.client_money, TextUtils.isEmpty(res.getTotal_price()) ? "总金额:" : "总金额：¥" + res.getTotal_price());
                                // Status "7" gets the client_refunded icon. Any other value, or
                                // null, gets client_payed.
                                if (res.getOrder_status() != null && res.getOrder_status().equals("7")) {
                                    holder.setImageResource(R.id.client_order_status_iv, R.drawable.client_refunded);
                                } else {
                                    holder.setImageResource(R.id.client_order_status_iv, R.drawable.client_payed);
                                }
                            }
                        };
                        refreshableView.setAdapter(adapter);
                    } else {
                        adapter.updateRes(clients);
                    }
                    page++;
                }
                pull_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("加载失败，请稍后重试");
                pull_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}

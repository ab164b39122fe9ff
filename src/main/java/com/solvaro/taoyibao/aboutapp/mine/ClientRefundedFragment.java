/*
 * Shows a paged, pull-to-refresh list of client orders requested with order_status "2", each row
 * marked with the refunded icon. initview wires pull-down (reset to page 1 and clear) and pull-up
 * (load the next page unless past the response's page count) to initData. initData posts user_id
 * and page, parses the reply with Gson, and on flag "200" either builds the adapter for page 1 or
 * hands later pages to updateRes, then advances page. page, response and clients are shared
 * between the refresh listener and the request callback.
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

/**
 * 订单退款退货
 */

public class ClientRefundedFragment extends Fragment {

    /**
     * Set in initview by casting the host, so the host must be a ClientOrderActivity or the cast
     * throws; initData reads its user_id.
     */
    private ClientOrderActivity activity;
    private PullToRefreshScrollView pull_to_recyclerview;
    private RecyclerView refreshableView;
    CommonAdapter adapter;
    /**
     * Last successful response; its getPage() caps pull-up loading. It stays null until the first
     * success, so a pull-up before then always sends a request.
     */
    private ClientBean.Response response;
    /**
     * Next page to request: starts at 1, reset by pull-down, and incremented only after a "200"
     * reply.
     */
    private int page = 1;
    /**
     * Reassigned to each successful response's order list, so the clear() on pull-down empties the
     * latest page's list, not a running total.
     */
    List<ClientBean.Response.Client> clients = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_refunded, container, false);
        initview(view);
        return view;
    }

    private void initview(View view) {
        activity = (ClientOrderActivity) getActivity();
        pull_to_recyclerview= (PullToRefreshScrollView) view.findViewById(R.id.mscrollview);
        refreshableView = (RecyclerView) view.findViewById(R.id.refreshableView);
        refreshableView.setHasFixedSize(true);
        // With nested scrolling off, the outer pull-to-refresh scroll view does the scrolling for
        // the list.
        refreshableView.setNestedScrollingEnabled(false);
        // BOTH turns on both pull directions, so both callbacks below can fire.
        pull_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to page 1 before the request makes onSuccess rebuild the adapter
                // instead of calling updateRes.
                page=1;
                clients.clear();
                if (adapter!=null) adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: the server reports 3 pages, so after page 3 loads page is 4 and 4 > 3,
                // which shows the toast and sends no request. onRefreshComplete is still needed to
                // end the pull animation.
                if (response!=null&&page>response.getPage()){
                    ToastUtil.toastShort("没有更多数据了");
                    pull_to_recyclerview.onRefreshComplete();
                    return;
                }
                initData();
            }
        });
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/member/clientOrder");
        params.addBodyParameter("user_id",activity.user_id);
        params.addBodyParameter("p",page+"");
        params.addBodyParameter("order_status","2");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ClientBean bean = new Gson().fromJson(result, ClientBean.class);
                // Any other flag leaves page, the list and the adapter unchanged, but still ends
                // the refresh below.
                if (bean.getFlag()!=null&&bean.getFlag().equals("200")){
                    response = bean.getResponse();
                    clients = response.getOrders();
                    // Each page-1 load creates a fresh layout manager and adapter, replacing any
                    // from an earlier refresh; later pages rely on the adapter made here.
                    if (page==1){
                        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        adapter = new CommonAdapter<ClientBean.Response.Client>(getActivity(),R.layout.client_item_layout,clients) {
                            @Override
                            public void convert(ViewHolder holder, ClientBean.Response.Client client) {
                                // Each line shows only its label when the field is empty,
                                // otherwise the label plus the value; an empty real name shows the
                                // unverified-user text instead.
                                holder.setText(R.id.client_order_sn, TextUtils.isEmpty(client.getOrder_sn())?"订单编号：":"订单编号"+":"+client.getOrder_sn());
                                holder.setText(R.id.client_name, TextUtils.isEmpty(client.getRealname())?"下单人：未实名用户":"下单人:"+client.getRealname());
                                holder.setText(R.id.client_phone, TextUtils.isEmpty(client.getUsername())?"手机号:":"手机号:"+client.getUsername());
                                holder.setText(R.id.client_order_time, TextUtils.isEmpty(client.getAdd_time())?"下单时间:":"下单时间:"+client.getAdd_time());
                                holder.setText(R.id.client_money, TextUtils.isEmpty(client.getTotal_price())?"总金额:":"总金额："+"¥"+client.getTotal_price());
                                // Every row gets the same refunded status icon, whatever the order
                                // data.
                                holder.setImageResource(R.id.client_order_status_iv,R.drawable.client_refunded);
                            }
                        };
                        refreshableView.setAdapter(adapter);
                    }else {
                        adapter.updateRes(clients);
                    }
                    // Advanced only after success, so the next pull-up retries a page that did not
                    // load.
                    page++;
                }
                // Ends the refresh animation whether or not the flag was "200".
                pull_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // page is left unchanged on failure, and ending the refresh lets the user pull
                // again.
                ToastUtil.toastShort("网络请求失败");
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

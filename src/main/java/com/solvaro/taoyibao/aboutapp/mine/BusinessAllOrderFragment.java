/*
 * Shows a paged, pull-to-refresh list of client orders fetched from the clientOrderList endpoint
 * with no status filter. initview turns on both pull directions and fires the first initData. Each
 * initData sends the current page number. On a response whose flag is "200" it stores the
 * response, builds the RecyclerView adapter on page 1 or hands the new rows to updateRes on later
 * pages, then advances page. Pull-down resets page to 1 and empties the list; pull-up loads again
 * only while page has not passed the last response's page count. Success, non-200 and error
 * replies all end the refresh animation.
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
public class BusinessAllOrderFragment extends Fragment {
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @BindView(R.id.refreshableView)
    MaxRecyclerView refreshableView;
    /**
     * Next page number to request. It starts at 1, is reset to 1 by pull-down, and goes up by one
     * only after a response with flag "200", so a failed or rejected load asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Rows of the latest response. On success this is replaced by that page's orders rather than
     * appended to, and on page 1 it is the list the new adapter is built from.
     */
    List<ClientBean.Response.Client> clients = new ArrayList<>();
    /**
     * Last successful response, read by pull-up to compare page against its page count; it stays
     * null until the first success, and while null pull-up always sends a request.
     */
    private ClientBean.Response response;
    /**
     * Created on each page-1 success and null before that, which is why pull-down checks it for
     * null.
     */
    CommonAdapter adapter;

    public BusinessAllOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business_all_order, container, false);
        // Binding has to happen before initview, which uses mscrollview at once.
        ButterKnife.bind(this,view);
        initview();
        return view;
    }

    private void initview() {
        // BOTH enables pull-down to reload from the start and pull-up to fetch the next page.
        mscrollview.setMode(PullToRefreshBase.Mode.BOTH);
        mscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                // Emptying the list and notifying the adapter clears the rows on screen while page
                // 1 is fetched again.
                clients.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is the next page to load: past the server's page count only a toast.
                if (response == null || page <= response.getPage()) {
                    // Example: with getPage() returning 3, page is 4 after the third page loads,
                    // so 4 <= 3 fails and the toast branch runs instead.
                    initData();
                } else {
                    ToastUtil.toastShort("没有更多数据了");
                    // No request runs on this branch, so the indicator has to be closed here or it
                    // would stay visible.
                    mscrollview.onRefreshComplete();
                }
            }
        });
        initData();
    };

    private void initData() {
        // Only the page number is sent, as parameter p; no order_status filter is added, unlike
        // the paid tab.
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/clientOrderList");
        params.addBodyParameter("p", "" + page);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // A non-null flag equal to "200" is the only success case; any other flag leaves
                // page, response and the list untouched.
                ClientBean clientBean = new Gson().fromJson(result, ClientBean.class);
                if (clientBean.getFlag() != null && clientBean.getFlag().equals("200")) {
                    response = clientBean.getResponse();
                    clients = response.getOrders();
                    // The RecyclerView is set up and a fresh adapter attached only on page 1,
                    // which covers both the first load and every pull-down reload; later pages
                    // reuse that adapter.
                    if (page == 1) {
                        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        refreshableView.setHasFixedSize(true);
                        refreshableView.setNestedScrollingEnabled(false);
                        adapter = new CommonAdapter<ClientBean.Response.Client>(getActivity(), R.layout.client_item_layout, clients) {
                            @Override
                            public void convert(ViewHolder holder, ClientBean.Response.Client client) {
                                // Each text line shows its label alone when the field is empty and
                                // label plus value otherwise; an empty name shows a fixed
                                // placeholder instead, and the amount gets a ¥ prefix.
                                holder.setText(R.id.client_order_sn,TextUtils.isEmpty(client.getOrder_sn())?"订单编号：":"订单编号:"+client.getOrder_sn());
                                holder.setText(R.id.client_name,TextUtils.isEmpty(client.getRealname())?"下单人：未实名用户":"下单人:"+client.getRealname());
                                holder.setText(R.id.client_phone,TextUtils.isEmpty(client.getUsername())?"手机号:":"手机号:"+client.getUsername());
                                holder.setText(R.id.client_order_time,TextUtils.isEmpty(client.getAdd_time())?"下单时间:":"下单时间:"+client.getAdd_time());
                                holder.setText(R.id.client_money,TextUtils.isEmpty(client.getTotal_price())?"总金额:":"总金额："+"¥"+client.getTotal_price());
                                // Status icon rule: "1" and "8" set no image, "7" and "14" show
                                // the refunded icon, and any other status shows the paid icon. For
                                // example, "14" takes the refunded branch and "3" takes the paid
                                // one.
                                if (!client.getOrder_status().equals("1")&&!client.getOrder_status().equals("8")){
                                    if (client.getOrder_status().equals("7")||client.getOrder_status().equals("14")){
                                        holder.setImageResource(R.id.client_order_status_iv,R.drawable.client_refunded);
                                    }else {
                                        holder.setImageResource(R.id.client_order_status_iv,R.drawable.client_payed);
                                    }
                                }
                            }
                        };
                        refreshableView.setAdapter(adapter);
                    }else {
                        adapter.updateRes(clients);
                    }
                    // This is the only place page is incremented, after a success, so page always
                    // names the next page to fetch.
                    page++;
                }
                // Called whether or not the flag was "200", so the refresh indicator ends either
                // way.
                mscrollview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("====onError===");
                // page is left unchanged on failure, so the next pull-up retries the same page.
                ToastUtil.toastShort("加载失败");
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

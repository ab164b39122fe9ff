/*
 * Lists either the user's clients or franchisees, chosen by the "joiner" extra, in a
 * pull-to-refresh RecyclerView loaded page by page from the myClient endpoint. initview reads the
 * extra, sets the title, and wires pull-down (restart at page 1) and pull-up (load the next page
 * unless past the last one) to initCustomerData. Each successful reply appends its users to
 * datas_list, builds the adapter on page 1 or refreshes it otherwise, and then advances page, so
 * page always names the next page to fetch. In client mode a tapped row opens ClientOrderActivity
 * for that user.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.MineCustomersListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 我的客户和加盟商界面
 */
public class MineCostomersActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pull_to_recyclerview)
    PullToRefreshRecyclerView pull_to_recyclerview;
    /**
     * 0, the default when the extra is missing, selects clients and 1 selects franchisees. This
     * value picks the title, adds is_joiner to the request, shows the commission line and decides
     * whether rows react to taps; any other value leaves the title text unchanged.
     */
    private int joiner;
    private Context mcontext;
    private RecyclerView refreshableView;
    private CommonAdapter madapter;
    private List<MineCustomersListBean.Response.MineCustomersItem> datas_list = new ArrayList<>();
    /**
     * Next page to request. It is raised only after a successful load, so a failed request is
     * retried with the same number.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_costomers);
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        mcontext = MineCostomersActivity.this;
        Intent intent = getIntent();
        joiner = intent.getIntExtra("joiner", 0);
        if (joiner == 0) {
            title.setText("我的客户");
        } else if (joiner == 1) {
            title.setText("我的加盟商");
        }

        refreshableView = pull_to_recyclerview.getRefreshableView();
        pull_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarting at page 1 makes the next success build a fresh adapter instead of
                // calling updateRes.
                page = 1;
                datas_list.clear();
                if (madapter != null) {
                    madapter.notifyDataSetChanged();
                }
                initCustomerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // After page 3 loads, page is 4. If the last reply's getPage() is 3, then 4 > 3,
                // so no request is sent and the header is closed. Before any successful reply,
                // response is null and the request always goes out.
                if (response != null && page > response.getPage()) {
                    ToastUtil.toastShort("没有更多数据了");
                    pull_to_recyclerview.onRefreshComplete();
                    return;
                }
                initCustomerData();
            }
        });

        initCustomerData();
    }

    /**
     * Response body of the last successful reply, read by the pull-up check.
     */
    MineCustomersListBean.Response response;

    private void initCustomerData() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/member/myClient");
        // is_joiner is sent only in franchisee mode; client mode sends only the page number.
        if (joiner == 1)
            params.addBodyParameter("is_joiner", joiner + "");
        params.addParameter("p", page);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                MineCustomersListBean customersListBean = new Gson().fromJson(result, MineCustomersListBean.class);
                // A missing flag counts as failure, and spaces around the flag are ignored.
                if (customersListBean.getFlag() != null && customersListBean.getFlag().trim().equals("200")) {
                    response = customersListBean.getResponse();
                    datas_list.addAll(response.getUsers());
                    refreshableView.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        // On page 1 the layout manager and adapter are created over datas_list.
                        // Later pages pass the grown list to updateRes instead of replacing the
                        // adapter.
                        refreshableView.setLayoutManager(new LinearLayoutManager(mcontext));
                        refreshableView.setHasFixedSize(true);
                        refreshableView.setNestedScrollingEnabled(false);
                        madapter = new CommonAdapter<MineCustomersListBean.Response.MineCustomersItem>(mcontext, R.layout.mine_customers_item, datas_list) {
                            @Override
                            public void convert(ViewHolder holder, MineCustomersListBean.Response.MineCustomersItem data) {
                                // An empty field shows only its label, with two exceptions: the
                                // name falls back to an unverified-user text, and the order count
                                // shows 0单.
                                holder.setText(R.id.real_name, TextUtils.isEmpty(data.getRealname()) ? "姓名：未实名用户" : "姓名:" + data.getRealname());
                                holder.setText(R.id.user_phone, TextUtils.isEmpty(data.getUsername()) ? "手机号：" : "手机号：" + data.getUsername());
                                holder.setText(R.id.reg_time, TextUtils.isEmpty(data.getReg_time()) ? "注册时间：" : "注册时间：" + data.getReg_time());
                                holder.setText(R.id.totol_money, TextUtils.isEmpty(data.getTotal_account()) ? "总金额：" : "总金额：¥" + data.getTotal_account());
                                holder.setText(R.id.order_num, TextUtils.isEmpty(data.getTotal_order()) ? "0单" : data.getTotal_order() + "单");
                                // The commission line is visible only in franchisee mode. Because
                                // rows are recycled, it is hidden explicitly in the other mode.
                                if (joiner == 1) {
                                    holder.setVisible(R.id.totol_com, true);
                                    holder.setText(R.id.totol_com, TextUtils.isEmpty(data.getTotal_com()) ? "提成：" : "提成：¥" + data.getTotal_com());
                                } else {
                                    holder.setVisible(R.id.totol_com, false);
                                }
                            }
                        };
                        refreshableView.setAdapter(madapter);
                    } else {
                        madapter.updateRes(datas_list);
                    }
                    // The click listener is set again after every successful page. Only client
                    // mode opens ClientOrderActivity with the row's user id, and long clicks are
                    // not consumed.
                    madapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object itemData, int position) {
                            if (joiner == 0) {
                                Intent intent = new Intent(mcontext, ClientOrderActivity.class);
                                intent.putExtra("client_id", datas_list.get(position).getUser_id());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object itemData, int position) {
                            return false;
                        }
                    });
                    page++;
                } else {
                    ToastUtil.toastShort(customersListBean.getMsg());
                    // A non-200 flag shows the server's message and hides the whole list,
                    // including rows from earlier pages.
                    refreshableView.setVisibility(View.GONE);
                }
                // The header is closed here and in onError, because onFinished does nothing.
                pull_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                pull_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.go_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

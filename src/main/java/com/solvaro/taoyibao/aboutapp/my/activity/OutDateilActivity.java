/*
 * Shows a paged list of withdrawal records fetched from the server, with pull-down to reload page
 * 1 and pull-up to load the next page. The page field is the cursor shared by the refresh listener
 * and requestAcountDetailsListData, while msu holds the page count from the last successful
 * response and caps pull-up loading. Each response is decoded with EntryptUtils and parsed by
 * Gson. On flag "200" it either replaces or extends accountdetail_list before a fresh adapter is
 * attached, and an empty list swaps the scroll view for the empty-state layout.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.OutDateBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OutDateilActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_outde_list)
    PullToRefreshScrollView ly_outde_list;
    @BindView(R.id.ly_outde_null)
    LinearLayout ly_outde_null;
    @BindView(R.id.sy_outde_fl)
    RecyclerView sy_outde_fl;
    private Context mContext;
    /**
     * One-based page cursor. Pull-down resets it to 1 and pull-up raises it, and onError lowers it
     * again when the matching request fails.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. The server's list replaces it for page 1, and later pages are
     * appended to it.
     */
    private List<OutDateBean.ResponseBean.ContentBean> accountdetail_list = new ArrayList<>();
    private CommonAdapter<OutDateBean.ResponseBean.ContentBean> adapter;
    private RecyclerView correct_recycler;
    /**
     * Page count from the last successful response. It is 0 until then, so a pull-up before the
     * first load only completes the refresh and shows the toast.
     */
    private int msu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_dateil);
        ButterKnife.bind(this);
        title.setText("提现记录");
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        mContext = this;
        // BOTH enables both the pull-down and the pull-up gestures, which go to the two callbacks
        // of OnRefreshListener2 below.
        ly_outde_list.setMode(PullToRefreshBase.Mode.BOTH);
        ly_outde_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestAcountDetailsListData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter is raised before it is checked against msu. For example, with msu =
                // 3 and page = 3 the counter becomes 4, which is over the limit, so no request is
                // sent.
                page++;
                if (page <= msu) {
                    requestAcountDetailsListData(page);
                } else {
                    // This call is needed here because no request runs on this path, so nothing
                    // else would stop the refresh indicator.
                    ly_outde_list.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        // The initial load always starts at page 1.
        page = 1;
        requestAcountDetailsListData(page);

    }

    /**
     * 提现记录列表
     */
    private void requestAcountDetailsListData(final int page) {
        // The page parameter shadows the field. The callbacks capture this value, so onError can
        // tell whether the field still points at the page this request asked for.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/withdrawCashList");
        // The page number is sent as the form field p, as a decimal string.
        params.addBodyParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultSring) {
                // Stops the pull indicator as soon as data arrives. onFinished repeats this for
                // the error and cancel paths.
                ly_outde_list.onRefreshComplete();
                // The body goes through EntryptUtils.decodeServiceData first, so the raw string is
                // never handed to Gson directly.
                String result = EntryptUtils.decodeServiceData(resultSring);
                Gson gson = new Gson();
                OutDateBean outDateBean = gson.fromJson(result, OutDateBean.class);
                // Any flag other than "200", including a missing one, leaves the list and the
                // views unchanged.
                if (outDateBean.getFlag() != null && outDateBean.getFlag().equals("200")) {
                    // Page 1 replaces the list with the response's own list object, and later
                    // pages append to it. For example, page 2 with 10 rows added to 10 existing
                    // rows gives 20.
                    if (page == 1) {
                        accountdetail_list = outDateBean.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(outDateBean.getResponse().getContent());
                    }
                    // Refreshed on every success, so the pull-up limit follows the server's
                    // current page count.
                    msu = outDateBean.getResponse().getPage();
                    if (accountdetail_list != null && accountdetail_list.size() > 0) {
                        ly_outde_list.setVisibility(View.VISIBLE);
                        ly_outde_null.setVisibility(View.GONE);
                        // A new layout manager and a new adapter are built over the whole list on
                        // each success, so the RecyclerView redraws from the first row.
                        sy_outde_fl.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter = new CommonAdapter<OutDateBean.ResponseBean.ContentBean>(mContext, R.layout.account_item_layout, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, final OutDateBean.ResponseBean.ContentBean accountDetail) {
                                holder.setText(R.id.income_name, TextUtils.isEmpty(accountDetail.getTitle()) ? "" : accountDetail.getTitle());
                                // An empty balance shows nothing; otherwise the balance is shown
                                // after a label.
                                holder.setText(R.id.income_result, TextUtils.isEmpty(accountDetail.getBalance()) ? "" : "余额：" + accountDetail.getBalance());
                                holder.setText(R.id.income_time, accountDetail.getTime());
                                // Types 1, 3, 4 and 6 show the spend as a credit with a plus sign,
                                // and type 2 shows it as a debit with a minus sign. Any other type
                                // sets no amount text.
                                if (accountDetail.getTypes() == 1
                                        || accountDetail.getTypes() == 3
                                        || accountDetail.getTypes() == 4
                                        || accountDetail.getTypes() == 6) {
                                    holder.setText(R.id.income_money, TextUtils.isEmpty(accountDetail.getSpend()) ? "" : "+" + "¥ " + accountDetail.getSpend());
                                } else if (accountDetail.getTypes() == 2) {
                                    holder.setText(R.id.income_money, TextUtils.isEmpty(accountDetail.getSpend()) ? "" : "-" + "¥ " + accountDetail.getSpend());
                                }
                                // Tapping a row opens WalletDateitemActivity with the record's id
                                // as the "id" extra.
                                holder.setOnClickListener(R.id.lin_walletdateitem, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mContext, WalletDateitemActivity.class).putExtra("id", accountDetail.getId()));
                                    }
                                });
                            }
                        };
                        sy_outde_fl.setAdapter(adapter);
                    } else {
                        ly_outde_list.setVisibility(View.GONE);
                        ly_outde_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls the cursor back only for a failed later page that is still the latest one
                // requested. For example, if page 2 fails while the field is 2, it returns to 1
                // and the next pull-up asks for page 2 again. Failures on page 1 and stale
                // responses leave the cursor alone.
                if (page > 1 && OutDateilActivity.this.page == page) OutDateilActivity.this.page--;
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the indicator is
                // stopped on every path.
                ly_outde_list.onRefreshComplete();
            }
        });
    }

    /**
     * Only the back icon is routed here, through OutDateilActivity_ViewBinding, and it closes the
     * screen.
     */
    @OnClick({R.id.go_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.go_back) {
            finish();
        }
    }
}

/*
 * Shows the user's account income and spending records as a paged list that can be filtered to
 * all, income-only or spending-only entries. onCreate wires the pull-to-refresh view and starts
 * the first load. Pulls, filter taps and that first load all go through
 * requestAcountDetailsListData, which posts the filter and page number and fills the list from the
 * response. The fields types, page and msu are shared between the click handlers, the refresh
 * listener and the HTTP callbacks. Each callback compares its own request values against these
 * fields, so a late reply for an old filter or page is thrown away.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Intent;
import android.graphics.Color;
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
import com.solvaro.taoyibao.aboutapp.my.activity.WalletDateitemActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.NewAccountBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WalletDateilActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.go_back)
    ImageView go_back;

    @BindView(R.id.ly_walide_null)
    LinearLayout ly_walide_null;

    @BindView(R.id.ly_walide_list)
    PullToRefreshScrollView ly_walide_list;

    @BindView(R.id.ly_walide_screen)
    LinearLayout ly_walide_screen;

    @BindView(R.id.ly_walidescreen_all)
    LinearLayout ly_walidescreen_all;
    @BindView(R.id.tv_walidescreen_all)
    TextView tv_walidescreen_all;
    @BindView(R.id.iv_walidescreen_all)
    ImageView iv_walidescreen_all;
    @BindView(R.id.ly_walidescreen_out)
    LinearLayout ly_walidescreen_out;
    @BindView(R.id.tv_walidescreen_out)
    TextView tv_walidescreen_out;
    @BindView(R.id.iv_walidescreen_out)
    ImageView iv_walidescreen_out;
    @BindView(R.id.ly_walidescreen_in)
    LinearLayout ly_walidescreen_in;
    @BindView(R.id.tv_walidescreen_in)
    TextView tv_walidescreen_in;
    @BindView(R.id.iv_walidescreen_in)
    ImageView iv_walidescreen_in;

    private RecyclerView correct_recycler;

    private WalletDateilActivity mContext;

    private boolean isShow;// ture 表示已经显示

    /**
     * An empty string means no filter, and the request then leaves out the types parameter
     * entirely.
     */
    private String types = "";// 1收入，2 支出

    private  int page = 1;// 获取账户余额明细的页码
    /**
     * Set from the response's page count on every successful load; pull-up only sends a request
     * while page <= msu.
     */
    private int msu;// 总页数

    @BindView(R.id.sy_walide_fl)
    RecyclerView sy_walide_fl;

    /**
     * The rows shown by the adapter: a page-1 response replaces this list, and later pages are
     * appended to it.
     */
    private List<NewAccountBean.ResponseBean.ContentBean> accountdetail_list;

    private CommonAdapter<NewAccountBean.ResponseBean.ContentBean> sadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_dateil);

        ButterKnife.bind(this);

        title.setText("收支明细");
        save.setVisibility(View.VISIBLE);
        save.setText("筛选");
        // The filter panel starts hidden, and isShow must stay in step with its visibility because
        // the filter button toggles on that flag.
        ly_walide_screen.setVisibility(View.GONE);
        isShow = false;

        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(save, 60, 60, 60, 60);

        mContext = this;
        types = "";

        // BOTH enables pull-down (reload from page 1) and pull-up (load the next page).
        ly_walide_list.setMode(PullToRefreshBase.Mode.BOTH);
        ly_walide_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                requestAcountDetailsListData(types, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is advanced before the request; onError and onCancelled step it back if
                // that request fails. Example: with msu = 3 and page = 3, a pull-up makes page 4,
                // which is over 3, so no request is sent.
                page++;
                if(page <= msu){
                    requestAcountDetailsListData(types, page);
                }else{
                    // Without this call the pull-up indicator would keep showing as refreshing,
                    // because no request will complete it.
                    ly_walide_list.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }

            }
        });

        // First load: no filter (types is "") and page 1.
        requestAcountDetailsListData(types, page);

    }

    // 用户账户明细列表
    private void requestAcountDetailsListData(final String types, final int page) {

        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Member/moneyList");
        // A null or empty filter sends no types parameter, so the server is asked for all records.
        if( types != null && !types.equals("")){
            params.addBodyParameter("types", types);
        }
        params.addBodyParameter("version", "1");
        params.addBodyParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh indicator is closed before the stale check, so it stops even when
                // the result is discarded.
                ly_walide_list.onRefreshComplete();

                // A later page that no longer matches the current filter or page is ignored.
                if (page != 1 && (page != WalletDateilActivity.this.page
                        || !TextUtils.equals(types, WalletDateilActivity.this.types))) {
                    // Example: page 2 of the unfiltered list is in flight when the user taps the
                    // spending filter, which sets page = 1 and types = "2". The page-2 reply
                    // arrives with page 2 ≠ 1, so it is dropped. Page-1 replies always pass this
                    // check.
                    return;
                }

                // The body goes through EntryptUtils.decodeServiceData before Gson parses it. Only
                // flag "200" updates the screen; any other flag leaves the list as it was, with no
                // message shown.
                NewAccountBean bean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), NewAccountBean.class);
                if(bean.getFlag() != null && bean.getFlag().equals("200")){
                    msu = bean.getResponse().getPage();

                    if(page == 1){
                        accountdetail_list = bean.getResponse().getContent();
                    }else{
                        accountdetail_list.addAll(bean.getResponse().getContent());
                    }

                    // A null or empty list swaps the list view for the empty-state layout.
                    if( accountdetail_list != null && accountdetail_list.size() > 0){
                        ly_walide_list.setVisibility(View.VISIBLE);
                        ly_walide_null.setVisibility(View.GONE);

                        // 定义一个线性布局管理器
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                            // Returning false stops the RecyclerView from scrolling on its own,
                            // leaving all vertical scrolling to the enclosing pull-to-refresh
                            // ScrollView.
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        // 设置布局管理器
                        sy_walide_fl.setLayoutManager(mLayoutManager);

                        // A new adapter over the whole accumulated list is built on every
                        // successful load, so appended pages are shown by rebinding everything.
                        sadapter = new CommonAdapter<NewAccountBean.ResponseBean.ContentBean>(mContext, R.layout.account_item_layout, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, final NewAccountBean.ResponseBean.ContentBean accountDetail) {

                                holder.setText(R.id.income_name,
                                        TextUtils.isEmpty(accountDetail.getName()) ? "" : accountDetail.getName());
                                holder.setText(R.id.income_result,
                                        TextUtils.isEmpty(accountDetail.getBalance()) ? "" : "余额：" + accountDetail.getBalance());
                                holder.setText(R.id.income_time, accountDetail.getAdd_time());

                                // The sign is picked by which amount is nonzero. Example: spend
                                // "12.50" with income "0.00" shows "-¥ 12.50", and the reverse
                                // shows "+¥ ...". If both are "0.00" or both are nonzero, neither
                                // branch sets the amount text.
                                if(!accountDetail.getSpend().equals("0.00") && accountDetail.getIncome().equals("0.00")){
                                    holder.setText(R.id.income_money,
                                            TextUtils.isEmpty(accountDetail.getSpend()) ? "" : "-¥ " + accountDetail.getSpend());
                                }else if(accountDetail.getSpend().equals("0.00") && !accountDetail.getIncome().equals("0.00")){
                                    holder.setText(R.id.income_money,
                                            TextUtils.isEmpty(accountDetail.getIncome()) ? "" : "+¥ " + accountDetail.getIncome());
                                }

                                // Tapping a row opens the detail screen and passes the record id
                                // under the extra key "id".
                                holder.setOnClickListener(R.id.lin_walletdateitem, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(
                                                new Intent(mContext,WalletDateitemActivity.class)
                                                        .putExtra("id", accountDetail.getId())
                                        );
                                    }
                                });

                            }

                        };
                        sy_walide_fl.setAdapter(sadapter);

                    }else{
                        ly_walide_list.setVisibility(View.GONE);
                        ly_walide_null.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the indicator is
                // closed in every outcome.
                ly_walide_list.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Rolls back the pre-increment from pull-up so the next pull-up asks for the same
                // page again. Example: page 3 is cancelled, page drops back to 2, and the next
                // pull-up requests 3. It only rolls back if page has not changed since the request
                // was sent.
                if (page > 1 && WalletDateilActivity.this.page == page) WalletDateilActivity.this.page--;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (page > 1 && WalletDateilActivity.this.page == page) WalletDateilActivity.this.page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

        });
    }

    /**
     * One handler serves every bound click, dispatching on the clicked view's id.
     */
    @OnClick({R.id.go_back,R.id.save,R.id.view_wallet1
                ,R.id.ly_walidescreen_out, R.id.ly_walidescreen_all, R.id.ly_walidescreen_in})
    public void onClick(View view) {
        switch (view.getId()) {// 返回
            case R.id.go_back:
                this.finish();
                break;
            case R.id.save:// 筛选
                // The filter button toggles the panel, with isShow recording its current state.
                if(isShow){
                    ly_walide_screen.setVisibility(View.GONE);
                    isShow = false;
                }else{
                    ly_walide_screen.setVisibility(View.VISIBLE);
                    isShow = true;
                }

                // The empty-state layout is hidden whenever the panel is toggled, so the two do
                // not show together.
                ly_walide_null.setVisibility(View.GONE);

                break;

            case R.id.view_wallet1:// 任意点击其他区域这时筛选界面消失

                ly_walide_screen.setVisibility(View.GONE);
                isShow = false;

                break;
            case R.id.ly_walidescreen_all:// 全部
                // The chosen option gets the dark text color and its check icon; the other two get
                // grey text and no icon.
                tv_walidescreen_all.setTextColor(Color.parseColor("#3a3a3a"));
                tv_walidescreen_out.setTextColor(Color.parseColor("#b0afb0"));
                tv_walidescreen_in.setTextColor(Color.parseColor("#b0afb0"));

                iv_walidescreen_all.setVisibility(View.VISIBLE);
                iv_walidescreen_out.setVisibility(View.GONE);
                iv_walidescreen_in.setVisibility(View.GONE);

                // types and page are reset before the request, so replies still in flight for the
                // old filter fail the stale check in onSuccess.
                types = "";
                page = 1;
                requestAcountDetailsListData(types, page);

                ly_walide_screen.setVisibility(View.GONE);
                isShow = false;

                break;
            case R.id.ly_walidescreen_out:// 支出

                tv_walidescreen_all.setTextColor(Color.parseColor("#b0afb0"));
                tv_walidescreen_out.setTextColor(Color.parseColor("#3a3a3a"));
                tv_walidescreen_in.setTextColor(Color.parseColor("#b0afb0"));

                iv_walidescreen_all.setVisibility(View.GONE);
                iv_walidescreen_out.setVisibility(View.VISIBLE);
                iv_walidescreen_in.setVisibility(View.GONE);

                // "2" is the spending filter, matching the meaning recorded on the types field.
                types = "2";
                page = 1;
                requestAcountDetailsListData(types, page);

                ly_walide_screen.setVisibility(View.GONE);
                isShow = false;

                break;
            case R.id.ly_walidescreen_in:// 收入

                tv_walidescreen_all.setTextColor(Color.parseColor("#b0afb0"));
                tv_walidescreen_out.setTextColor(Color.parseColor("#b0afb0"));
                tv_walidescreen_in.setTextColor(Color.parseColor("#3a3a3a"));

                iv_walidescreen_all.setVisibility(View.GONE);
                iv_walidescreen_out.setVisibility(View.GONE);
                iv_walidescreen_in.setVisibility(View.VISIBLE);

                // "1" is the income filter.
                types = "1";
                page = 1;
                requestAcountDetailsListData(types, page);

                ly_walide_screen.setVisibility(View.GONE);
                isShow = false;

                break;
        }
    }
}

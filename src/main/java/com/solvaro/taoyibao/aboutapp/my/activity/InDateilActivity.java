/*
 * Shows the user's recharge records as a paged list inside a pull-to-refresh scroll view. onCreate
 * binds the views and sets up the listeners: pull-down reloads page 1 and pull-up fetches the next
 * page. It then loads page 1. requestAcountDetailsListData posts the page number and decodes the
 * reply before Gson parses it. The result either replaces the list (page 1) or is appended to it,
 * and the method then rebuilds the adapter or shows the empty layout. page and msu are shared by
 * the listener and the callback: page is the last requested page, and msu is the page count the
 * server last reported.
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
import com.solvaro.taoyibao.bean.NewInDateilBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * des:充值记录
 */
public class InDateilActivity extends BaseActy {
    private Context mContext;
    /**
     * Last requested page. It starts at 1 and is set back to 1 on every pull-down.
     */
    private int page = 1;
    @BindView(R.id.ly_intde_list)
    RecyclerView ly_intde_list;
    @BindView(R.id.scroll_intde_list)
    PullToRefreshScrollView scroll_intde_list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_intde_null)
    LinearLayout ly_intde_null;
    private CommonAdapter<NewInDateilBean.ResponseBean.ContentBean> sadapter;
    private RecyclerView correct_recycler;
    /**
     * Page count from the latest successful reply. It stays 0 until then, so a pull-up before the
     * first reply makes no request.
     */
    private int msu;
    @BindView(R.id.go_back)
    ImageView go_back;

    /**
     * 交易记录列表
     */
    private List<NewInDateilBean.ResponseBean.ContentBean> accountdetail_list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_dateil);
        ButterKnife.bind(this);
        title.setText("充值记录");
        // Enlarges go_back's touch area by 100 on each side so the small back icon is easier to
        // hit.
        DisplayUtil.expandViewTouchDelegate(go_back,100,100,100,100);
        mContext = this;

        // 设置模式
        scroll_intde_list.setMode(PullToRefreshBase.Mode.BOTH);

        // 设置监听
        scroll_intde_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestAcountDetailsListData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                // Example: with msu = 3 and page 3 loaded, a pull-up makes page 4. That fails this
                // check, so no request is sent.
                if (page <=msu) {
                    requestAcountDetailsListData(page);
                } else {
                    // No request runs in this branch, so the pull-up indicator has to be closed
                    // here.
                    scroll_intde_list.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");

                }
            }
        });
        page = 1;
        requestAcountDetailsListData(page);
    }

    /**
     * pages is final so the callback can compare it with the current page field after the reply
     * arrives.
     */
    private void requestAcountDetailsListData(final int pages) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/rechargeList");
        // The page number is sent as the string form field "p".
        params.addBodyParameter("p", pages+"");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                scroll_intde_list.onRefreshComplete();
                Gson gson = new Gson();
                // Gson parses the text returned by EntryptUtils.decodeServiceData rather than the
                // raw result.
                NewInDateilBean inDateilBean = gson.fromJson(EntryptUtils.decodeServiceData(result), NewInDateilBean.class);
                // Only flag "200" changes the list and views. Checking for null first keeps equals
                // from being called on null.
                if (inDateilBean.getFlag() != null && inDateilBean.getFlag().equals("200")) {
                    // Page 1 replaces the list with the reply's content. Later pages append to it,
                    // so the list holds every page loaded so far.
                    if (pages == 1) {
                        accountdetail_list = inDateilBean.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(inDateilBean.getResponse().getContent());
                    }
                    // Updated on every success, so the pull-up limit follows the server's latest
                    // count.
                    msu= inDateilBean.getResponse().getPage();

                    // A null or empty list hides the scroll view and shows the empty layout
                    // instead.
                    if (accountdetail_list != null && accountdetail_list.size() > 0) {
                        scroll_intde_list.setVisibility(View.VISIBLE);
                        ly_intde_null.setVisibility(View.GONE);
                        // The layout manager and adapter are rebuilt on each success and cover the
                        // whole accumulated list, since page 1 may have replaced the list object.
                        ly_intde_list.setLayoutManager(new LinearLayoutManager(mContext));
                        sadapter = new CommonAdapter<NewInDateilBean.ResponseBean.ContentBean>(mContext, R.layout.account_item_layout, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, final NewInDateilBean.ResponseBean.ContentBean accountDetail) {
                                holder.setText(R.id.income_name, TextUtils.isEmpty(accountDetail.getTitle()) ? "" : accountDetail.getTitle());
                                // An empty balance leaves the field blank instead of showing the
                                // label alone.
                                holder.setText(R.id.income_result, TextUtils.isEmpty(accountDetail.getBalance()) ? "" : "余额：" + accountDetail.getBalance());
                                holder.setText(R.id.income_time, accountDetail.getTime());

                                // Only records with types 5 show an amount, prefixed "+¥ ". Every
                                // other type shows blank.
                                if (accountDetail.getTypes() == 5) {
                                    holder.setText(R.id.income_money, TextUtils.isEmpty(accountDetail.getIncome()) ? "" : "+¥ " + accountDetail.getIncome());
                                } else {
                                    holder.setText(R.id.income_money, "");
                                }

                                holder.setOnClickListener(R.id.lin_walletdateitem, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens WalletDateitemActivity with the record's id as the
                                        // "id" extra.
                                        startActivity(new Intent(mContext, WalletDateitemActivity.class).putExtra("id", accountDetail.getId()));

                                    }
                                });

                            }
                        };
                        ly_intde_list.setAdapter(sadapter);
                    } else {
                        scroll_intde_list.setVisibility(View.GONE);
                        ly_intde_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // If a next-page request fails while it is still the latest, page steps back so
                // the next pull-up asks for the same page again. Example: page 3 fails while page
                // is 3, so page becomes 2 and the next pull-up requests 3.
                if (pages > 1 && page == pages) page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, so the indicator also closes when
                // onSuccess is not reached.
                scroll_intde_list.onRefreshComplete();
            }
        });
    }


    /**
     * Bound to go_back only. The default branch ignores any other id.
     */
    @OnClick({R.id.go_back})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回事件
            case R.id.go_back:
                this.finish();
                break;
            default:
                break;
        }

    }

}

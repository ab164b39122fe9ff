/*
 * Shows a paged list of notices inside a pull-to-refresh scroll view and opens NoticeDateActivity
 * for a tapped notice. initComment posts the page number with a page size of 10 and parses the
 * JSON into NoticelistBean. It stores the total page count in sum and either replaces the list
 * (page 1) or extends accountdetail_list, then sets a new Com1Adapter over the list. Pull down
 * resets page to 1; pull up advances page only while it is below sum. The field page is shared by
 * the listeners, the request callbacks and the rollback in onError.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.support.Com1Adapter;
import com.solvaro.taoyibao.bean.NoticelistBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class NoticeListActivity extends BaseActy {

    @BindView(R.id.notice_refresh) PullToRefreshScrollView notice_refresh;
    @BindView(R.id.recycler_notice) RecyclerView recycler_notice;
    @BindView(R.id.title) TextView title;

    private Context mContext;

    /**
     * Total page count from the last successful response; it is 0 until then, so a pull up before
     * any success stays on page 1 and shows the no-more toast.
     */
    private int sum;
    private Com1Adapter<NoticelistBean.ResponseBean.ContentBean> sadapter;
    private List<NoticelistBean.ResponseBean.ContentBean> accountdetail_list = new ArrayList<>();
    /**
     * Last requested page; initComment receives a copy, and onError lowers this field again on
     * failure.
     */
    private int page;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("公告列表");

        initview();
        page=1;
        initComment(page);
    }

    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            // The list never scrolls by itself; it moves only as part of the enclosing
            // PullToRefreshScrollView.
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_notice.setLayoutManager(layoutManager);
        // BOTH enables pull down (reload page 1) and pull up (next page).
        notice_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        notice_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                initComment(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with sum=3 and page=3 no request is sent. page is raised before the
                // request and lowered again if that request fails.
                if (page<sum){
                    page++;
                    initComment(page);
                }else {
                    notice_refresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的公告了");
                }
            }
        });
    }

    private void initComment(int page) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/index/noticeList");
        params.addBodyParameter("size", "10");
        // The page number is sent as a decimal string.
        params.addBodyParameter("p", page+"");
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) {
                Logger.json(result);
                // Completed first, so the refresh indicator stops even when the flag is not "200".
                notice_refresh.onRefreshComplete();
                NoticelistBean noticelistBean = new Gson().fromJson(result, NoticelistBean.class);
                if (noticelistBean.getFlag().equals("200")) {
                    // The server returns the page count as a string, parsed here into sum.
                    sum=Integer.parseInt(noticelistBean.getResponse().getPage());
                    // Page 1 starts the list; later pages are appended to it.
                    if (page == 1) accountdetail_list = noticelistBean.getResponse().getContent() != null ? noticelistBean.getResponse().getContent() : new ArrayList<NoticelistBean.ResponseBean.ContentBean>(); else accountdetail_list.addAll(noticelistBean.getResponse().getContent());
                    if(accountdetail_list!=null&&accountdetail_list.size()>0){
                        // A fresh adapter is built on every non-empty load, appended pages
                        // included, so the RecyclerView is bound again from the top.
                        sadapter = new Com1Adapter<NoticelistBean.ResponseBean.ContentBean>(mContext, R.layout.notice_list_item, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, final NoticelistBean.ResponseBean.ContentBean accountDetail, final int postion) {
                                holder.setText(R.id.tv_noticeitem_title, accountDetail.getTitle());//公告标题
                                holder.setText(R.id.tv_noticeitem_date, accountDetail.getDate());//公告日期
                                holder.setOnClickListener(R.id.ly_noticeitem_item, new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        // Clicks are ignored when the captured position is no
                                        // longer inside accountdetail_list, which a pull down can
                                        // replace with a shorter page.
                                        if (postion < accountdetail_list.size()) {
                                            startActivity(new Intent(mContext, NoticeDateActivity.class).putExtra("id", accountDetail.getId()));
                                        }
                                    }
                                });
                            }
                        };
                        recycler_notice.setAdapter(sadapter);
                    }
                } else {
                    ToastUtil.toastShort(noticelistBean.getMsg());
                }
            }

            @Override public void onError(Throwable ex, boolean isOnCallback) {
                notice_refresh.onRefreshComplete();
                // The parameter page shadows the field. Example: a pull up raises the field from 2
                // to 3; if that request fails, the field goes back to 2. A failed page 1 leaves it
                // at 1.
                if (page > 1) NoticeListActivity.this.page = page - 1;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override public void onFinished() {

            }
        });
    }

    @OnClick(R.id.go_back) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back: finish(); break;
        }
    }
}

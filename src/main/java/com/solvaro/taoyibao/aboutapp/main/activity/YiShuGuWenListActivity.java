/*
 * Shows a paged list of art advisors fetched over HTTP, where each row opens a detail screen with
 * that entry's link. The first page is loaded once in onCreate by iniExpertList, which on success
 * also builds the layout manager and adapter over the shared datas list. Later pages come from
 * refreshData, triggered by the pull-to-refresh layout. Pull-down clears datas and resets mPage to
 * 1. Pull-up increments mPage. Both append the response to datas and notify the adapter if one
 * exists.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.ExpertList;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class YiShuGuWenListActivity extends BaseSecondLevelActy {
    private Context mContext;
    /**
     * Shared by both loaders, the adapter and the click handler; emptied in iniExpertList and on
     * pull-down, and only ever appended to on success.
     */
    List<ExpertList.ResponseBean> datas = new ArrayList<>();
    /**
     * Stays null until iniExpertList succeeds, which is why refreshData checks it before
     * notifying.
     */
    private CommonAdapter mAdapter;
    @BindView(R.id.recycler_artist_list)
    RecyclerView mRecyclerArtistList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Page number sent as the "p" parameter: 1 at start and after pull-down, raised by each
     * pull-up, and lowered again when a later page fails.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_shu_gu_wen_list);
        mContext = this;
        ButterKnife.bind(this);
        setToolbarTitle("艺术顾问");
        // Must be set before iniExpertList, which reads it when building its request.
        mPage = 1;
        iniExpertList();
        refresh();
    }

    /**
     * Wires the refresh layout's header, enables pull-up loading, and routes both gestures into
     * refreshData with the page adjusted first.
     */
    private void refresh() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        mRefresh.setHeaderView(headerView);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setPureScrollModeOn(false);
        mRefresh.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //refresh
                datas.clear();
                // The list is emptied and redrawn before the request goes out, so old rows vanish
                // even if the request fails.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mPage = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //load more
                mPage++;
                // mPage is raised before the call so the request asks for the next page; onError
                // lowers it again.
                refreshData();
            }

        });
    }

    private void refreshData() {
        startProgressDialog("正在加载...");
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/expertMoreList");
        params.addBodyParameter("p", mPage + "");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ExpertList expertList = new Gson().fromJson(result, ExpertList.class);
                // Only a flag of "200" counts as success; any other flag shows the server's
                // message and leaves datas unchanged.
                if (expertList.getFlag().equals("200")) {
                    // Results are appended, so a pull-down relies on onRefresh having cleared
                    // datas first.
                    datas.addAll(expertList.getResponse());
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.toastShort(expertList.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Example: pull-up moves mPage from 2 to 3 and the request fails, so mPage returns
                // to 2 and the next pull-up asks for page 3 again; page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
                // onFinished runs after success or error and does not know which gesture started
                // the load, so it ends both the refreshing and loading-more states.
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    /**
     * First load only: the layout manager and adapter are created inside the success branch, so if
     * this request fails, later loads fill datas without an adapter to show it.
     */
    private void iniExpertList() {
        startProgressDialog("正在加载...");
        if (datas != null) {
            datas.clear();
        }
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/expertMoreList");
        params.addBodyParameter("p", mPage + "");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ExpertList expertList = new Gson().fromJson(result, ExpertList.class);
                if (expertList.getFlag().equals("200")) {
                    datas.addAll(expertList.getResponse());
                    if (mRecyclerArtistList != null) {
                        mRecyclerArtistList.setHasFixedSize(true);
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerArtistList.setLayoutManager(manager);
                    // The adapter is built over datas itself, which lets the later appends plus
                    // notifyDataSetChanged show new rows.
                    mAdapter = new CommonAdapter<ExpertList.ResponseBean>(mContext,R.layout.item_artist_list, datas) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // AutoUtils.auto runs after the default binding to rescale the row's
                            // views.
                            AutoUtils.auto(holder.getConvertView());
                        }
                        @Override
                        public void convert(ViewHolder holder, ExpertList.ResponseBean responseBean) {
                            RoundImageView roundImageView = (RoundImageView) holder.getView(R.id.iv_artist_pic);
                            ImageLoaderUtils.displayImage(mContext, responseBean.getPicture(), roundImageView, R.drawable.tuijian);
                            holder.setText(R.id.tv_artist_name, responseBean.getName());
                            holder.setText(R.id.tv_artist_des, responseBean.getDescription());
                        }
                    };
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent = new Intent(mContext, ArtistDetailActivity.class);
                            // position indexes datas directly, so the click reads the same list
                            // the adapter displays.
                            intent.putExtra("link", datas.get(position).getLink());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            // Returning false leaves long presses unconsumed.
                            return false;
                        }
                    });
                    mRecyclerArtistList.setAdapter(mAdapter);
                } else {
                    ToastUtil.toastShort(expertList.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No page rollback here, because this load always runs with mPage at 1.
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Only the progress dialog is closed, since this load is not started by a refresh
                // gesture.
                stopProgressDialog();
            }
        });
    }
}

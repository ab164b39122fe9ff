/*
 * Shows a paged, vertically scrolling list of artists fetched from the server, with
 * pull-to-refresh and load-more. onCreate sets page 1 and runs initArtistList for the first page,
 * which builds the layout manager, the adapter and the item click handler once a response arrives,
 * then wires the refresh layout. Later pulls go through refreshData, which reuses the adapter and
 * either replaces or appends to the shared datas list. mPage, datas and mAdapter are shared by
 * both request paths, and refreshData falls back to initArtistList while mAdapter is still null.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.solvaro.taoyibao.bean.ArtistList;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ArtistListActivity extends BaseSecondLevelActy {
    private Context           mContext;
    private CommonAdapter     mAdapter;
    /**
     * 1-based page number sent as the p parameter: refresh resets it to 1, load-more adds 1, and a
     * failed load-more steps it back.
     */
    private int               mPage;
    @BindView(R.id.recycler_artist_list)
    RecyclerView      mRecyclerArtistList;
    /**
     * Backing list handed to the adapter by reference; both request paths change it in place and
     * then redraw, and item clicks read from it by position.
     */
    List<ArtistList.ResponseBean> datas = new ArrayList<>();
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_list);
        mContext = this;
        ButterKnife.bind(this);
        setToolbarTitle("艺术家");
        mPage = 1;
        // The first page is requested before the refresh listener is attached; refresh() only
        // configures the layout and loads nothing itself.
        initArtistList();
        refresh();
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        final SinaRefreshView sinaHeadView = new SinaRefreshView(mContext);
        mRefresh.setHeaderView(sinaHeadView);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setPureScrollModeOn(false);
        mRefresh.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //数据请求
                mPage = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more only advances the page, and refreshData appends whenever mPage is
                // above 1, so successive load-mores after the first page request p=2, then p=3.
                mPage += 1;
                refreshData();
            }
        });
    }


    /**
     * 刷新动作
     */
    private void refreshData() {
        // Until a first request has succeeded there is no adapter, so a pull stops both spinners,
        // resets to page 1 and reruns the full initial load; a load-more at that point loses its
        // increment.
        if (mAdapter == null) {
            mPage = 1;
            mRefresh.finishLoadmore();
            mRefresh.finishRefreshing();
            initArtistList();
            return;
        }
        startProgressDialog("正在加载...");
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Index/artistMoreList");
        params.addBodyParameter("p", mPage + "");
        params.addBodyParameter("version", 1 + "");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ArtistList artistList = new Gson().fromJson(result, ArtistList.class);
                if (artistList.getFlag().equals("200")) {
                    // Page 1 replaces the list and any higher page appends, e.g. 10 rows followed
                    // by a page-2 reply of 10 gives 20.
                    if (mPage == 1) {
                        datas.clear();
                    }
                    datas.addAll(artistList.getResponse());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShort(artistList.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is not lowered.
                if (mPage > 1) {
                    mPage -= 1;
                }
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs once the request ends, whatever the outcome, so the dialog and both refresh
                // animations are stopped after success and error alike.
                stopProgressDialog();
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }
        });
    }

    /**
     * Loads page mPage from scratch and, on a "200" flag, sets up the whole RecyclerView; each
     * success replaces mAdapter with a new adapter over the same datas list.
     */
    private void initArtistList() {
        startProgressDialog("正在加载...");
        // Cleared before the request so that a rerun triggered from refreshData does not keep old
        // rows.
        if (datas != null) {
            datas.clear();
        }
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Index/artistMoreList");
        params.addBodyParameter("p", mPage + "");
        params.addBodyParameter("version", 1 + "");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ArtistList artistList = new Gson().fromJson(result, ArtistList.class);
                if (artistList.getFlag().equals("200")) {
                    datas.addAll(artistList.getResponse());
                    if (mRecyclerArtistList != null) {
                        // A fixed size lets RecyclerView skip re-measuring itself when only item
                        // contents change.
                        mRecyclerArtistList.setHasFixedSize(true);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    mRecyclerArtistList.setLayoutManager(layoutManager);
                    // convert fills one row: the artist picture through the image loader with a
                    // placeholder drawable, then the name and description.
                    mAdapter = new CommonAdapter<ArtistList.ResponseBean>(mContext, R.layout.item_artist_list, datas) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder,position);
                            // Rescales the row's views for the screen on every bind, after the
                            // base class has bound the row.
                            AutoUtils.auto(holder.getConvertView());
                        }
                        @Override
                        public void convert(ViewHolder holder, ArtistList.ResponseBean o) {
                            RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_artist_pic);
                            ImageLoaderUtils.displayImage(mContext, o.getPicture(), imageView, R.drawable.tuijian);
                            holder.setText(R.id.tv_artist_name, o.getName());
                            holder.setText(R.id.tv_artist_des, o.getDescription());
                        }
                    };
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent = new Intent(mContext, ArtistDetailActivity.class);
                            // position indexes datas directly, so it must match the list's
                            // contents at tap time; the detail screen gets the artist link and
                            // isArtist set to true.
                            intent.putExtra("link", datas.get(position).getLink());
                            intent.putExtra("isArtist",true);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });

                    mRecyclerArtistList.setAdapter(mAdapter);
                } else {
                    ToastUtil.toastShort(artistList.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed first load leaves mAdapter null, so the next pull reruns this full load
                // rather than refreshData's request.
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Only the dialog is closed here; the refresh spinners are stopped on the
                // refreshData path.
                stopProgressDialog();
            }
        });
    }
}

/*
 * Lists purchase requests fetched page by page from the server, with pull-to-refresh and
 * load-more. onCreate sets page to 1 and calls initQiuGouNoticeList. On its first successful
 * response, that method builds the RecyclerView's layout manager and adapter over the shared datas
 * list, while refresh() installs the pull handlers. Later pulls go through refreshData, which
 * appends the requested page to datas and notifies the adapter. While the adapter is still null,
 * refreshData instead restarts from page 1 with initQiuGouNoticeList. Tapping a row opens
 * QiuGouDetailActivity with that row's link.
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
import com.solvaro.taoyibao.bean.QiuGouNotice;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 求购信息列表
 * 1.下拉刷新
 */
public class QiuGouListActivity extends BaseSecondLevelActy {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.recycler_qiu_gou)
    RecyclerView mRecyclerQiuGou;
    private CommonAdapter<QiuGouNotice.ResponseBean> mAdapter;
    /**
     * Backing list of the adapter; both loaders append to it in place, so any clear or add shows
     * in the list after the next notify.
     */
    List<QiuGouNotice.ResponseBean> datas = new ArrayList<>();
    /**
     * Page number sent as the p parameter, starting at 1; pull-to-refresh resets it to 1 and
     * load-more increments it before requesting.
     */
    private int page;//页码
    //上下文对象
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiu_gou_list);
        mContext = this;
        ButterKnife.bind(this);
        setToolbarTitle("求购信息");
        //数据获取
        page = 1;
        // refresh() runs right after this call and only attaches the pull handlers; it does not
        // wait for this request to finish.
        initQiuGouNoticeList();
        refresh();
    }

    private void refresh() {
        SinaRefreshView header = new SinaRefreshView(mContext);
        mRefresh.setHeaderView(header);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setPureScrollModeOn(false);
        mRefresh.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the rows and notifies at once so the list empties before page 1 is
                // fetched again.
                datas.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                page = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, refreshData's onError steps it back
                // (for example from 3 to 2), so the next load-more retries the same page.
                page++;
                refreshData();
            }
        });
    }

    private void initQiuGouNoticeList() {//1.联网请求
        startProgressDialog("正在加载...");
        // Clearing first keeps a retried first load from adding page 1 to the list twice.
        if (datas != null) {
            datas.clear();
        }
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/wantbuyList");
        params.addBodyParameter("p", page+"");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //数据解析
                Logger.json(result);
                // Only a flag of "200" counts as success; any other flag leaves the list unbuilt
                // and shows no message.
                QiuGouNotice qiuGouNotice = new Gson().fromJson(result, QiuGouNotice.class);
                if (qiuGouNotice.getFlag().equals("200")) {
                    //解析的数据添加
                    datas.addAll(qiuGouNotice.getResponse());
                    if (mRecyclerQiuGou != null) {
                        //视图填充
                        mRecyclerQiuGou.setHasFixedSize(true);//item布局高度一样

                    }
                    //设置布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    //设置线性方向
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    //设置布局管理器
                    mRecyclerQiuGou.setLayoutManager(layoutManager);
                    // The adapter is built only here, on a successful first load, so a null
                    // mAdapter tells refreshData the list is not set up yet.
                    mAdapter = new CommonAdapter<QiuGouNotice.ResponseBean>(mContext,
                            R.layout.item_qiu_gou,
                            datas) {

                        @Override
                        public void convert(ViewHolder holder, QiuGouNotice.ResponseBean qiuGouNoticeTemp) {
                            //标题
                            holder.setText(R.id.tv_qiu_gou_title,qiuGouNoticeTemp.getName());
                            //时间
                            holder.setText(R.id.tv_qiu_gou_time,qiuGouNoticeTemp.getUpdate_time());
                            //描述
                            holder.setText(R.id.tv_qiu_gou_des,qiuGouNoticeTemp.getDetail());
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            //适配屏幕
                            super.onBindViewHolder(holder, position);
                            // Rescales each row's views to the screen every time the row is bound.
                            AutoUtils.auto(holder.getConvertView());
                        }
                    };
                    //设置点击事件
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        // The row's link is read from datas at the tapped position; if that link
                        // is null, the detail screen loads nothing.
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            //进入新的页面,
                            Intent intent = new Intent(mContext, QiuGouDetailActivity.class);
                            //将链接条目通过意图传递给详情页面
                            intent.putExtra("link", datas.get(position).getLink());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    //给recycle设置adapter
                    mRecyclerQiuGou.setAdapter(mAdapter);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed first load leaves page at 1; the next pull reaches refreshData, which
                // sees the null adapter and retries this load.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // Runs after success, error or cancellation, so every path closes the progress dialog.
            @Override
            public void onFinished() {
                //隐藏dialog
                stopProgressDialog();
            }
        });
    }

    private void refreshData() {
        // A null adapter means the first load has not succeeded. Both pull animations are ended at
        // once, and the full first load is retried from page 1; for example, a load-more that had
        // raised page to 2 is reset to 1.
        if (mAdapter == null) {
            //首次加载没有成功，列表还没建好：从第一页重新加载
            mRefresh.finishRefreshing();
            mRefresh.finishLoadmore();
            page = 1;
            initQiuGouNoticeList();
            return;
        }
        startProgressDialog("正在加载...");
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/wantbuyList");
        params.addBodyParameter("p", page+"");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //1.数据解析
                Logger.json(result);
                QiuGouNotice qiuGouNoticeTemp = new Gson().fromJson(result, QiuGouNotice.class);
                // On a non-200 flag the server's msg is shown, and page keeps its incremented
                // value.
                if (qiuGouNoticeTemp.getFlag().equals("200")) {
                    //追加数据并刷新列表
                    datas.addAll(qiuGouNoticeTemp.getResponse());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShort(qiuGouNoticeTemp.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the load-more increment on failure; the guard keeps page at 1, so a
                // failed pull-to-refresh stays on page 1.
                if (page > 1) page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                //隐藏dialog
                stopProgressDialog();
                // Both animations are ended, whichever pull started the request.
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }
        });
    }
}

/*
 * Paged list fragment: a SmartRefreshLayout wraps a RecyclerView whose CommonAdapter shows mData.
 * Page state lives in mCurrentPage and mTotalPage. View creation and refresh reset to page 1, and
 * load-more steps up one page. The subclass's loadData must end in addData or loadFailed so the
 * refresh and load-more indicators stop.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solvaro.taoyibao.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：下拉刷新加载第 1 页，上拉加载下一页（mCurrentPage < mTotalPage 时）。
 * 子类给出条目布局、条目绑定、LayoutManager，在 loadData() 里请求第 mCurrentPage 页，
 * 成功后设置 mTotalPage 并调用 addData()。
 */
public abstract class BaseListFragment<T> extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected FrameLayout mFrameLayout;
    protected RecyclerView mRecyclerView;
    /**
     * 1-based number of the page loadData should request; it is set just before each loadData
     * call.
     */
    protected int mCurrentPage = 1;
    /**
     * Filled in by the subclass from the response. While it stays 0, every load-more only stops
     * the indicator.
     */
    protected int mTotalPage;

    /**
     * The adapter is built over this list, so changes appear only after notifyDataSetChanged.
     */
    private final List<T> mData = new ArrayList<>();
    private CommonAdapter<T> mAdapter;
    private OnItemListener mOnItemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_base_list);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.fl_base_list);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_base_list);
        mRecyclerView.setLayoutManager(bindLayoutManager());
        mAdapter = new CommonAdapter<T>(getContext(), bindItemView(), mData) {
            @Override
            protected void convert(ViewHolder holder, T t, int position) {
                bindItemData(holder, t, position);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mOnItemListener != null) {
                    // The item is looked up in mData by adapter position and passed on as Object.
                    mOnItemListener.itemClickListener(view, holder, position, mData.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting here makes a recreated view start again from page 1, even if the fragment kept
        // a later page number.
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with mTotalPage 3, pulls made at pages 1 and 2 load pages 2 and 3, and a pull
        // made at page 3 only stops the indicator.
        if (mCurrentPage < mTotalPage) {
            mCurrentPage++;
            loadData();
        } else {
            // 已是最后一页
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 加入一页数据：第 1 页先清空原有数据；然后结束刷新、加载的状态
     */
    protected void addData(List<T> list) {
        // A refresh therefore replaces the list while later pages append to it. A null list still
        // redraws and stops the indicators.
        if (mCurrentPage == 1) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        finishRefreshAndLoadMore();
    }

    protected void finishRefreshAndLoadMore() {
        // Both indicators are stopped because one helper serves refresh and load-more alike.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 第 page 页请求失败：若是加载更多且 mCurrentPage 仍是这一页，退回上一页（下次上拉重新请求它）；然后结束刷新、加载的状态
     */
    protected void loadFailed(int page) {
        // Example: load-more moves mCurrentPage from 2 to 3, page 3 fails, and it goes back to 2,
        // so the next pull asks for 3 again. A failed page 1 is left alone, and the mCurrentPage
        // == page check skips the rollback once another request has moved the page.
        if (page > 1 && mCurrentPage == page) mCurrentPage--;
        finishRefreshAndLoadMore();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    protected abstract void bindItemData(ViewHolder holder, T data, int position);

    public abstract int bindItemView();

    public abstract RecyclerView.LayoutManager bindLayoutManager();

    public abstract void loadData();

    public interface OnItemListener {
        void itemClickListener(View view, RecyclerView.ViewHolder holder, int position, Object data);
    }
}

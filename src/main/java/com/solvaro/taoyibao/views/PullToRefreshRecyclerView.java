/*
 * Fits a plain RecyclerView into the PullToRefresh base class: the base gets its inner list from
 * createRefreshableView, pulls vertically, and asks the two readiness checks whether a drag may
 * start a pull at the top or at the bottom.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新、上拉加载的 RecyclerView（PullToRefresh 库）
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // 不传 attrs：否则内部的 RecyclerView 会带上外层控件的 id
        return new RecyclerView(context);
    }

    /**
     * 列表已在顶部（不能再向上滚）时可以下拉
     */
    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically is also false when the content fits inside the view, so a short or
        // empty list is ready for both pulls.
        return !getRefreshableView().canScrollVertically(-1);
    }

    /**
     * 列表已到底部（不能再向下滚）时可以上拉
     */
    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}

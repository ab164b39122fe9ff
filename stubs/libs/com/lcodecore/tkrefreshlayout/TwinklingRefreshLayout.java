/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by Maven Central):
 * only the members the app calls. A FrameLayout around its list (the drag: stubs.widget.PullFrameLayout):
 * pulling down at the top of the list past a threshold calls onRefresh, pulling up at its end calls
 * onLoadMore. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import stubs.widget.PullFrameLayout;

public class TwinklingRefreshLayout extends PullFrameLayout {

    private View mHeader;
    private OnRefreshListener mListener;
    private boolean mEnableLoadmore = true;
    private boolean mPureScrollMode;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        header.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** 纯滚动模式：只回弹，不刷新也不加载 */
    public void setPureScrollModeOn(boolean on) {
        mPureScrollMode = on;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader != null) mHeader.setVisibility(GONE);
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    /** 列表本身：第一个不是头部的子 View */
    @Override
    protected View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected boolean mayPull(int direction) {
        return mListener != null && !mPureScrollMode && (direction > 0 || mEnableLoadmore);
    }

    @Override
    protected void onRefreshPulled() {
        if (mHeader != null) mHeader.setVisibility(VISIBLE);
        mListener.onRefresh(this);
    }

    @Override
    protected void onLoadMorePulled() {
        // No footer view appears while loading more, unlike the library, which shows a bottom
        // loading view during onLoadMore.
        mListener.onLoadMore(this);
    }

    public abstract static class OnRefreshListener {
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }
    }
}

/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by Maven Central):
 * only the members the app calls. A FrameLayout around its list: pulling down at the top of the
 * list past a threshold calls onRefresh, pulling up at its end calls onLoadMore. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private View mHeader;
    private OnRefreshListener mListener;
    private boolean mEnableLoadmore = true;
    private boolean mPureScrollMode;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    /** 拖动方向：1 下拉，-1 上拉，0 未拖动 */
    private int mDrag;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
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
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) return getChildAt(i);
        }
        return null;
    }

    private boolean canPull(int direction) {
        if (mListener == null || mPureScrollMode || mRefreshing || mLoading) return false;
        if (direction < 0 && !mEnableLoadmore) return false;
        View content = content();
        return content == null || !content.canScrollVertically(-direction);
    }

    /** 下拉超过 slop 且列表在顶部（或上拉且在底部）时开始拖动 */
    private void checkDrag(float dy) {
        if (mDrag != 0) return;
        if (dy > mTouchSlop && canPull(1)) mDrag = 1;
        else if (dy < -mTouchSlop && canPull(-1)) mDrag = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - mDownY);
                break;
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(dy);
                if (mDrag != 0 && content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                int drag = mDrag;
                mDrag = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (drag > 0 && dy >= mThreshold) {
                        mRefreshing = true;
                        if (mHeader != null) mHeader.setVisibility(VISIBLE);
                        mListener.onRefresh(this);
                    } else if (drag < 0 && -dy >= mThreshold) {
                        mLoading = true;
                        mListener.onLoadMore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public abstract static class OnRefreshListener {
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }
    }
}

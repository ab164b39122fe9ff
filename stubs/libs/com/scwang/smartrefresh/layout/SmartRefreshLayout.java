/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by Maven
 * Central): only the members the app calls. A FrameLayout around its content: pulling down at the top
 * of the content past a threshold calls onRefresh, pulling up at its end calls onLoadMore. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    /** 拖动方向：1 下拉，-1 上拉，0 未拖动 */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    private boolean canPull(int direction) {
        if (mRefreshing || mLoading) return false;
        if (direction > 0 && (!mEnableRefresh || mRefreshListener == null)) return false;
        if (direction < 0 && (!mEnableLoadMore || mLoadMoreListener == null)) return false;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-direction);
    }

    /** 下拉超过 slop 且内容在顶部（或上拉且在底部）时开始拖动 */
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
        View content = getChildCount() > 0 ? getChildAt(0) : null;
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
                        mRefreshListener.onRefresh(this);
                    } else if (drag < 0 && -dy >= mThreshold) {
                        mLoading = true;
                        mLoadMoreListener.onLoadMore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

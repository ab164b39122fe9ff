/*
 * Reports reaching the end of a ScrollView's single child, and its top, on every scroll change.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到顶部或底部时通知监听者的 ScrollView
 */
public class BottomScrollview extends ScrollView {

    private IScrollChangedListener mScrollListener;
    /**
     * 是否已通知过到达底部，离开底部后重置，避免一次滑动多次通知
     */
    private boolean atBottom;

    public interface IScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    public BottomScrollview(Context context) {
        super(context);
    }

    public BottomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(IScrollChangedListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // The bottom is reached when the scroll offset plus the view height covers the child's
        // height, e.g. 1200 + 800 ≥ 2000; padding is not counted.
        boolean bottom = t + getHeight() >= child.getMeasuredHeight();
        if (bottom && !atBottom) {
            atBottom = true;
            mScrollListener.onScrolledToBottom();
        } else if (!bottom) {
            atBottom = false;
        }
        // Unlike bottom, top is not de-duplicated: every scroll change with t == 0 calls
        // onScrolledToTop.
        if (t == 0) {
            mScrollListener.onScrolledToTop();
        }
    }
}

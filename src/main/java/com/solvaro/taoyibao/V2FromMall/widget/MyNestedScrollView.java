/*
 * A NestedScrollView that forwards each onScrollChanged to one optional listener, passing the new
 * and old offsets unchanged.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 把滚动位置回调出去的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * A single listener: setting another one replaces it, and setting null stops the callbacks.
     */
    private OnScrollChanged mOnScrollChanged;

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.mOnScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the view's own scroll state is already updated when the listener
        // reads it.
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }
}

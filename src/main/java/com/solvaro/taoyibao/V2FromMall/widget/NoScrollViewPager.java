/*
 * A ViewPager whose swipe handling can be switched off with setScroll(false). While it is off,
 * pages still change through setCurrentItem.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager；关闭后 setCurrentItem 仍可切页
 */
public class NoScrollViewPager extends ViewPager {
    //是否可以滑动
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, touches are neither intercepted nor consumed here, so they go to
        // the pages or back to the parent.
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}

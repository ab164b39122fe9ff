/*
 * Keeps the first child as content at the left padding and lays the other children beside it, off
 * its right or left edge, then reveals them by scrolling the whole layout horizontally. A
 * horizontal drag past the touch slop follows the finger within the menu width and on release
 * animates fully open or shut. A static field shared by every instance holds the open row, so a
 * touch on another row first closes it.
 */
package com.solvaro.taoyibao.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目：第一个子控件是内容，其余子控件是菜单（如删除按钮），横向滑动露出菜单。
 * 同一时间只有一个条目打开，打开的条目可用 getViewCache() 取到。
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * 当前打开的条目，没有时为 null
     */
    private static SwipeMenuLayout mViewCache;

    /**
     * iOS 式：有别的条目打开时，这次触摸只用来关闭它
     */
    private boolean isIos = true;
    /**
     * true 向左滑出右侧菜单，false 向右滑出左侧菜单
     */
    private boolean isLeftSwipe = true;

    /**
     * Pixels a finger must travel before a horizontal drag is recognized.
     */
    private final int mTouchSlop;
    /**
     * Sum of the visible menu widths, rebuilt on each measure; it bounds how far the row can
     * scroll.
     */
    private int mMenuWidth;
    private float mDownX, mDownY, mLastX;
    private boolean isDragging;
    /**
     * Set on a down that closed another open row in iOS mode; every event of that gesture is then
     * consumed and ignored.
     */
    private boolean isBlocked;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    /**
     * onLayout, clamp and the animations all read isLeftSwipe, so a change takes effect at the
     * next layout; this setter does not request one.
     */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMenuWidth = 0;
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured with the parent's spec and alone decides this layout's size; the
        // menus never add to it.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int menuHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int lw = menu.getLayoutParams().width;
            // An explicit pixel width is used exactly; WRAP_CONTENT and MATCH_PARENT, both
            // negative, let the menu take its own preferred width.
            int menuWidth = lw >= 0 ? MeasureSpec.makeMeasureSpec(lw, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidth, menuHeight);
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        int left = getPaddingLeft();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // 右侧菜单接在内容右边，左侧菜单排在内容左边（负坐标）
        int right = left + content.getMeasuredWidth();
        int end = left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            if (isLeftSwipe) {
                // Right menus sit past the content's right edge at growing x, so scrollX from 0 to
                // mMenuWidth brings them in; left menus go to negative x and need negative
                // scrollX.
                menu.layout(right, top, right + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                right += menu.getMeasuredWidth();
            } else {
                menu.layout(end - menu.getMeasuredWidth(), top, end, top + menu.getMeasuredHeight());
                end -= menu.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                isBlocked = false;
                // A down on any row other than the open one starts closing the open one; in iOS
                // mode the whole gesture is taken here so no child sees it.
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                    if (isIos) {
                        isBlocked = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Starts a drag only for mostly horizontal movement beyond the slop, leaving
                // vertical movement to the parent list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev.getX());
                    return true;
                }
                break;
        }
        return isDragging || isBlocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBlocked) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                if (isDragging) {
                    // A finger moving left raises scrollX by the same amount: from x 200 to 180
                    // adds 20, then clamp keeps it inside the menu range.
                    scrollTo(clamp(getScrollX() + (int) (mLastX - ev.getX())), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Opens past half the menu width: with width 160, scrollX 81 or more opens and
                    // 80 or less closes.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(float x) {
        isDragging = true;
        mLastX = x;
        // Cancelling a running animation lets the finger take over from the current position;
        // disallowing intercept stops the parent from taking the gesture.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private int clamp(int scrollX) {
        // Keeps scrollX within 0..mMenuWidth for right menus and -mMenuWidth..0 for left menus.
        return isLeftSwipe ? Math.max(0, Math.min(mMenuWidth, scrollX)) : Math.max(-mMenuWidth, Math.min(0, scrollX));
    }

    /**
     * 平滑打开菜单
     */
    public void smoothExpand() {
        // Registered before animating, so a down on another row closes this one even
        // mid-animation.
        mViewCache = this;
        animateTo(isLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    /**
     * 平滑关闭菜单
     */
    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        animateTo(0);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates scrollX from its current value to the target over 200 ms; a new call cancels
        // the previous animation first.
        mAnimator = ValueAnimator.ofInt(getScrollX(), target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 条目被回收时直接关闭
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Clears the static open row so it does not keep pointing at a detached view.
        if (mViewCache == this) {
            mViewCache = null;
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}

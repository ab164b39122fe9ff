/*
 * A row container that lays out its first child as content and its other visible children side by
 * side just outside the visible area. It reveals them by scrolling itself horizontally. A drag
 * starts once horizontal travel passes the touch slop and exceeds vertical travel. The row then
 * follows the finger, clamped to the menu width, and on release it snaps open past half that width
 * or closes otherwise. A static field holds the one open row. A down on any other row closes that
 * row, and in isIos mode it also swallows the rest of that gesture.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目：第一个子 View 是内容，其余子 View 是菜单（如删除按钮），横向滑动露出菜单。
 * 展开时点内容区只收起菜单；同一时间只有一个条目展开。
 */
public class SwipeMenuLayout extends ViewGroup {
    //当前展开的条目
    private static SwipeMenuLayout sOpened;

    //iOS 式：有其他条目展开时，这次按下只用来收起它，不再传给子 View
    private boolean isIos = true;
    //true：向左滑出右侧菜单；false：向右滑出左侧菜单
    private boolean isLeftSwipe = true;

    /**
     * Minimum travel in pixels before a move counts as a drag.
     */
    private int mTouchSlop;
    /**
     * Sum of the measured widths of the visible menu children, recomputed on each measure. It
     * limits the scroll and sets the snap point.
     */
    private int mMenuWidth;
    /**
     * The down point feeds the slop test, and mLastX turns each move into a delta.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True from the move that passes the slop until the gesture ends. While set,
     * onInterceptTouchEvent takes the gesture from the children.
     */
    private boolean isDragging;
    /**
     * Set on a down that closed another row in isIos mode. Every later event of that gesture is
     * then consumed in dispatchTouchEvent.
     */
    private boolean isBlocked;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the row takes whatever size the parent's specs resolve 0 to.
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        // Menus are measured at exactly the content's height and with no width limit, so their own
        // width setting decides how far the row slides.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.measure(getChildMeasureSpec(menuWidthSpec, 0, menu.getLayoutParams().width), menuHeightSpec);
            mMenuWidth += menu.getMeasuredWidth();
        }
        // The row's size comes from the content only; the menus sit outside the visible area and
        // never widen it.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // Menus start right after the content for a left swipe, or mMenuWidth left of 0 for a
        // right swipe. With content 360 wide and menus 80 and 60, a left swipe places them at
        // 360-440 and 440-500.
        int left = isLeftSwipe ? content.getMeasuredWidth() : -mMenuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each down resets the gesture state before the children or the interception see it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isDragging = false;
            isBlocked = false;
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            // Another open row is closed in either mode. In isIos mode the whole gesture is then
            // blocked.
            if (sOpened != null && sOpened != this) {
                sOpened.close();
                isBlocked = isIos;
            }
        }
        if (isBlocked) {
            // The event is consumed without reaching the children or onTouchEvent, so the tap that
            // closed the other row does nothing more.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves are watched here so that a horizontal drag that starts over a clickable
                // child can still be taken over.
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
                //展开时点内容区：只收起，不传给内容
                if (!isDragging && getScrollX() != 0 && isOnContent(ev.getX())) {
                    // A tap on the content of an open row closes it. Intercepting the up sends
                    // ACTION_CANCEL to the child instead of a click.
                    close();
                    return true;
                }
                break;
        }
        // Once dragging, returning true sends the rest of the gesture to onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (isDragging) {
                    // A finger moving left gives a positive delta and scrolls the row left. With
                    // mMenuWidth 140 and a left swipe, clamp keeps scrollX within 0..140.
                    scrollTo(clamp(getScrollX() + (int) (mLastX - ev.getX())), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    //滑过菜单宽度一半则展开，否则收起
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        // Snaps by distance only. With mMenuWidth 140 the threshold is 70, so a
                        // scroll of 71 opens the row and 70 closes it.
                        open();
                    } else {
                        close();
                    }
                } else if (getScrollX() != 0 && isOnContent(ev.getX())) {
                    // This handles the same content tap when no child took the down, so the event
                    // arrives here directly.
                    close();
                }
                isDragging = false;
                break;
        }
        // Always returns true, so this view keeps receiving the gesture after a down that no child
        // handled.
        return true;
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A vertical or short move never starts a drag, so vertical list scrolling still works.
        if (!isDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            isDragging = true;
            mLastX = ev.getX();
            // Stops the parent list from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private int clamp(int scrollX) {
        if (isLeftSwipe) {
            // A left swipe scrolls within 0..mMenuWidth, and a right swipe within -mMenuWidth..0.
            return Math.max(0, Math.min(mMenuWidth, scrollX));
        }
        return Math.max(-mMenuWidth, Math.min(0, scrollX));
    }

    private boolean isOnContent(float x) {
        View content = getChildAt(0);
        // Adds the scroll offset to turn the touch x into content coordinates, because the
        // children move with the scroll.
        float contentX = x + getScrollX();
        return contentX >= content.getLeft() && contentX < content.getRight();
    }

    /**
     * 展开菜单
     */
    private void open() {
        scrollTo(isLeftSwipe ? mMenuWidth : -mMenuWidth, 0);
        // Records this row as the open one. Any row opened earlier was already closed by this
        // gesture's down.
        sOpened = this;
    }

    /**
     * 收起菜单
     */
    private void close() {
        scrollTo(0, 0);
        // Clears the static reference only when it points at this row, so closing some other row
        // leaves the open one recorded.
        if (sOpened == this) {
            sOpened = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing on detach also drops the static reference to this row.
        close();
        super.onDetachedFromWindow();
    }
}

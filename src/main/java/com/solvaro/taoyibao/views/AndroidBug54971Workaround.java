/*
 * Makes one layout root track the window's visible height. The constructor finds the child of
 * android.R.id.content that holds the given view. It then registers a global-layout listener on
 * that root. On each layout pass, the root's layout height is set to the bottom of the visible
 * display frame, so it shrinks and grows as the keyboard opens and closes. The instance lives
 * through that listener; assistActivity keeps no reference.
 */
package com.solvaro.taoyibao.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 沉浸式状态栏下 adjustResize 失效（Android issue 54971）的解决办法：
 * 软键盘弹出或收起时，把传入视图所在的布局根视图的高度设为窗口可见区域的高度。
 */
public class AndroidBug54971Workaround {

    /**
     * 在 setContentView 之后调用，参数为布局里的视图（通常是根视图）；为 null 时什么也不做。
     */
    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidBug54971Workaround(content);
        }
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;

    private AndroidBug54971Workaround(View content) {
        // 调整的是该视图所在的布局根视图（android.R.id.content 的子视图）
        View root = content;
        // The walk stops at the child of the content frame, or at the top of the tree if none is
        // found.
        while (root.getParent() instanceof View && ((View) root.getParent()).getId() != android.R.id.content) {
            root = (View) root.getParent();
        }
        mChildOfContent = root;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // 可见区域还没算出来（高度为 0）或没有布局参数时保持原样
        if (usableHeightNow > 0 && params != null && usableHeightNow != usableHeightPrevious) {
            params.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 全屏（内容延伸到状态栏下）时可见区域从 0 开始算，所以取 bottom
        return r.bottom;
    }
}

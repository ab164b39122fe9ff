/*
 * Holds view-size helpers: reading screen pixel width and height from display metrics, and
 * enlarging a view's touch area through its parent.
 */
package com.solvaro.taoyibao.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 屏幕尺寸与点击区域
 */
public class DisplayUtil {

    /**
     * 扩大 view 的点击区域（单位 px），在父布局上设置 TouchDelegate
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        // Only a parent that is a View can hold a TouchDelegate, so a detached view or root is
        // left unchanged.
        if (!(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        // Posting defers the work until after layout, when getHitRect holds real bounds. For
        // example, a top of 100 with top 20 becomes 80. A parent holds only one TouchDelegate, so
        // a second call on the same parent replaces the first.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

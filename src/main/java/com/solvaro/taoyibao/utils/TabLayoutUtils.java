/*
 * Narrows each tab of a TabLayout to the width of its text. It assumes the first child is the
 * strip holding the tab views. Each tab's padding is zeroed and its layout width is set to the
 * measured text width. A fixed margin, converted from dp to px, goes on both sides.
 */
package com.solvaro.taoyibao.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 让 TabLayout 的指示器与文字同宽，两侧各留 marginDp 间距（在 tabs.post 中调用）
 */
public class TabLayoutUtils {

    public static void setIndicatorWidth(TabLayout tabs, int marginDp) {
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        // The +0.5 rounds to nearest, e.g. 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        int margin = (int) (marginDp * tabs.getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (!(tabView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                continue;
            }
            TextView textView = findTextView(tabView);
            int width = 0;
            if (textView != null) {
                width = textView.getWidth();
                // A width of 0 means the text has not been laid out yet; measure(0, 0) uses
                // unspecified specs to get its natural width.
                if (width == 0) {
                    textView.measure(0, 0);
                    width = textView.getMeasuredWidth();
                }
            }
            // Padding is cleared so the tab is exactly the text width; with no TextView found, the
            // width stays 0.
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = width;
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * Depth-first search returning the first TextView, which may be the view itself.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}

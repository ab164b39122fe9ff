/*
 * Reads string resources through the global App context and converts dp to pixels using the
 * density of the given context.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.content.Context;

import com.solvaro.taoyibao.App;

/**
 * 界面工具：读取字符串资源、dp 转 px
 */
public class UIUtils {

    /**
     * 通过全局 Context 读取字符串资源
     */
    public static String getIdString(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * density + 0.5f);
    }
}

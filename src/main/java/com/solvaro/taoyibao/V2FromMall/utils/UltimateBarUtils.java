/*
 * Looks up the platform dimension status_bar_height by name and returns its pixel size.
 * getIdentifier returns 0 when the name is not found, and the method then returns 0.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.content.Context;

/**
 * 状态栏工具
 */
public class UltimateBarUtils {

    /**
     * 状态栏高度（px），取系统 dimen status_bar_height，没有时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

/*
 * String.valueOf lets a null msg log as "null" instead of throwing.
 */
package com.solvaro.taoyibao.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Writes debug-level logcat lines under a fixed app tag or under a tag the caller gives. A null
 * message is printed as "null" through String.valueOf.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {
    private static final String TAG = "taoyibao";

    public static void dNormal(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void dNormal(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

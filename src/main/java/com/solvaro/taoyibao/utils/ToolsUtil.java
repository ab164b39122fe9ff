package com.solvaro.taoyibao.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class ToolsUtil {

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 系统版本号 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

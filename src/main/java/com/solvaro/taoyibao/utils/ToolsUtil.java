/*
 * Reports device model and OS release and clears WebView cookies, running a follow-up step only
 * after clearing ends.
 */
package com.solvaro.taoyibao.utils;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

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

    /**
     * 清除 WebView 的 cookie 之后再执行 next：Android 5.0 起清除是异步的，紧接着设置的 cookie
     * 可能被一并清掉，所以要等清除完成。
     */
    public static void clearCookies(final Runnable next) {
        CookieManager manager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // next must not be null; it runs in the callback whatever the Boolean says.
            manager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    next.run();
                }
            });
        } else {
            // Before Lollipop, removal is synchronous, so next runs straight after.
            manager.removeSessionCookie();
            manager.removeAllCookie();
            next.run();
        }
    }
}

/*
 * Uses the Application context, so any code can show a toast without holding an Activity; call it
 * from the main thread.
 */
package com.solvaro.taoyibao.utils;

import android.widget.Toast;

import com.solvaro.taoyibao.App;

/**
 * 全局 Toast，使用 Application 的 Context
 */
public class ToastUtil {

    public static void toastShort(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}

/*
 * Keeps the application Context and a main-thread Handler in static fields set in onCreate, and
 * starts xUtils with its debug output off. getContext and runOnUIThread read these fields, so they
 * rely on onCreate having run.
 */
package com.solvaro.taoyibao;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.xutils.x;

/**
 * 应用入口：保存全局 Context，初始化 xUtils（网络请求与 Cookie）
 */
public class App extends Application {
    private static Context context;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Bound to the main Looper, so a posted Runnable runs on the UI thread whichever thread
        // posts it.
        handler = new Handler(Looper.getMainLooper());
        x.Ext.init(this);
        x.Ext.setDebug(false);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 在主线程执行
     */
    public static void runOnUIThread(Runnable r) {
        handler.post(r);
    }
}

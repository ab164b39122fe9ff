/*
 * Reads the installed version name and closes the app. quitSystem first finishes and removes each
 * of the app's tasks, then kills its own process.
 */
package com.solvaro.taoyibao.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.solvaro.taoyibao.App;

/**
 * 应用信息与退出
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            // Returns "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 退出应用：关闭本应用的所有任务栈，再结束进程
     */
    public static void quitSystem() {
        ActivityManager am = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
        // The process is killed after the task loop, so it ends even when no ActivityManager was
        // available.
        Process.killProcess(Process.myPid());
    }
}

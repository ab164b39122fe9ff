/*
 * Static helpers that return the device's Android ID, manufacturer and model, and the app's own
 * versionCode. The ID and versionCode are read through the application-wide App context.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.solvaro.taoyibao.App;

/**
 * 设备与应用信息（登录时上传）
 */
public class AppUtils {

    /**
     * Reads Settings.Secure.ANDROID_ID through App.getContext(), so the application context must
     * already exist when this runs.
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 应用版本号 versionCode，取不到时为 0
     */
    public static int getVersonCode() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}

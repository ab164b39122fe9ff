/*
 * Looks for one exact package name in the installed-package list and returns false when the list
 * is null or has no match.
 */
package com.solvaro.taoyibao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 判断 QQ 客户端是否安装
 */
public class QQWeChat {

    public static boolean isQQClientAvailable(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if ("com.tencent.mobileqq".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

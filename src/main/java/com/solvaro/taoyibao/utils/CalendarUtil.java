/*
 * Produces and formats Unix timestamps counted in seconds.
 */
package com.solvaro.taoyibao.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳工具（服务器时间戳单位为秒）
 */
public class CalendarUtil {

    /**
     * 当前时间戳（秒）
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 秒级时间戳转日期文字，pattern 为空时用 yyyy-MM-dd HH:mm；无法解析时返回空串
     */
    public static String getStrTime(String seconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        try {
            // A null or non-numeric value, or a bad pattern, throws a RuntimeException and yields
            // "". Seconds are multiplied by 1000 because Date takes milliseconds; the default time
            // zone applies.
            long time = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
        } catch (RuntimeException e) {
            return "";
        }
    }
}

/*
 * Adds nothing to CountDownTimerUtils: the constructor passes the view, total time and tick
 * interval straight through.
 */
package com.solvaro.taoyibao.utils;

import android.widget.TextView;

/**
 * 获取验证码按钮倒计时（同 CountDownTimerUtils）
 */
public class CountDownTimerUtils3 extends CountDownTimerUtils {

    public CountDownTimerUtils3(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval);
    }
}

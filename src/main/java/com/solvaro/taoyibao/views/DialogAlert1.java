/*
 * Builds a DialogAlert with no title, the caller's message, two fixed button labels and the
 * caller's listener passed through unchanged.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;

/**
 * 余额不足提示。调用方在 alertCanncel 里去充值，所以“去充值”按钮回调 alertCanncel，“取消”回调 alertOk。
 */
public class DialogAlert1 extends DialogAlert {

    public DialogAlert1(Context mContext, String message, DialogAlertOKListener listener) {
        super(mContext, null, message, "取消", "去充值", listener);
    }
}

/*
 * Builds a DialogAlert from the caller's title, a fixed question about paying with the balance and
 * two fixed button labels, passing the listener through unchanged.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;

/**
 * 余额支付确认框，参数为标题。调用方在 alertCanncel 里发起支付，所以“确认支付”按钮回调 alertCanncel，“取消”回调 alertOk。
 */
public class DialogAlert2 extends DialogAlert {

    public DialogAlert2(Context mContext, String title, DialogAlertOKListener listener) {
        super(mContext, title, "确定使用余额支付该订单吗？", "取消", "确认支付", listener);
    }
}

/*
 * Shows a cancelable confirmation AlertDialog and reports only the positive choice, through a
 * one-method callback.
 */
package com.solvaro.taoyibao.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 发送短信验证码前的确认对话框：用户点“确定”才回调 onSuccess，取消则什么也不做
 */
public class DialogHelper {

    /**
     * Has a single method, so callers react only to confirmation; cancelling, back or an outside
     * tap give no callback.
     */
    public interface CallBack {
        void onSuccess();
    }

    public static void showMassageDialog(Activity activity, final CallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("将向您的手机发送短信验证码，是否发送？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before onSuccess runs; a null callBack just
                        // closes it.
                        dialog.dismiss();
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Keeps one non-cancelable ProgressDialog, created on the first start and only hidden by stop, so
 * later starts reuse it with new text.
 */
package com.solvaro.taoyibao.app;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * 没有标题栏的基类：带文字的加载中对话框。布局由子类自己 setContentView。
 */
public class BaseNoToolBarActy extends AppCompatActivity {
    private ProgressDialog progressDialog;

    /**
     * 显示加载中对话框，message 如 "正在加载..."；已经显示时只换文字。
     */
    public void startProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * 关闭加载中对话框；没有显示时什么也不做。
     */
    public void stopProgressDialog() {
        // The isDestroyed check keeps dismiss from running against a window that is already gone.
        if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}

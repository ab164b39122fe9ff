/*
 * Gives subclass activities one waiting dialog and a way to hide the soft keyboard. The start and
 * stop methods share dialogWaiting, which is non-null only while a dialog shown here is open, so
 * repeated starts show one dialog.
 */
package com.solvaro.taoyibao.app;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solvaro.taoyibao.views.DialogWaiting;

/**
 * 老版页面的基类：加载中对话框、隐藏软键盘。布局由子类自己 setContentView。
 */
public class BaseActy extends AppCompatActivity {
    private DialogWaiting dialogWaiting;

    /**
     * 显示加载中对话框。已经显示时不再显示第二个；页面已保存状态或正在关闭时不显示。
     */
    public void startProgressDialog() {
        // Showing a fragment dialog after state is saved would throw, so the call is skipped
        // instead.
        if (dialogWaiting != null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialogWaiting = DialogWaiting.newInstance();
        dialogWaiting.show(getSupportFragmentManager(), "DialogWaiting");
    }

    /**
     * 关闭加载中对话框；没有显示时什么也不做（回调里常常多调几次）。
     */
    public void stopProgressDialog() {
        if (dialogWaiting == null) {
            return;
        }
        // Allows the dismiss to run from callbacks arriving after state is saved.
        dialogWaiting.dismissAllowingStateLoss();
        dialogWaiting = null;
    }

    /**
     * 隐藏软键盘
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

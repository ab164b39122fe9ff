/*
 * Wraps one content view in a focusable PopupWindow that spans the screen width, wraps its height
 * and is shown at the bottom centre. Build it once, call showFromBottom to show it and dismiss to
 * close it.
 */
package com.solvaro.taoyibao.commons;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 把内容 View 包在 PopupWindow 里，从屏幕底部弹出（分享面板），点外部关闭
 */
public class PopupWindowHelper {
    private final PopupWindow mPopupWindow;

    public PopupWindowHelper(View contentView) {
        // The last argument makes the window focusable, so it takes key and touch focus while
        // shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable so taps outside the window
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showFromBottom(View anchor) {
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

/*
 * Base class for activities built on the ActivityPresenter/IDelegate pair. It adds an openActivity
 * shortcut and a touch hook that hides the soft keyboard when a press lands outside the focused
 * EditText.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.kymjs.frame.presenter.ActivityPresenter;
import com.kymjs.frame.view.IDelegate;

/**
 * V2 页面的基类（MVP）：界面在 delegate 里，页面只处理数据和事件（bindEvenListener）。
 */
public abstract class BaseActivityPresenter<T extends IDelegate> extends ActivityPresenter<T> {
    /** 点击输入框以外的地方时收起键盘；页面可关掉 */
    protected boolean keyboardControl = true;

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = getCurrentFocus();
        // Only the ACTION_DOWN of a gesture is checked, and only while an EditText holds focus;
        // any other focused view, or any later event, passes straight through.
        if (keyboardControl && ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
            Rect r = new Rect();
            // The global visible rect and the raw touch coordinates are both in screen space, so
            // the containment test compares like with like.
            focus.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
}

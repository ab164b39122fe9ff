/*
 * A button that start() disables for sixty seconds while it shows the remaining seconds, and then
 * restores its text and enables again. The timer and the saved text are shared by start(), the
 * timer callbacks and onDetachedFromWindow, which ends the countdown early.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：start() 后不可点击并显示剩余秒数，倒计时结束恢复原文字
 */
public class CountdownButton extends AppCompatButton {
    //倒计时总时长（毫秒）
    private static final long TOTAL_TIME = 60 * 1000L;

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // A restart cancels the running timer but keeps the text saved on the first start, so a
        // seconds label is never saved as the original.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mOriginalText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_TIME, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left shows "60s", and 58999 ms shows "59s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(mOriginalText);
                setEnabled(true);
                mTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window and puts the button back to its idle
        // state.
        if (mTimer != null) {
            mTimer.cancel();
            setText(mOriginalText);
            setEnabled(true);
            mTimer = null;
        }
    }
}

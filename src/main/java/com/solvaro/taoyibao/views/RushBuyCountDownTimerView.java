/*
 * Counts a remaining time down as HH:MM:SS in one TextView on the main thread. setTime stores
 * whole seconds and stops any running count; start turns them into an end instant on the uptime
 * clock, and each tick derives the seconds left from that instant instead of subtracting one, so
 * late ticks do not drift. Detaching drops pending ticks but keeps the end instant, and attaching
 * again posts a tick at once.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

import java.util.Locale;

/**
 * 抢购/待付款倒计时，显示 时:分:秒。先 setTime 再 start，每秒减一，到 00:00:00 停止。
 */
public class RushBuyCountDownTimerView extends LinearLayout {

    private final TextView tv_time;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 剩余秒数
     */
    private long remaining;
    /**
     * 计时结束的时刻（SystemClock.uptimeMillis），未在计时时为 0
     */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.uptimeMillis();
            // Rounds up to whole seconds: 2500 ms left shows 3, and 0 or less shows 0 and ends the
            // count.
            remaining = left <= 0 ? 0 : (left + 999) / 1000;
            showTime();
            // The next delay lands on the following whole-second boundary: 2500 ms left waits 500
            // ms, 2000 ms left waits a full 1000 ms, never 0.
            if (remaining > 0) {
                // 对齐到下一个整秒
                handler.postDelayed(this, (left - 1) % 1000 + 1);
            } else {
                endAt = 0;
            }
        }
    };

    public RushBuyCountDownTimerView(Context context) {
        this(context, null);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tv_time = new TextView(context);
        tv_time.setTextColor(getResources().getColor(R.color.zqread));
        addView(tv_time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showTime();
    }

    /**
     * 设置剩余的时、分、秒；小时可以超过 24，负数按 0 算
     */
    public void setTime(int hour, int min, int sec) {
        // Long arithmetic keeps large hour counts from overflowing int; minutes or seconds may be
        // negative or above 59 as long as the total is not negative.
        long total = (long) hour * 3600 + (long) min * 60 + sec;
        remaining = Math.max(0, total);
        // 列表复用同一个控件时，先停掉上一次的计时，等 start() 再走
        handler.removeCallbacks(tick);
        endAt = 0;
        showTime();
    }

    /**
     * 从 setTime 设置的时间开始倒计时
     */
    public void start() {
        handler.removeCallbacks(tick);
        if (remaining <= 0) {
            endAt = 0;
            showTime();
            return;
        }
        endAt = SystemClock.uptimeMillis() + remaining * 1000;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    private void showTime() {
        long h = remaining / 3600;
        long m = remaining % 3600 / 60;
        long s = remaining % 60;
        tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开界面后不再刷新，避免泄漏；endAt 保留，重新显示时接着走
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

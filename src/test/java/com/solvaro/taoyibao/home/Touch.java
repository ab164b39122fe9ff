package com.solvaro.taoyibao.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.time.Duration;

/** A finger on the lists: a tap on a row, and a drag on a refresh layout in the small steps the layouts need. */
public final class Touch {
    private Touch() {
    }

    /** A tap, then the main thread idles (ButterKnife's listeners take one tap per pass). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the refresh layout's list to its end, then drags up: the next page. */
    static void pullUp(View layout) {
        View list = layout instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) layout).getRefreshableView() : ((ViewGroup) layout).getChildAt(0);
        com.solvaro.taoyibao.JobTest.drain(); // a page still on its way would land after the next one
        com.solvaro.taoyibao.JobTest.until("the list laid out at its end", () -> { // rows just added grow it at its next frame
            if (list instanceof ScrollView) list.scrollTo(0, ((ScrollView) list).getChildAt(0).getHeight());
            if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !list.canScrollVertically(1);
        });
        drag(layout, 0.9f, 0.1f);
    }

    /** Drags down from the top: a reload. */
    public static void pullDown(View layout) {
        drag(layout, 0.1f, 0.9f);
    }

    /** From and to: parts of the layout's height. */
    private static void drag(View layout, float fromPart, float toPart) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, from = layout.getHeight() * fromPart, to = layout.getHeight() * toPart;
        send(layout, t, MotionEvent.ACTION_DOWN, x, from);
        for (float step : new float[]{20, 30, 40, 70, 150, 250, 350}) {
            if (step < Math.abs(to - from)) send(layout, t, MotionEvent.ACTION_MOVE, x, from + Math.signum(to - from) * step);
        }
        send(layout, t, MotionEvent.ACTION_MOVE, x, to);
        send(layout, t, MotionEvent.ACTION_UP, x, to);
    }

    private static void send(View layout, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        layout.dispatchTouchEvent(e);
        e.recycle();
    }
}

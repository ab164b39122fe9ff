package com.solvaro.taoyibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * What the job tests share: one replacement server per test class (the app's `taoyibao.server`
 * setting points at it), a clean app for each test, and bounded waits that idle the main looper.
 */
public abstract class JobTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("taoyibao.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("taoyibao.server");
    }

    /** xUtils, its cookie store and SpUtils keep the first test's app in statics: start each test afresh. */
    @Before
    public void freshApp() throws Exception {
        setStatic(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        DbCookieStore.INSTANCE.removeAll();
        setStatic(SpUtils.class, "sp", null);
        // ButterKnife drops clicks until a posted task runs again; a task the last test left queued is gone
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void releaseGlide() throws Exception {
        drain(); // replies still on their way land in this test, not in the next one's fresh app
        Method m = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        m.setAccessible(true);
        m.invoke(null);
    }

    /**
     * Lets what the app has asked for land (real time passing): until the server has answered all it was asked
     * and nothing new has come for 100 ms, three seconds at most.
     */
    public static void drain() {
        long deadline = System.nanoTime() + 3_000_000_000L, quietSince = System.nanoTime();
        int seen = server.answered();
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.answered();
            if (now != seen || now < 0) {
                seen = now;
                quietSince = System.nanoTime();
            } else if (System.nanoTime() - quietSince > 100_000_000L) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Idles the main looper (real time passing too) until done holds, for at most ten seconds. */
    public static void until(String what, BooleanSupplier done) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Scrolls the list to the row at this position and gives it, laid out (frames pass until it is). */
    public static View row(RecyclerView list, int position) {
        until("row " + position + " laid out", () -> {
            list.scrollToPosition(position); // again: a new layout manager or adapter drops a pending scroll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in as the app does, on its login screen; the session cookie and the user's token are then kept. */
    public static void logIn(String phone, String password) {
        com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity login =
                Robolectric.buildActivity(com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.edt_phone_number)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.edt_pass_word)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until("login", login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen that the app started last, opened as Android would open it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started, expected " + expected.getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Pulls a PullToRefresh scroll view up from its end as a finger does (in small steps: its state must pass
     * "pull" before "release"), then lets its scroll animation run (real time), after which it calls
     * its listener.
     */
    public static void pullUp(PullToRefreshBase<ScrollView> ptr) {
        drain(); // a page still on its way would land after the next one
        ScrollView list = ptr.getRefreshableView();
        until("the list laid out at its end", () -> { // rows just added grow it at its next frame
            list.scrollTo(0, Integer.MAX_VALUE / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !list.canScrollVertically(1);
        });
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        // from near its bottom edge (the touch must start inside it) upwards
        float[] ys = {0, 10, 20, 30, 50, 100, 150, 200, 250, 300, 350, 400};
        for (int i = 0; i < ys.length; i++) ys[i] = ptr.getHeight() - 10 - ys[i];
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (float y : ys) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

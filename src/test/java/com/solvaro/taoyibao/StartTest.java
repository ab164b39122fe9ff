/*
 * Walks the first-run path from splash through the welcome pages to the main screen, the tab
 * switching there, and a later run that skips the welcome pages. Time moves only when the main
 * looper is idled for set durations, so each countdown assertion lands on a known second. Each hop
 * to a newly started activity is picked up with the base class's next.
 */
package com.solvaro.taoyibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.V2FromMall.ui.login.activity.SplashActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.WelcomeActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.NewMineFragment;
import com.solvaro.taoyibao.aboutapp.main.fragment.newFindFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start: splash with its countdown, the welcome pages on a first run, then the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobTest {

    @Test
    public void firstStartShowsSplashThenWelcomePagesThenHomeTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.tv_main_time);
        assertEquals("3秒", time.getText().toString());
        // Two seconds on, the countdown has gone from 3 to 1; one more second ends it and the
        // splash closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1秒", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = next(WelcomeActivity.class);
        View start = welcome.findViewById(R.id.tv_start);
        ViewPager pages = welcome.findViewById(R.id.vp_welcome);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three pages, where the start button has to be visible before
        // it can be clicked.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        MainActivity main = next(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(NewMineFragment.TAG);
        assertTrue(home.isVisible());
    }

    @Test
    public void tabsOpenTheirPagesAndTheMineTabAsksForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.discover).performClick();
        // Runs the fragment transaction the tab click posted, before the fragment's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(newFindFragment.TAG).isVisible());
        main.findViewById(R.id.wode).performClick();
        // With no session, the mine tab leads to the login screen instead of its page.
        next(LoginActivity.class);
    }

    @Test
    public void laterStartGoesFromSplashStraightToMain() {
        // With the welcome status set to false, the splash goes straight to MainActivity once its
        // three seconds have passed.
        com.solvaro.taoyibao.V2FromMall.utils.SpUtils.putWelcomeStatus(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(MainActivity.class);
    }
}

/*
 * Drives the app from its first activity to the screen it settles on, then records that screen.
 * Each pass idles the main looper, gives background work time to post back, and clicks through the
 * welcome pager whenever it is showing. It then builds any activity the application was asked to
 * start. The loop ends after three passes in a row start nothing, and the last activity built is
 * the one whose visible texts are printed and whose decor view is drawn into a PNG.
 */
package com.solvaro.taoyibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.V2FromMall.ui.login.activity.SplashActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, run by RunApp (not part of `mvn test`): opens the launcher (or the activity named
 * by -Dapp.activity), lets the splash time pass, goes through the welcome pages as a first-run user
 * does, then prints the screen that shows and saves it as target/app-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppTest extends JobTest {

    @Test
    public void launch() throws Exception {
        // Falls back to SplashActivity when app.activity is unset; a class name that is not an
        // Activity subclass fails here with a ClassCastException from asSubclass.
        Class<? extends Activity> first = Class.forName(System.getProperty("app.activity", SplashActivity.class.getName())).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(first).setup().get();
        // quiet counts consecutive passes that started no activity and is reset to 0 by any start,
        // so a screen that hops on after a delay is still followed.
        for (int quiet = 0; quiet < 3; ) {
            // One second of main-looper time per pass lets posted delays, such as the splash
            // countdown, run their course.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            until("replies", () -> true);
            // Real time for work off the main thread, then a second idle runs whatever that work
            // posted back to the main looper.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            if (shown instanceof WelcomeActivity) {
                ViewPager pages = shown.findViewById(R.id.vp_welcome);
                // Jumps to the last page, index 2 when there are three, before clicking start, as
                // a user who swiped through all of them would.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                shown.findViewById(R.id.tv_start).performClick();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            // Each started intent is built into its own activity with that same intent, so its
            // extras reach it, and that activity becomes the one shown.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(root);
        // The size comes from the decor view as setup laid it out; at xhdpi's two pixels per dp, a
        // full-screen 360 by 640 dp view is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints each non-empty TextView text indented two spaces; a view that
     * is not shown is skipped along with its whole subtree.
     */
    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}

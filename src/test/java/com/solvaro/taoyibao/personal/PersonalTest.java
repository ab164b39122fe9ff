package com.solvaro.taoyibao.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.MineNewFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** What the personal-centre tests share: the mine tab of a logged-in user, and its links. */
abstract class PersonalTest extends JobTest {
    static final String USER = "13800000001";
    /** the main screen of the last mineTab() */
    static ActivityController<MainActivity> main;

    /** Logs in, opens the 我的 tab and waits until it shows the member's info. */
    static View mineTab(String phone) {
        logIn(phone, "abc12345");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = main.get();
        screen.findViewById(R.id.wode).performClick();
        until("the mine tab", () -> screen.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG) != null);
        View tab = screen.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG).getView();
        TextView name = tab.findViewById(R.id.personal_name);
        until("the member's info", () -> name.getText().toString().equals(server.state.byPhone(phone).nickname));
        return tab;
    }

    /** Clicks as a user does: after what is queued has run (ButterKnife's clicks are enabled again by a post). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Clicks a view and opens the screen that it starts. */
    static <T extends Activity> T open(View from, int id, Class<T> screen) {
        click(from.findViewById(id));
        return next(screen);
    }

    /** The address that Glide was last asked to load into this view (its request is the view's tag). */
    static String shown(ImageView view) {
        try {
            Field model = view.getTag().getClass().getDeclaredField("model");
            model.setAccessible(true);
            return (String) model.get(view.getTag());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the positive button of the dialog that shows. */
    static void confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Clicks this view and opens the screen that it starts. */
    static <T extends Activity> T open(View clicked, Class<T> screen) {
        click(clicked);
        return next(screen);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return open(from.getWindow().getDecorView(), id, screen);
    }
}

package com.solvaro.taoyibao.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ShopServer;

/** What the account tests do on the screens: type, confirm a dialog, wait for the next screen, read a web page. */
final class Steps {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types into the six-digit password grid (R.id.pass_word). */
    static void typeGrid(Activity screen, String digits) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.pass_word)).getChildAt(0)).setText(digits);
    }

    /** Presses the positive button of the alert dialog on show, once it shows. */
    static AlertDialog confirm() {
        JobTest.until("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The text that a view of the screen shows ("" while the view isn't there yet). */
    static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The next screen, once the app has started it (after a reply). */
    static <T extends Activity> T nextWhenStarted(Class<T> expected) {
        JobTest.until(expected.getSimpleName(),
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return JobTest.next(expected);
    }

    /** The page the web view was given, fetched from the server as the web view would, with its cookies. */
    static String page(ShopServer server, WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + new URL(url).getPath()).openConnection();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

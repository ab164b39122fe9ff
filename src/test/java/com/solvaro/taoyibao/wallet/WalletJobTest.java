package com.solvaro.taoyibao.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.State;

/** What the wallet job tests share: the wallet as the mine tab opens it, and the texts a list shows. */
abstract class WalletJobTest extends JobTest {

    static NewwalletActivity openWallet(String phone) {
        logIn(phone, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        // the tab opens the wallet once its member info has landed
        until("the mine tab", () -> main.findViewById(R.id.personal_name) != null
                && !text(main, R.id.personal_name).isEmpty() && !text(main, R.id.personal_name).equals("登录/注册"));
        main.findViewById(R.id.ming_wallet).performClick();
        return next(NewwalletActivity.class);
    }

    /** The screen the app starts once a reply has landed. */
    static <T extends Activity> T started(Class<T> screen) {
        return nextController(screen).get();
    }

    /** The screen the app starts (once a reply has landed), kept with its controller so that the test can return to it. */
    static <T extends Activity> ActivityController<T> nextController(Class<T> screen) {
        until(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Picks a button of the action sheet that shows. */
    static void sheetItem(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A withdrawal account the user added before (the accounts job). */
    static State.Account account(State.User u, int type, String realname, String account, String bank) {
        State.Account a = new State.Account();
        a.id = server.state.nextWalletId();
        a.user = u.id;
        a.type = type;
        a.realname = realname;
        a.account = account;
        a.account_name = bank;
        server.state.accounts.add(a);
        return a;
    }

    /** A quick-pay card the user bound before (the card job). */
    static State.PayCard payCard(State.User u, String account, String mobile) {
        State.PayCard c = new State.PayCard();
        c.id = server.state.nextWalletId();
        c.user = u.id;
        c.account = account;
        c.mobile = mobile;
        c.bound = true;
        server.state.payCards.add(c);
        return c;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of each row the list shows, joined by spaces. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).trim());
        return rows;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}

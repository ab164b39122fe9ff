package com.solvaro.taoyibao.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.cart.activity.CartActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.FillOrderActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.prefs.Prefs;
import server.State;

/** What the cart, checkout and payment tests share: the seeded users, what they did before, and taps. */
abstract class CheckoutTest extends JobTest {
    /** balance 850.00, an unused coupon 满1000减100 */
    static final String USER = "13800000001";
    /** balance 0 */
    static final String VIP = "13800000002";
    /** role 8: the gallery rate 0.85 */
    static final String GALLERY = "13800000008";
    static final String PASSWORD = "abc12345";

    static State.User user(String phone) {
        return server.state.byPhone(phone);
    }

    /** The delivery address the user added before (the addresses job). */
    static State.Address address(String phone) {
        State.Address a = new State.Address();
        a.id = 9000 + server.state.addresses(user(phone)).size();
        a.name = "王小明";
        a.phone = "13900000000";
        a.region = "山东省济南市市中区";
        a.address = "经十路1号";
        a.isDefault = server.state.addresses(user(phone)).isEmpty();
        server.state.addresses(user(phone)).add(a);
        return a;
    }

    /** Works the user put into the cart before (the add-to-cart job), chosen, the last one newest; nothing else. */
    static void cart(String phone, int... gids) {
        server.state.cart.removeIf(c -> c.user == user(phone).id);
        for (int gid : gids) {
            State.CartItem c = new State.CartItem();
            c.id = server.state.nextOrderId();
            c.user = user(phone).id;
            c.gid = gid;
            server.state.cart.add(c);
        }
    }

    static State.CartItem line(String phone, int gid) {
        for (State.CartItem c : server.state.cart) if (c.user == user(phone).id && c.gid == gid) return c;
        return null;
    }

    /** The user's newest order. */
    static State.Order lastOrder(String phone) {
        State.Order last = null;
        for (State.Order o : server.state.orders) if (o.user == user(phone).id) last = o;
        return last;
    }

    /** A tap, after what is queued has run (ButterKnife's listeners take the next tap only then). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks the positive button of the alert that shows. */
    static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The screens a test opened: closed after it, so that none of them (a payment's countdown, a screen
     *  listening for events) outlives it. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        opened.clear();
    }

    /** A screen opened with this intent. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the app starts once a reply has landed, as Android opens it. */
    static <T extends Activity> T started(Class<T> screen) {
        return open(screen, startedIntent(screen));
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity to, Activity from) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the 我的 tab, which keeps the user's role (Prefs "role") once its member info has landed. */
    static void logInByMineTab(String phone) {
        logIn(phone, PASSWORD);
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.wode).performClick();
        until("the member info", () -> !Prefs.with(main).read("role").isEmpty());
    }

    /** The intent of the screen the app starts once a reply has landed. */
    static Intent startedIntent(Class<? extends Activity> screen) {
        until(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        return intent;
    }

    /** The work with its frame in the V2 cart, checked out: the payment screen as the order form opens it. */
    static PayActivity v2Ordered(String phone, int gid, String box) {
        logIn(phone, PASSWORD);
        address(phone);
        cart(phone, gid);
        line(phone, gid).box_id = box;
        CartActivity cart = open(CartActivity.class, new Intent());
        RecyclerView rows = cart.findViewById(R.id.rv_cart_list);
        until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        click(cart, R.id.tv_cart_pay);
        FillOrderActivity form = started(FillOrderActivity.class);
        until("the order form", () -> text(form, R.id.tv_fillOrder_totalPrice).startsWith("实付：")
                && text(form, R.id.tv_fillOrder_name).equals("王小明"));
        click(form, R.id.tv_fillOrder_submit);
        PayActivity pay = started(PayActivity.class);
        until("the order", () -> text(pay, R.id.tv_pay_bottom).startsWith("确认支付¥"));
        return pay;
    }
}

package com.solvaro.taoyibao.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.MineNewFragment;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.http.HttpUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import server.Goods;
import server.State;

/** What the order tests share: the buyer's orders, made and paid by the calls the checkout makes, and taps. */
abstract class OrdersTest extends JobTest {
    static final String USER = "13800000001";

    static State.User user() {
        return server.state.byPhone(USER);
    }

    /** Each test starts with none of the buyer's orders (the works they sold are back in stock). */
    @Before
    public void noOrders() {
        synchronized (server.state) {
            for (State.Order o : server.state.orders) {
                if (o.user != user().id || o.pay_time == 0 || o.type == 5) continue;
                for (State.OrderLine l : o.goods) Goods.find(server.state, Integer.parseInt(l.gid)).stock = 1;
            }
            server.state.orders.removeIf(o -> o.user == user().id);
        }
    }

    /** Logs the buyer in and opens the 我的 tab once it shows the member's info. */
    static View mineTab() {
        logIn(USER, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        until("the mine tab", () -> main.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG) != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG).getView();
        until("the member's info", () -> text(tab, R.id.personal_name).equals(user().nickname));
        return tab;
    }

    /** Sends a call as the app does (the logged-in session goes with it) and returns the reply. */
    static String call(String path, String... params) {
        RequestParams p = new RequestParams("http://api.shop.example/app229.php" + path);
        for (int i = 0; i < params.length; i += 2) p.addBodyParameter(params[i], params[i + 1]);
        String[] reply = new String[1];
        HttpUtils.post(p, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                reply[0] = result;
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                reply[0] = "error " + ex;
            }

            public void onCancelled(CancelledException cex) {
            }

            public void onFinished() {
            }
        });
        until(path, () -> reply[0] != null);
        return reply[0];
    }

    /** The buyer's delivery address, added before (the addresses job), id 9100. */
    static void address() {
        if (!server.state.addresses(user()).isEmpty()) return;
        State.Address a = new State.Address();
        a.id = 9100;
        a.name = "王小明";
        a.phone = "13900000000";
        a.region = "山东省济南市市中区";
        a.address = "经十路1号";
        a.isDefault = true;
        server.state.addresses(user()).add(a);
    }

    /** The buyer's order of a work, made as the order form makes it (/Order/orderAddNew) to that address;
     *  params: more of the form's fields (no_delivery, rate_month, …). */
    static State.Order order(int gid, String... params) {
        address();
        String[] all = new String[params.length + 4];
        all[0] = "gid";
        all[1] = "" + gid;
        all[2] = "aid";
        all[3] = "9100";
        System.arraycopy(params, 0, all, 4, params.length);
        return made(call("/Order/orderAddNew", all));
    }

    /** The buyer's order of works put into the cart before, made as the cart's order form makes it (/Shopcart/orderAddNew). */
    static State.Order cartOrder(int... gids) {
        address();
        for (int gid : gids) {
            State.CartItem c = new State.CartItem();
            c.id = server.state.nextOrderId();
            c.user = user().id;
            c.gid = gid;
            server.state.cart.add(c);
        }
        return made(call("/Shopcart/orderAddNew", "aid", "9100"));
    }

    /** The order that the reply says was made: the buyer's newest. */
    private static State.Order made(String reply) {
        if (!reply.contains("\"status\":1")) throw new AssertionError(reply);
        State.Order last = null;
        for (State.Order o : server.state.orders) if (o.user == user().id) last = o;
        return last;
    }

    /** The order, paid from the wallet as the payment screen pays it, after a top-up of what it costs. */
    static State.Order paid(State.Order o) {
        server.state.addBill(user(), "充值", o.total, 5);
        String reply = call("/pay/recharge_pay_submit_new", "order_sn", o.sn);
        if (!reply.contains("\"flag\":1")) throw new AssertionError(reply);
        return o;
    }

    /** The order, shipped by the shop (no call of the app does that). */
    static State.Order shipped(State.Order o) {
        o.status = 3;
        return o;
    }

    /** The 普通 orders' tabs, reached from the 我的 tab through all orders and their filter. */
    static AllOrderActivity normalOrders(View mine) {
        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        click(all.findViewById(R.id.save));
        return open(all.findViewById(R.id.tv_newallorder_pu), AllOrderActivity.class);
    }

    /** The order, confirmed received as the order screens confirm it. */
    static State.Order received(State.Order o) {
        String reply = call("/Order/confirmReceive", "order_id", "" + o.id);
        if (!reply.contains("\"flag\":1")) throw new AssertionError(reply);
        return o;
    }

    /** Clicks as a user does: after what is queued has run (ButterKnife's clicks are enabled again by a post). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(View clicked, Class<T> screen) {
        click(clicked);
        return next(screen);
    }

    /** The screen the app starts once a reply has landed, as Android opens it. */
    static <T extends Activity> T started(Class<T> screen) {
        until(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list once it shows count rows. */
    static RecyclerView rows(RecyclerView list, int count) {
        until(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The list of a tab page once the page is shown. */
    static RecyclerView page(FragmentActivity screen, Class<? extends Fragment> page, int list) {
        until("the page " + page.getSimpleName(), () -> fragment(screen, page) != null);
        return fragment(screen, page).getView().findViewById(list);
    }

    static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page && f.getView() != null) return f;
        }
        return null;
    }

    /** Clicks the positive button of the alert that shows. */
    static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Hands a finished screen's result back to the screen that started it with this intent, as Android does. */
    static void returnResult(Activity to, Intent started, Activity from) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Pays a V2 order from the wallet and checks the paid and the refused outcomes. The first test
 * reads the order v2Ordered made, sets a pay password and balance on the server's user, fails once
 * with a wrong password, then pays and follows the result screen to the order detail. The second
 * test empties the work's stock before paying and expects a dialog, the order detail and no money
 * moved. The Finished subscriber records any EventFinishActivity that PayActivity posts, and
 * password() types into whichever password dialog is showing.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.event.EventFinishActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayResultActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderDetaActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.State;

/** The V2 order form, then payment from the wallet with the pay password, the result and the order. */
@RunWith(RobolectricTestRunner.class)
public class V2OrderPayTest extends CheckoutTest {

    @Test
    public void fillTheOrderAndPayFromTheWalletWithThePayPassword() {
        // Box "2" is a frame, and the screen shows 960.00 for work 110 with it, which is more than
        // USER's seeded 850.00.
        PayActivity pay = v2Ordered(USER, 110, "2");
        assertEquals("确认支付¥960.00", text(pay, R.id.tv_pay_bottom));
        // The countdown starts from an hour, so the first reading falls within "59:".
        until("the hour's countdown", () -> text(pay, R.id.tv_pay_countdown).startsWith("59:"));
        State.Order o = lastOrder(USER);
        assertEquals("DD", o.sn.substring(0, 2));
        // Submitting the order form removed the cart line that v2Ordered had put in.
        assertTrue(server.state.cart.isEmpty());
        user(USER).paycode = "123456"; // set before (the account jobs)
        // A balance of 1000 covers 960.00 and leaves 40, which is asserted after payment.
        user(USER).balance = 1000; // topped up meanwhile

        click(pay, R.id.layout_pay_wallet);
        click(pay, R.id.tv_pay_bottom);
        // A wrong password gives a toast and leaves the order at status 1.
        password("111111");
        until("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, o.status);
        // The bottom button is tapped again to bring up a fresh password dialog.
        click(pay, R.id.tv_pay_bottom);
        password("123456");
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("钱包支付", text(result, R.id.tv_payResult_way));
        assertEquals("¥960.00", text(result, R.id.tv_payResult_payAmount));
        // 1000 − 960 = 40.
        assertEquals(40, user(USER).balance, 0);
        // Status 2 is the paid state, against 1 for unpaid.
        assertEquals(2, o.status);

        click(result, R.id.tv_payResult_orderDetail);
        // The order detail gets the order id as a string extra.
        assertEquals(String.valueOf(o.id), startedIntent(OrderDetaActivity.class).getStringExtra("ORDER_ID"));
    }

    @Test
    public void aWorkSoldMeanwhileIsNotReportedAsPaid() {
        PayActivity pay = v2Ordered(USER, 101, "0");
        double balance = user(USER).balance;
        user(USER).paycode = "123456";
        // Setting stock to 0 after ordering makes the server refuse the payment as if the work had
        // been sold.
        for (server.Goods g : server.state.goods) if (g.id == 101) g.stock = 0; // another buyer paid first
        // The subscriber is registered before paying, so any paid event posted during the flow is
        // caught.
        Finished listener = new Finished();
        EventBus.getDefault().register(listener);
        try {
            click(pay, R.id.layout_pay_wallet);
            click(pay, R.id.tv_pay_bottom);
            password("123456");
            until("the stock dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogComment_content) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("《春山图》已售出，订单无法支付", text(dialog.findViewById(android.R.id.content), R.id.tv_dialogComment_content));
            click(dialog.findViewById(R.id.tv_dialogComment_confirm));
            startedIntent(OrderDetaActivity.class);
            assertTrue(pay.isFinishing());
            // No EventFinishActivity was posted, so the refused payment wasn't reported as a
            // success.
            assertTrue(listener.events.isEmpty());
            assertEquals(1, lastOrder(USER).status);
            // The balance read before paying is unchanged: nothing was deducted.
            assertEquals(balance, user(USER).balance, 0);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // default EventBus for later tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    /** Keeps the EventFinishActivity events (PayActivity posts isPaySuccess when paid). */
    public static class Finished {
        /**
         * The events arrive in the order they were posted, and an empty list means none came.
         */
        final List<EventFinishActivity> events = new ArrayList<>();

        @Subscribe
        public void on(EventFinishActivity e) {
            events.add(e);
        }
    }

    /** Types the pay password into the dialog that asks for it. */
    private static void password(String digits) {
        // The wait needs the dialog to be showing, so an earlier dialog that has been dismissed
        // but is still the latest one isn't typed into.
        until("the password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.et_payPwd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_payPwd)).setText(digits);
    }
}

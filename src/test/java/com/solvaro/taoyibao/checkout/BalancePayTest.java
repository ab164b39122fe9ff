/*
 * Checks out a single work from the older cart to the balance payment screen, then pays, or fails
 * to pay, from the wallet. checkedOut puts the work in the cart, presses 结算 and the order form's
 * confirm, and returns the payment screen. The tests then check what that screen shows and what
 * changed in the fake server's users, bills, orders and goods.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.CartFillinorderActivity;
import com.solvaro.taoyibao.aboutapp.mine.ShopCarActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.InMoneyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Pay an order from the wallet balance; with too little balance it leads to the top-up. */
@RunWith(RobolectricTestRunner.class)
public class BalancePayTest extends CheckoutTest {

    @Test
    public void payAnOrderFromTheBalance() {
        BalancePaidActivity pay = checkedOut(USER, 110);
        State.Order o = lastOrder(USER);
        // USER has 850 and the order for work 110 costs 800, so no shortage note appears.
        until("the order", () -> text(pay, R.id.tv_ablancepaid_ablance).equals("当前余额：¥850.00"));
        assertEquals("¥800.00", text(pay, R.id.tv_ablancepaid_ordermoney));
        assertEquals("订单号：" + o.sn, text(pay, R.id.tv_ablancepaid_orderid));
        assertEquals("", text(pay, R.id.tv_ablancepaid_if));

        click(pay, R.id.tv_ablancepaid_ok);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_canncel_btn)); // 确认支付
        // Paying opens the all-orders screen and finishes the payment screen.
        startedIntent(newAllOrderActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // 850 - 800 leaves 50 on the balance.
        assertEquals(50, user(USER).balance, 0);
        State.Bill bill = server.state.bills.get(server.state.bills.size() - 1);
        // The last bill is -800, with the order number in its remark.
        assertEquals(-800, bill.amount, 0);
        assertEquals("订单 " + o.sn, bill.remark);
        // The paid order moves to status 2, and the work's stock drops to 0.
        assertEquals(2, o.status);
        assertEquals(0, goodsStock(110));
    }

    @Test
    public void tooLittleBalanceLeadsToTheTopUp() {
        BalancePaidActivity pay = checkedOut(VIP, 101);
        // VIP's balance is too low for work 101, so the note shows before any click.
        until("the order", () -> text(pay, R.id.tv_ablancepaid_if).equals("余额不足"));
        click(pay, R.id.tv_ablancepaid_ok);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("余额不足\n请先充值再支付", text(alert.findViewById(android.R.id.content), R.id.dialog_alert_message_tv));
        click(alert.findViewById(R.id.dialog_alert_canncel_btn)); // 去充值
        Intent topUp = startedIntent(InMoneyActivity.class);
        // The top-up screen is started with paysucceed set to 1.
        assertEquals(1, topUp.getIntExtra("paysucceed", 0));
        // Nothing is paid: the order keeps status 1 and the balance stays at 0.
        assertEquals(1, lastOrder(VIP).status);
        assertEquals(0, user(VIP).balance, 0);
    }

    /** The user's cart with one work, checked out: the payment screen as the order form opens it. */
    private static BalancePaidActivity checkedOut(String phone, int gid) {
        logIn(phone, PASSWORD);
        // The address is added first because the order form is awaited until its receiver line
        // shows.
        address(phone);
        cart(phone, gid);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        // 结算(1) shows that the one line has loaded and is chosen.
        until("the cart", () -> text(cart, R.id.tv_cart_buy_or_del).equals("结算(1)"));
        click(cart, R.id.tv_cart_buy_or_del);
        CartFillinorderActivity form = started(CartFillinorderActivity.class);
        // Both the price and the address must have loaded before the form is confirmed.
        until("the work and the address", () -> !text(form, R.id.tv_cartorder_price).isEmpty()
                && text(form, R.id.tv_cartorder_name).equals("收货人:王小明  13900000000"));
        click(form, R.id.tv_cartorder_ok);
        return started(BalancePaidActivity.class);
    }

    private static int goodsStock(int gid) {
        // Looks the work up in the fake server's goods, and fails the test if no work has this id.
        for (server.Goods g : server.state.goods) if (g.id == gid) return g.stock;
        throw new AssertionError("no work " + gid);
    }
}

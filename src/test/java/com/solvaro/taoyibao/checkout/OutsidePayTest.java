/*
 * Drives PayActivity through the two outside payment ways and checks that neither one marks
 * anything paid. Each test builds an order with v2Ordered from CheckoutTest, taps the pay screen's
 * buttons, then reads the toasts, the test server's request counts and the order and user records
 * that the server keeps. The first test picks Alipay and then WeChat Pay. The second pays from a
 * wallet that holds too little, follows the balance dialog to the top-up screen and feeds WeChat's
 * reply straight into WXPayEntryActivity.onResp. Order status 1 and the seeded balances stay
 * unchanged throughout.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayModel;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.PayActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity;
import com.solvaro.taoyibao.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import es.dmoral.prefs.Prefs;

/** Pay by Alipay or WeChat Pay — the app hands the server's order to the SDK and shows the unpaid result. */
@RunWith(RobolectricTestRunner.class)
public class OutsidePayTest extends CheckoutTest {

    @Test
    public void alipayAnswersUnpaidAndWechatIsNotInstalled() {
        PayActivity pay = v2Ordered(USER, 110, "0");
        // The count is read before the taps, so the later assertion proves that this tap made at
        // least one new ali_return request.
        int asked = server.requests("/api1.php/pay/ali_return");
        click(pay, R.id.tv_pay_alipay);
        click(pay, R.id.tv_pay_bottom);
        // the SDK can't reach Alipay; the app then asks the server, which has no payment either
        until("the server's answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests("/api1.php/pay/ali_return") > asked);
        assertFalse(pay.isFinishing());
        // Status 1 is the unpaid state that v2Ordered left, so the server's answer changed
        // nothing.
        assertEquals(1, lastOrder(USER).status);

        click(pay, R.id.tv_pay_wachart);
        click(pay, R.id.tv_pay_bottom);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // USER was seeded with 850.00, and neither attempt touched it.
        assertEquals(850, user(USER).balance, 0);
    }

    @Test
    public void tooLittleBalanceLeadsToTheTopUpWhoseWechatResultIsCheckedWithTheServer() {
        // VIP is seeded with balance 0, so the wallet can't cover work 101 and the flow must end
        // at the top-up.
        PayActivity pay = v2Ordered(VIP, 101, "0");
        user(VIP).paycode = "123456"; // set before (the account jobs)
        click(pay, R.id.layout_pay_wallet);
        click(pay, R.id.tv_pay_bottom);
        // No confirm tap follows the typed password: the next wait relies on the entered text
        // alone to move the flow on.
        until("the password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_payPwd) != null);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_payPwd)).setText("123456");
        // The balance dialog is told apart from the password dialog by the comment-content view,
        // which only it has.
        until("the balance dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogComment_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text helper searches under the dialog's content view, because a Dialog is not an
        // Activity.
        assertEquals("余额不足，请先充值", text(dialog.findViewById(android.R.id.content), R.id.tv_dialogComment_content));
        click(dialog.findViewById(R.id.tv_dialogComment_confirm));
        InMoneyActivity topUp = started(InMoneyActivity.class);

        // WeChat isn't installed here: the test stands in for it, taking the top-up's order and reporting it paid
        topUp.wxPay(new WXPayModel());
        // The top-up's wxPay leaves payType "3" in Prefs, and this is checked before the reply
        // arrives.
        assertEquals("3", Prefs.with(topUp).read("payType"));
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, new Intent());
        PayResp paid = new PayResp();
        // extData names the top-up screen as the one that paid, and errCode keeps the int default
        // 0.
        paid.extData = "InMoneyActivity";
        int asked = server.requests("/api1.php/pay/ali_return");
        entry.onResp(paid);
        // The entry screen finishes as soon as it has the reply, before the server has answered.
        assertTrue(entry.isFinishing());
        // The check with the server runs in the background, so the test waits on the request count
        // rather than asserting at once.
        until("the server asked", () -> server.requests("/api1.php/pay/ali_return") > asked);
        assertFalse(topUp.isFinishing());
        // The balance is still 0 because the server reported no payment for the top-up.
        assertEquals(0, user(VIP).balance, 0);
    }
}

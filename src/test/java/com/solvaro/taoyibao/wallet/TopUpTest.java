/*
 * Covers the wallet's top-up paths against a test server where no outside payment completes, so
 * each path must end unpaid and leave the balance alone. The card path runs through the
 * SMS-verified pay screen and back to the wallet. The Alipay path ends in a failure dialog. The
 * WeChat path stores the order number in preferences to await its answer. The V2 screen shows the
 * bonus still needed and answers unpaid. The last two tests check that the V2 screen accepts cents
 * and keeps its explanation across a rotation.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.InMoneyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import es.dmoral.prefs.Prefs;
import server.State;

/** Top up the wallet: by a bound card with an SMS step, by Alipay or by WeChat Pay; outside money answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest extends WalletJobTest {

    @Test
    public void cardTopUpAnswersUnpaidAndLeavesTheBalance() {
        State.User u = server.state.byPhone("13800000001");
        // The bound card makes the top-up screen offer quick-pay.
        payCard(u, "6222020000001234", "13900000001");

        NewwalletActivity wallet = openWallet("13800000001");
        click(wallet, R.id.ly_wallet_in);
        InMoneyActivity inMoney = next(InMoneyActivity.class);
        until("the bound card", () -> text(inMoney, R.id.tv_inmoney_tishi).contains("快捷充值"));
        ((EditText) inMoney.findViewById(R.id.ed_inmoney)).setText("200");
        click(inMoney, R.id.tv_inmoney_ok);

        VerifyPayActivity verify = started(VerifyPayActivity.class);
        // The pay screen shows the card's bank with its last four digits and the amount with two
        // decimals, so 200 appears as ¥ 200.00.
        until("the order and the card", () -> text(verify, R.id.tv_verifypay_bankname).equals("中国工商银行(1234)")
                && text(verify, R.id.tv_verifypay_count).equals("¥ 200.00"));
        click(verify, R.id.tv_verifypay_senzms);
        until("the code sent", () -> text(verify, R.id.tv_verifypay_senzms).endsWith("秒后重新获取"));
        ((EditText) verify.findViewById(R.id.ed_verifypay_yam)).setText(server.smsCode("13900000001"));
        click(verify, R.id.tv_verifypay_ok);
        until("the countdown", () -> ShadowDialog.getLatestDialog() != null
                && "3s".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        // The countdown dialog shows before the screen finishes with the payment's answer.
        until("the payment's answer", verify::isFinishing);

        assertTrue(ShadowToast.showedToast("充值未到账：支付未完成"));
        NewwalletActivity back = started(NewwalletActivity.class);
        // The wallet is started again with paysucceed 0; the -1 default tells a missing extra
        // apart from zero.
        assertEquals("not closing the wallet", 0, back.getIntent().getIntExtra("paysucceed", -1));
        until("the balance", () -> text(back, R.id.tv_wallet_alance).equals("850.00"));
        // The card top-up is recorded as a unionpay recharge with status "0", and the stored
        // balance stays 850.
        assertEquals("unionpay", last().method);
        assertEquals("0", last().status);
        assertEquals(850.0, u.balance, 0);
    }

    @Test
    public void alipayAndWechatTopUpsAnswerUnpaid() {
        NewwalletActivity wallet = openWallet("13800000002");
        click(wallet, R.id.ly_wallet_in);
        InMoneyActivity byAlipay = next(InMoneyActivity.class);
        // Alipay is chosen, then a lone decimal point is entered as the amount.
        click(byAlipay, R.id.ly_inmoney_pay);
        ((EditText) byAlipay.findViewById(R.id.ed_inmoney)).setText(".");
        click(byAlipay, R.id.tv_inmoney_ok);
        // The lone decimal point is refused with the enter-amount toast.
        assertTrue(ShadowToast.showedToast("请输入充值金额!"));
        ((EditText) byAlipay.findViewById(R.id.ed_inmoney)).setText("100");
        click(byAlipay, R.id.tv_inmoney_ok);
        // the Alipay SDK's own loading dialog can show first: wait for the answer's dialog
        until("alipay's answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "支付失败".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        // The answer's dialog carries the failure message.
        assertEquals("支付失败", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        click(wallet, R.id.ly_wallet_in);
        InMoneyActivity byWechat = next(InMoneyActivity.class);
        click(byWechat, R.id.ly_inmoney_weixin);
        ((EditText) byWechat.findViewById(R.id.ed_inmoney)).setText("100");
        click(byWechat, R.id.tv_inmoney_ok);
        // The WeChat path stores the newest recharge's number under the "order" preference.
        until("the order kept for wechat's answer", () -> Prefs.with(byWechat).read("order").equals(last().no));
        assertEquals("wxpay", last().method);

        // the V2 top-up, as the V2 payment screen opens it
        com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity.sart(wallet);
        // The V2 screen is opened through its static starter, with the wallet as the context.
        com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity v2 = next(com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity.class);
        until("the top-up bonus", () -> text(v2, R.id.tv_inmoney_explaintitle).equals("充值满1000元赠送50元，还差"));
        ((EditText) v2.findViewById(R.id.ed_inmoney)).setText("300");
        // The bonus line shows what is still missing to reach 1000: 1000 − 300 = 700.
        assertEquals("700", text(v2, R.id.tv_inmoney_explainyue));
        click(v2, R.id.tv_recharge_alipay);
        click(v2, R.id.tv_recharge_confirm);
        until("the server's answer", () -> ShadowToast.showedToast("支付未完成"));
        // When the payment is unpaid, the V2 screen stays open.
        assertFalse(v2.isFinishing());

        State.User u = server.state.byPhone("13800000002");
        // Every recharge of this user, whatever its method, ends with status "0", and the balance
        // stays 0.
        for (State.Recharge r : server.state.recharges) if (r.user == u.id) assertEquals(r.method, "0", r.status);
        assertEquals(0, u.balance, 0);
    }

    @Test
    public void v2TopUpTakesAnAmountWithCents() {
        logIn("13800000002", "abc12345");
        com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity v2 =
                Robolectric.buildActivity(com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity.class).setup().get();
        until("the top-up bonus", () -> text(v2, R.id.tv_inmoney_explaintitle).equals("充值满1000元赠送50元，还差"));
        ((EditText) v2.findViewById(R.id.ed_inmoney)).setText("300.50");
        click(v2, R.id.tv_recharge_alipay);
        // An amount with cents, 300.50, still reaches the server, which answers unpaid.
        click(v2, R.id.tv_recharge_confirm);
        until("the server's answer", () -> ShadowToast.showedToast("支付未完成"));
        assertFalse(v2.isFinishing());
    }

    @Test
    public void v2TopUpExplanationOutlivesARotation() {
        logIn("13800000002", "abc12345");
        ActivityController<com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity> v2 =
                Robolectric.buildActivity(com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InMoneyActivity.class).setup();
        until("the top-up bonus", () -> text(v2.get(), R.id.tv_inmoney_explaintitle).equals("充值满1000元赠送50元，还差"));
        // The explanation is opened before the rotation; recreate builds a new activity, and the
        // bonus line must load again on it.
        click(v2.get(), R.id.inmoney_explain);
        v2.recreate();
        until("the top-up bonus again", () -> text(v2.get(), R.id.tv_inmoney_explaintitle).equals("充值满1000元赠送50元，还差"));
    }

    /**
     * The newest recharge is the list's last element; the list must not be empty, or get(-1)
     * throws.
     */
    private static State.Recharge last() {
        return server.state.recharges.get(server.state.recharges.size() - 1);
    }
}

/*
 * Covers the quick-pay cards used for top-ups, against the test server. The first test binds a
 * card. The add screen takes the holder and number. The verify screen shows the bank, sends an SMS
 * code to the card's phone and finishes after a three-second countdown dialog. The card then
 * appears masked in the manager and is unbound with a second code. The second test seeds two bound
 * cards, starts a top-up, swaps the pay card from the first to the second, and checks both the pay
 * screen and the server's default flag. SMS codes are read from the test server for the phone they
 * were sent to.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ManagerBankActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddBankActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.InMoneyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.SelectPayBackActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.UnbundlePayBackActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyIdentityActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Bind a quick-pay card with an SMS code, unbind it, and choose the default pay card. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayCardTest extends WalletJobTest {

    @Test
    public void cardIsBoundWithTheSmsCodeAndUnbound() {
        NewwalletActivity wallet = openWallet("13800000001");
        click(wallet, R.id.ly_wallet_account);
        // With the manager's first tab showing, the add button opens the quick-pay card form, not
        // the account sheet used on the second tab.
        click(next(ManagerBankActivity.class), R.id.mangerback_add);
        AddBankActivity add = next(AddBankActivity.class);
        ((EditText) add.findViewById(R.id.edt_account_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.edt_account)).setText("6222020000001234");
        click(add, R.id.tv_next);

        VerifyIdentityActivity verify = next(VerifyIdentityActivity.class);
        // The verify screen shows the last four digits typed earlier, 1234, and the agreement row
        // must be visible before the form is filled.
        until("the card's bank and the agreement", () -> text(verify, R.id.tv_verify_bankcode).equals("尾号 1234 借记卡")
                && verify.findViewById(R.id.ly_verify_xieyi).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", text(verify, R.id.tv_verify_bankname));
        ((EditText) verify.findViewById(R.id.ed_verify_name)).setText("王小明");
        ((EditText) verify.findViewById(R.id.ed_verify_bianhao)).setText("110101199001011234");
        ((EditText) verify.findViewById(R.id.ed_verify_phone)).setText("13900000001");
        // The agreement box is ticked before the code is requested.
        click(verify, R.id.iv_verify_xieyi);
        click(verify, R.id.tv_verify_senfyzm);
        // The send button turns into a countdown once the code has been sent.
        until("the code sent", () -> text(verify, R.id.tv_verify_senfyzm).endsWith("秒后重新获取"));
        ((EditText) verify.findViewById(R.id.ed_verify_yam)).setText(server.smsCode("13900000001"));
        // The code entered is the one the server issued to the card's phone, 13900000001.
        click(verify, R.id.tv_verify_ok);
        // A dialog counting down from 3s appears before the screen closes.
        until("the countdown", () -> ShadowDialog.getLatestDialog() != null
                && "3s".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        until("the card bound", verify::isFinishing);

        ManagerBankActivity accounts = started(ManagerBankActivity.class);
        RecyclerView cards = accounts.findViewById(R.id.recy_paycard);
        until("the bound card", () -> cards.getAdapter() != null);
        // The card number is masked down to its last four digits, in groups of four.
        assertEquals("中国工商银行 借记卡 **** **** **** 1234", rows(cards).get(0));
        cards.getChildAt(0).findViewById(R.id.ly_backitem_back).performClick();

        UnbundlePayBackActivity unbind = next(UnbundlePayBackActivity.class);
        // The card's phone keeps its first three and last four digits: 13900000001 becomes
        // 139****0001.
        until("the card's phone", () -> text(unbind, R.id.tv_unbundle_number).equals("139****0001"));
        click(unbind, R.id.tv_unbundle_sendyzm);
        until("the code sent", () -> text(unbind, R.id.tv_unbundle_sendyzm).endsWith("秒后重新获取"));
        ((EditText) unbind.findViewById(R.id.ed_unbundle_yzm)).setText(server.smsCode("13900000001"));
        click(unbind, R.id.tv_unbundle_ok);
        until("the card unbound", unbind::isFinishing);
        // After the unbind, no card of this user may remain bound on the server.
        for (State.PayCard c : server.state.payCards) assertFalse(c.bound && c.user == server.state.byPhone("13800000001").id);
    }

    @Test
    public void theChosenPayCardIsTheOneTopUpsUse() {
        State.User u = server.state.byPhone("13800000002");
        payCard(u, "6222020000002222", "13900000002");
        // Both cards share one phone; the second is kept so its default flag can be checked at the
        // end.
        State.PayCard other = payCard(u, "6225880000003333", "13900000002");

        NewwalletActivity wallet = openWallet("13800000002");
        click(wallet, R.id.ly_wallet_in);
        InMoneyActivity inMoney = next(InMoneyActivity.class);
        // The hint mentions quick-pay once a bound card has been found.
        until("the bound card", () -> text(inMoney, R.id.tv_inmoney_tishi).contains("快捷充值"));
        ((EditText) inMoney.findViewById(R.id.ed_inmoney)).setText("50");
        click(inMoney, R.id.tv_inmoney_ok);
        ActivityController<VerifyPayActivity> pay = nextController(VerifyPayActivity.class);
        // Before any choice the first card is used, shown as its bank and last four digits.
        until("the first card", () -> text(pay.get(), R.id.tv_verifypay_bankname).equals("中国工商银行(2222)"));
        click(pay.get(), R.id.iv_verifypay_banklist);

        SelectPayBackActivity choose = next(SelectPayBackActivity.class);
        RecyclerView cards = choose.findViewById(R.id.rc_paybacklist);
        until("the cards", () -> cards.getAdapter() != null);
        assertEquals(2, rows(cards).size());
        // Row 1 is the second card, ending 3333.
        cards.getChildAt(1).findViewById(R.id.ly_backitem_back).performClick();
        until("the card chosen", choose::isFinishing);

        // Resuming the pay screen makes it read the default card again.
        pay.pause().resume();
        until("the chosen card", () -> text(pay.get(), R.id.tv_verifypay_bankname).equals("招商银行(3333)"));
        assertTrue(other.is_default);
    }
}

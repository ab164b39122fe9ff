/*
 * Three Robolectric tests drive the withdrawal screens against the in-process server state. Each
 * test first seeds the user's certification, balance and withdrawal account directly in
 * server.state, because the screens read these when they open. It then taps through the screens
 * with the WalletJobTest helpers. Every step that depends on a server reply is gated by until and
 * a condition on the screen, because replies land after the tap returns. Assertions check both
 * what the screens show and the user object the server holds, so a balance that only changes on
 * screen still fails.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.MineWalletActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.NewTakeCashActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.OutDateilActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.TakeCashActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.State;

/** Withdraw to the default account: the balance goes down and a withdrawal record appears. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends WalletJobTest {

    /**
     * No bill is added here, so the 850.00 the wallet waits for is the balance the server state
     * starts this user with. Withdrawing 300 leaves 850 − 300 = 550.
     */
    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheRecords() {
        // certified and with an Alipay account, as the certification and accounts jobs leave the user
        State.User u = server.state.byPhone("13800000001");
        u.realname = "王小明";
        server.state.certified.add(u.id);
        // Type 1 with an empty bank name is the account that the record row later names 提现到支付宝.
        account(u, 1, "王小明", "wxm@example.com", "");

        NewwalletActivity wallet = openWallet("13800000001");
        until("the certification", () -> text(wallet, R.id.tv_wallet_alance).equals("850.00"));
        click(wallet, R.id.ly_wallet_out);
        NewTakeCashActivity cash = next(NewTakeCashActivity.class);
        until("the default account", () -> text(cash, R.id.tv_newtack_number).equals("账号：wxm@example.com"));
        assertEquals("850.00", text(cash, R.id.tv_newtack_yue));
        ((EditText) cash.findViewById(R.id.ed_newtack_balance)).setText("300");
        // The send button's text turns into a countdown ending in 秒后重新获取 only after the code
        // request succeeds. Waiting on it makes sure the code is entered after it was sent.
        click(cash, R.id.tv_tack_sendcode);
        until("the code sent", () -> text(cash, R.id.tv_tack_sendcode).endsWith("秒后重新获取"));
        ((EditText) cash.findViewById(R.id.ed_tack_code)).setText(server.smsCode("13800000001"));
        click(cash, R.id.tv_newtack_okout);
        until("the withdrawal", cash::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请已提交"));
        // u is the server's own user object, so this checks the server's balance rather than the
        // screen's.
        assertEquals(550.0, u.balance, 0);

        // A fresh cash screen loads the balance again, so it must show the server's 550.00.
        click(wallet, R.id.ly_wallet_out);
        NewTakeCashActivity again = next(NewTakeCashActivity.class);
        until("the new balance", () -> text(again, R.id.tv_newtack_yue).equals("550.00"));
        click(again, R.id.save);
        OutDateilActivity records = next(OutDateilActivity.class);
        RecyclerView list = records.findViewById(R.id.sy_outde_fl);
        until("the record", () -> list.getAdapter() != null);
        // rows lays the list out at 480 px wide so that its rows exist as children before their
        // texts are read.
        List<String> rows = rows(list);
        assertEquals(1, rows.size());
        // Only the start is checked because the row's text continues past the amount.
        assertTrue(rows.get(0), rows.get(0).startsWith("提现 提现到支付宝 wxm@example.com -¥ 300.00"));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        State.User u = server.state.byPhone("13800000002");
        u.realname = "李四";
        server.state.certified.add(u.id);
        // The wallet waits for 200.00 after this 200 top-up, so this user starts with nothing.
        server.state.addBill(u, "充值", 200, 5);
        account(u, 2, "李四", "6222020000005678", "中国工商银行");

        NewwalletActivity wallet = openWallet("13800000002");
        until("the certification", () -> text(wallet, R.id.tv_wallet_alance).equals("200.00"));
        click(wallet, R.id.ly_wallet_out);
        NewTakeCashActivity cash = next(NewTakeCashActivity.class);
        until("the default account", () -> text(cash, R.id.tv_newtack_yue).equals("200.00"));
        click(cash, R.id.tv_tack_sendcode);
        until("the code sent", () -> text(cash, R.id.tv_tack_sendcode).endsWith("秒后重新获取"));
        ((EditText) cash.findViewById(R.id.ed_tack_code)).setText(server.smsCode("13800000002"));
        // The request count before the tap lets the check below prove that the screen refused
        // 200.01 without calling the server.
        int sent = server.requests("/app229.php/Member/withdraw");
        ((EditText) cash.findViewById(R.id.ed_newtack_balance)).setText("200.01");
        click(cash, R.id.tv_newtack_okout);
        assertTrue(ShadowToast.showedToast("余额不足"));
        assertEquals(sent, server.requests("/app229.php/Member/withdraw"));

        // the balance drops (a payment) while the screen still shows 200.00: the server refuses
        server.state.addBill(u, "订单支付", -150, 2);
        // Clears the earlier 余额不足 toast so that the wait below only succeeds on a new one.
        ShadowToast.reset();
        ((EditText) cash.findViewById(R.id.ed_newtack_balance)).setText("200");
        click(cash, R.id.tv_newtack_okout);
        until("the server's refusal", () -> ShadowToast.showedToast("余额不足"));
        // The balance is still 50: the refused withdrawal took nothing.
        assertEquals(50.0, u.balance, 0);
    }

    /**
     * This path uses the older wallet screen, opened directly after logIn, and asks for the pay
     * password instead of an SMS code. Withdrawing 120 from 500 leaves 380.
     */
    @Test
    public void olderWithdrawalWithThePayPasswordGoesToTheBankCard() {
        // certified, a pay password set, a bank card added, as the earlier jobs leave the user
        State.User u = server.state.byPhone("13800000008");
        u.realname = "赵画廊";
        server.state.certified.add(u.id);
        u.paycode = "123456";
        server.state.addBill(u, "充值", 500, 5);
        account(u, 2, "赵画廊", "6222020000007777", "中国工商银行");

        logIn("13800000008", "abc12345");
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        until("the certification", () -> text(wallet, R.id.account).equals("¥500.00"));
        click(wallet, R.id.withdrawsCash);
        // The sheet's second item (index 1) is the one that opens TakeCashActivity, as the next
        // line checks.
        sheetItem(1);
        TakeCashActivity cash = next(TakeCashActivity.class);
        until("the bank card", () -> text(cash, R.id.tv_number).equals("6222020000007777"));
        ((EditText) cash.findViewById(R.id.edt_cash_num)).setText("120");
        // the tap does nothing until the pay-password state has loaded
        until("the pay password asked", () -> {
            // The tap is repeated inside the wait because taps made before the pay-password state
            // loads start nothing.
            cash.findViewById(R.id.btn_confirm_take_cash).performClick();
            return shadowOf(cash).peekNextStartedActivity() != null;
        });
        Intent verify = shadowOf(cash).getNextStartedActivity();
        assertEquals(VerifyPswActivity.class.getName(), verify.getComponent().getClassName());
        // checking the pay password is the password job's; the screen answers RESULT_OK for a right one
        shadowOf(cash).receiveResult(verify, Activity.RESULT_OK, null);
        until("the withdrawal", cash::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请已提交"));
        assertEquals(380.0, u.balance, 0);
        // The remark joins the bank name with the card's last four digits, 7777 of
        // 6222020000007777. The newest withdrawal is the last one in the list.
        assertEquals("提现到中国工商银行 尾号7777", server.state.withdrawals.get(server.state.withdrawals.size() - 1).remark);
    }
}

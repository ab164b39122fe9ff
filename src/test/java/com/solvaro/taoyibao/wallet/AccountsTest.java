/*
 * Exercises the wallet's withdrawal-account screens against the test server's state. The first
 * test adds an Alipay account and a bank card through the manager's add sheet, reloads the manager
 * and checks both lists. It then deletes the Alipay account and confirms that only the bank card
 * remains on the server. The second seeds a certified user with one account of each type, opens
 * the withdrawal screen and picks the bank card as the default. It then checks that the screen and
 * the server's record both switch to it. In the seeded data, type 1 is the Alipay account and type
 * 2 the bank card.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ManagerBankActivity;
import com.solvaro.taoyibao.aboutapp.mine.AddBankCarkActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddZhiFuBaoActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.NewTakeCashActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.OutAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.State;

/** Manage the withdrawal accounts: add an Alipay account and a bank card, list them, delete one, choose the default. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends WalletJobTest {

    @Test
    public void addedAccountsAreListedAndOneIsDeleted() {
        NewwalletActivity wallet = openWallet("13800000001");
        click(wallet, R.id.ly_wallet_account);
        ActivityController<ManagerBankActivity> manager = nextController(ManagerBankActivity.class);
        // The manager is kept as a controller so it can be paused and resumed later to reload its
        // lists; its second tab is selected before adding.
        ManagerBankActivity accounts = manager.get();
        ((TabLayout) accounts.findViewById(R.id.tabLy_banklist)).getTabAt(1).select();

        click(accounts, R.id.mangerback_add);
        // Item 0 of the add sheet leads to the Alipay form, item 1 to the bank-card form.
        sheetItem(0);
        AddZhiFuBaoActivity alipay = next(AddZhiFuBaoActivity.class);
        ((EditText) alipay.findViewById(R.id.edt_name)).setText("王小明");
        ((EditText) alipay.findViewById(R.id.edt_number)).setText("wxm@example.com");
        click(alipay, R.id.btn_confirm);
        until("the Alipay account added", alipay::isFinishing);

        click(accounts, R.id.mangerback_add);
        sheetItem(1);
        AddBankCarkActivity bank = next(AddBankCarkActivity.class);
        ((EditText) bank.findViewById(R.id.card_account)).setText("6222020000001234");
        // Typing the card number alone fills in the bank and card type, before the holder and
        // branch are entered.
        assertEquals("中国工商银行·借记卡", text(bank, R.id.card_type));
        ((EditText) bank.findViewById(R.id.card_user_edit)).setText("王小明");
        ((EditText) bank.findViewById(R.id.card_deposit)).setText("北京分行");
        click(bank, R.id.commit);
        until("the bank card added", bank::isFinishing);

        // Pausing and resuming the manager makes it fetch its lists again, so both new accounts
        // appear.
        manager.pause().resume();
        RecyclerView alipays = accounts.findViewById(R.id.recy_fragback_pay);
        RecyclerView banks = accounts.findViewById(R.id.recy_fragback_back);
        until("both accounts", () -> alipays.getAdapter() != null && banks.getAdapter() != null);
        assertEquals("王小明 wxm@example.com", rows(alipays).get(0));
        // A bank row joins the type label, the card kind and the full number, separated by spaces.
        assertEquals("中国工商银行·借记卡 借记卡 6222020000001234", rows(banks).get(0));

        alipays.getChildAt(0).findViewById(R.id.ly_paylisitem).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_ok_btn).performClick();
        // The Alipay section is hidden once its list is empty.
        until("the Alipay account gone", () -> accounts.findViewById(R.id.ly_fragback_pay).getVisibility() == View.GONE);
        List<Integer> left = new ArrayList<>();
        // Collects the types of the server's accounts still owned by the first user; after the
        // deletion only the bank card, type 2, should be left.
        for (State.Account a : server.state.accounts) if (a.user == server.state.byPhone("13800000001").id) left.add(a.type);
        assertEquals("the bank card only", List.of(2), left);
    }

    @Test
    public void theChosenDefaultAccountIsTheOneWithdrawalsUse() {
        State.User u = server.state.byPhone("13800000002");
        u.realname = "李四";
        // A real name plus the id in the certified set lets the withdraw button open the
        // withdrawal screen directly, with no certification prompt.
        server.state.certified.add(u.id);
        account(u, 1, "李四", "ls@example.com", "");
        State.Account card = account(u, 2, "李四", "6222020000005678", "中国工商银行");

        NewwalletActivity wallet = openWallet("13800000002");
        until("the certification", () -> text(wallet, R.id.tv_wallet_alance).equals("0.00"));
        click(wallet, R.id.ly_wallet_out);
        ActivityController<NewTakeCashActivity> cash = nextController(NewTakeCashActivity.class);
        // With no default chosen yet, the withdrawal screen shows the first account, the Alipay
        // one.
        until("the first account as default", () -> text(cash.get(), R.id.tv_newtack_number).equals("账号：ls@example.com"));
        click(cash.get(), R.id.ly_newtack_zhanghu);

        OutAccountActivity choose = next(OutAccountActivity.class);
        RecyclerView banks = choose.findViewById(R.id.recy_outlist_back);
        until("the accounts", () -> banks.getAdapter() != null);
        List<String> rows = rows(banks);
        assertEquals(1, rows.size());
        // The list here holds only the bank card, and its tick is hidden because it is not yet the
        // default.
        assertEquals(View.GONE, banks.getChildAt(0).findViewById(R.id.iv_backitem_ok).getVisibility());
        banks.getChildAt(0).findViewById(R.id.ly_backitem_back).performClick();
        until("the default chosen", choose::isFinishing);

        cash.pause().resume();
        until("the bank card as default", () -> text(cash.get(), R.id.tv_newtack_number).equals("账号：6222020000005678"));
        // The test holds the same Account object the server keeps, so the default flag set by the
        // choice shows on card.
        assertTrue(card.is_default);
    }
}

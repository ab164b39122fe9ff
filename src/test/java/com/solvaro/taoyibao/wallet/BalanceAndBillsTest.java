/*
 * Checks the wallet's balance, bill list and bill detail against bills seeded into the server
 * state, then the older wallet and earnings screens. The bill list loads ten rows per page, and a
 * pull-up loads the rest. The income filter narrows the list to the single top-up, whose detail
 * then opens. The second test logs in, builds the older wallet screen directly, and checks the
 * order of its four rows and the earnings total.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.MineIncomeActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineWalletActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.mine.WalletDateilActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.WalletDateitemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.State;

/** See the wallet balance and the bills, filtered and paged, a bill's detail, and the earnings. */
@RunWith(RobolectricTestRunner.class)
public class BalanceAndBillsTest extends WalletJobTest {

    @Test
    public void walletShowsTheBalanceAndTheBillsFilteredAndPaged() {
        // twelve money records, as a top-up and eleven payments from the balance would have made them
        State.User u = server.state.byPhone("13800000002");
        server.state.addBill(u, "充值", 500, 5);
        for (int i = 1; i <= 11; i++) server.state.addBill(u, "订单支付" + i, -10, 2);

        NewwalletActivity wallet = openWallet("13800000002");
        // The balance sums the bills: 500 from the top-up minus eleven payments of 10 gives 500 −
        // 110 = 390.00.
        until("the balance", () -> text(wallet, R.id.tv_wallet_alance).equals("390.00"));
        wallet.findViewById(R.id.tv_walledateil).performClick();
        WalletDateilActivity bills = next(WalletDateilActivity.class);
        RecyclerView list = bills.findViewById(R.id.sy_walide_fl);
        until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Rows run newest first, so row 0 is the eleventh payment, and its line ends with the
        // balance left after it.
        String newest = rows(list).get(0);
        assertTrue(newest, newest.startsWith("订单支付11 -¥ 10.00") && newest.endsWith("余额：390.00"));

        pullUp(bills.findViewById(R.id.ly_walide_list));
        // The first page holds ten of the twelve bills; pulling up fetches the remaining two, for
        // 12.
        until("the second page", () -> list.getAdapter().getItemCount() == 12);

        click(bills, R.id.save);
        click(bills, R.id.ly_walidescreen_in);
        // The two clicks apply the income filter, which leaves one row: the 500 top-up, the only
        // positive bill.
        until("the income only", () -> list.getAdapter().getItemCount() == 1);
        List<String> rows = rows(list);
        assertEquals(1, rows.size());
        list.getChildAt(0).findViewById(R.id.lin_walletdateitem).performClick();

        WalletDateitemActivity detail = next(WalletDateitemActivity.class);
        until("the detail", () -> text(detail, R.id.tv_dateitem_money).equals("+500.00"));
        assertEquals("充值", text(detail, R.id.tv_dateitem_title));
        // The detail shows the balance right after this bill, 500.00, not the current 390.00.
        assertEquals("余额：500.00", text(detail, R.id.tv_dateitem_balance));
    }

    @Test
    public void olderWalletShowsTheBillsAndTheEarnings() {
        logIn("13800000001", "abc12345");
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.account_recyclerview);
        until("the bills", () -> list.getAdapter() != null && text(wallet, R.id.account).equals("¥850.00"));
        List<String> rows = rows(list);
        assertEquals(4, rows.size());
        // Newest first: the partial refund of 100 heads the list, and the 1000 Alipay top-up comes
        // last.
        assertTrue(rows.get(0), rows.get(0).startsWith("订单 DD20240305001 部分退款 +¥ 100.00"));
        assertTrue(rows.get(2), rows.get(2).startsWith("订单 DD20240305001 -¥ 300.00"));
        assertTrue(rows.get(3), rows.get(3).startsWith("支付宝充值 +¥ 1000.00"));

        click(wallet, R.id.income);
        MineIncomeActivity income = next(MineIncomeActivity.class);
        // The earnings total is shown with one decimal, "50.0", unlike the wallet's two-decimal
        // figures.
        until("the earnings", () -> text(income, R.id.totle_income).equals("50.0"));
        assertEquals(1, rows(income.findViewById(R.id.income_details_recyclerview)).size());
    }
}

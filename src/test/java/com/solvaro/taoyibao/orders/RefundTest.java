/*
 * Drives the refund and return screens against the shared server state, and each test reads the
 * request the server stored last. A refund of one work from a paid cart order goes through the
 * account choice to the form, and the form's answer is handed back screen by screen until the
 * order list reloads. A lifetime return of a received order goes to the balance with no account. A
 * refused refund can be asked for again from the after-sales tab. The older refund page checks the
 * amount entered against the order total.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.AgreementActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderFragment;
import com.solvaro.taoyibao.aboutapp.mine.AllowRefundsFragment;
import com.solvaro.taoyibao.aboutapp.mine.OriginRefundsActivity;
import com.solvaro.taoyibao.aboutapp.mine.RefundsGoodsActivity;
import com.solvaro.taoyibao.aboutapp.mine.RefundsMoneyOrGoodsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ShenQingTuiKuanActivity;
import com.solvaro.taoyibao.aboutapp.my.fragment.TuiKuanFragment;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.OrderActionsApi;
import server.State;

/** Ask for a refund or a return — to a chosen account, or the lifetime return to the balance — and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends OrdersTest {

    /** The buyer's Alipay account, added before (the accounts job). */
    static State.Account alipay() {
        // Reuses an account the buyer already has, so the shared state keeps one per buyer across
        // tests; only a newly made account gets a fresh wallet id and type 1.
        for (State.Account a : server.state.accounts) if (a.user == user().id) return a;
        State.Account a = new State.Account();
        a.id = server.state.nextWalletId();
        a.user = user().id;
        a.type = 1;
        a.realname = "王小明";
        a.account = "wxm@example.com";
        server.state.accounts.add(a);
        return a;
    }

    /** Clicks the link in a text, as a tap on it does. */
    static void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        // Takes the first clickable span in the text and calls its handler directly; a text with
        // no such span makes the array access fail.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
    }

    static OrderActionsApi.Refund lastRefund() {
        return server.state.refunds.get(server.state.refunds.size() - 1);
    }

    @Test
    public void refundOfOneWorkOfAPaidOrderToAnAccount() {
        View mine = mineTab();
        State.Account account = alipay();
        // Works 101 and 110 cost 3800.00 and 800.00, so this order totals 4600.00 and its one row
        // holds both works.
        State.Order o = paid(cartOrder(101, 110));
        AllOrderActivity normal = normalOrders(mine);
        RecyclerView list = rows(page(normal, AllOrderFragment.class, R.id.recycler_all_order), 1);
        assertEquals("申请退款", text(row(list, 0), R.id.tv_but2));
        click(row(list, 0).findViewById(R.id.tv_but2));
        RefundAccountActivity accounts = started(RefundAccountActivity.class);
        // Each intent that asked for a result is captured while it is still the next started one,
        // so returnResult can later hand that screen's result back to the screen that asked.
        Intent askedAccount = shadowOf(normal).peekNextStartedActivityForResult().intent;
        RecyclerView alipays = rows(accounts.findViewById(R.id.recy_refund_pay), 1);
        RefundsMoneyOrGoodsActivity refund = open(row(alipays, 0).findViewById(R.id.ly_paylisitem), RefundsMoneyOrGoodsActivity.class);
        Intent askedForm = shadowOf(accounts).peekNextStartedActivityForResult().intent;

        ListView works = refund.findViewById(R.id.goods_lists);
        // The test doesn't assume which row holds 墨竹 (work 110), so it picks 0 when the first
        // row's name is 墨竹 and 1 otherwise.
        int moZhu = ((TextView) works.getChildAt(0).findViewById(R.id.refunds_goods_name)).getText().toString().equals("墨竹") ? 0 : 1;
        works.performItemClick(works.getChildAt(moZhu), moZhu, moZhu);
        // Selecting only 墨竹 makes the amount its price, 800.00, rather than the order's 4600.00.
        until("the amount", () -> text(refund, R.id.refunds_money).equals("800.00"));
        ((EditText) refund.findViewById(R.id.refunds_reason)).setText("不想要了");
        clickLink(refund.findViewById(R.id.refunds_money_agreement));
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("退款协议", text(agreement, R.id.title));
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.agreement_web)).getLastLoadedUrl().endsWith("/index/money"));

        click(refund.findViewById(R.id.commit));
        until("asked", refund::isFinishing);
        // Status 10 is set on the server's own order object, and it is what the reloaded list
        // shows below as 退款申请中.
        assertEquals(10, o.status);
        OrderActionsApi.Refund r = lastRefund();
        assertEquals(1, r.types);
        // Only the chosen work's gid is sent with a refund of part of the order; types is 1 here
        // and 2 for the lifetime return below.
        assertEquals("[110]", r.gids.toString());
        assertEquals(800.0, r.amount, 0);
        assertEquals("1", r.bank_type);
        // The chosen account is sent as its type, 1 for the account made by alipay(), and as its
        // id.
        assertEquals("" + account.id, r.bankid);
        // the answer goes back through the account choice, and the list shows the order's new state
        returnResult(accounts, askedForm, refund);
        assertTrue(accounts.isFinishing());
        // Results go back in the reverse order of opening: first the form's result to the account
        // choice, which then finishes, then the account choice's result to the order list.
        returnResult(normal, askedAccount, accounts);
        until("the list reloaded", () -> text(row(list, 0), R.id.tv_neworderall_status).equals("退款申请中"));
    }

    @Test
    public void lifetimeReturnOfAReceivedOrderToTheBalance() {
        View mine = mineTab();
        // Each step works on the state the one before it left: the order is paid, then marked
        // shipped locally, then confirmed received through the app's call.
        State.Order o = received(shipped(paid(order(110))));
        OriginRefundsActivity lifetime = open(mine.findViewById(R.id.refunds_originprice), OriginRefundsActivity.class);
        RecyclerView list = rows(((PullToRefreshRecyclerView) lifetime.findViewById(R.id.pull_to_recyclerview)).getRefreshableView(), 1);
        assertEquals("退货", text(row(list, 0), R.id.tv_cancel));
        click(row(list, 0).findViewById(R.id.tv_cancel));
        // The 退货 button asks for confirmation first, and the return form starts only after the
        // dialog's positive button is tapped.
        confirm();
        Intent asked = shadowOf(lifetime).peekNextStartedActivityForResult().intent;
        RefundsGoodsActivity back = next(RefundsGoodsActivity.class);
        assertEquals("墨竹", text(back, R.id.single_goods_name));
        until("the amount", () -> text(back, R.id.refunds_money).equals("800.00"));
        clickLink(back.findViewById(R.id.refunds_money_agreement));
        assertEquals("退货协议", text(next(AgreementActivity.class), R.id.title));
        ((EditText) back.findViewById(R.id.refunds_reason)).setText("尺寸不合适");
        click(back.findViewById(R.id.commit));
        until("asked", back::isFinishing);
        returnResult(lifetime, asked, back);
        // After the return, the lifetime list has no order left to show, so its empty layout
        // becomes visible.
        until("the list reloaded", () -> lifetime.findViewById(R.id.no_original_goods_layout).getVisibility() == View.VISIBLE);
        assertEquals(13, o.status);
        assertEquals(2, lastRefund().types);
        // A return to the balance is sent with an empty bank_type, unlike the refund to an account
        // above.
        assertEquals("", lastRefund().bank_type);
    }

    @Test
    public void afterARefusedRefundTheAfterSalesTabAsksForARefundAgain() {
        View mine = mineTab();
        alipay();
        State.Order o = paid(order(110));
        o.status = 9; // the shop refused a refund
        // The status is set before the list opens, so the list's first load already shows the
        // order as refused.
        AllOrderActivity normal = normalOrders(mine);
        ((TabLayout) normal.findViewById(R.id.all_order_tab)).getTabAt(4).select();
        RecyclerView list = rows(page(normal, AllowRefundsFragment.class, R.id.recycler_allow_refunds), 1);
        assertEquals("已拒绝退款", text(row(list, 0), R.id.tv_neworderall_status));
        click(row(list, 0).findViewById(R.id.tv_but2));
        RefundAccountActivity accounts = started(RefundAccountActivity.class);
        RecyclerView alipays = rows(accounts.findViewById(R.id.recy_refund_pay), 1);
        RefundsMoneyOrGoodsActivity refund = open(row(alipays, 0).findViewById(R.id.ly_paylisitem), RefundsMoneyOrGoodsActivity.class);
        assertEquals("申请退款", text(refund, R.id.title));
    }

    @Test
    public void olderRefundPageAsksForAtMostThePaidAmount() {
        logIn(USER, "abc12345");
        State.Order o = paid(cartOrder(101, 110));
        // The older page gets the order's id and its total as extras, and that total is the most a
        // refund may ask for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenQingTuiKuanActivity.class)
                .putExtra("order_id", "" + o.id).putExtra("total_price", "4600.00");
        ShenQingTuiKuanActivity screen = Robolectric.buildActivity(ShenQingTuiKuanActivity.class, intent).setup().get();
        View refund = fragment(screen, TuiKuanFragment.class).getView();
        click(refund.findViewById(R.id.ll_wei_shou_huo));
        ((EditText) refund.findViewById(R.id.edt_money)).setText("4600.01");
        ((EditText) refund.findViewById(R.id.edt_reason)).setText("拍错了");
        click(refund.findViewById(R.id.tv_ti_jiao));
        // 4600.01 is one cent above the 4600.00 total, so it is refused.
        assertTrue(ShadowToast.showedToast("退款金额不可超过订单金额"));
        ((EditText) refund.findViewById(R.id.edt_money)).setText(".");
        click(refund.findViewById(R.id.tv_ti_jiao));
        // A lone dot is not a number, so it is refused for its format rather than its size.
        assertTrue(ShadowToast.showedToast("请填写正确的退款金额"));
        ((EditText) refund.findViewById(R.id.edt_money)).setText("4600");
        click(refund.findViewById(R.id.tv_ti_jiao));
        until("asked", screen::isFinishing);
        assertEquals(10, o.status);
        // A refund sent from this page lists both works of the order, 110 before 101, for the full
        // 4600 entered.
        assertEquals("[110, 101]", lastRefund().gids.toString());
        assertEquals(4600.0, lastRefund().amount, 0);
    }
}

/*
 * Drives the collector's pending list for account 13800000007. It checks each row's status and
 * button, asks for a buy-back on the first row and then withdraws it. It then opens the agreement
 * page directly and checks that its WebView carries the login session as a cookie. Row lookups and
 * the login through the mine tab come from the static helpers of SalesmanDashboardTest.
 */
package com.solvaro.taoyibao.business;

import static com.solvaro.taoyibao.business.SalesmanDashboardTest.fromMineTab;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.row;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rowText;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.HuiGouXieYiActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.pendingOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.dmoral.prefs.Prefs;

/** The collector's pending buy-back items: ask for a buy-back, withdraw it; the buy-back agreement. */
@RunWith(RobolectricTestRunner.class)
public class PendingBuyBackTest extends JobTest {

    @Test
    public void askForABuyBackThenWithdrawIt() {
        fromMineTab("13800000007", R.id.mine_pendingorder_layout);
        pendingOrderActivity pending = next(pendingOrderActivity.class);
        // Rows are read only once the adapter holds exactly five, so the asserts below never see a
        // half-filled list.
        RecyclerView list = rows(pending, R.id.recy_pending, 5);
        assertEquals("可退货", rowText(list, 0, R.id.tv_pendingorder_status));
        assertEquals("退货中", rowText(list, 1, R.id.tv_pendingorder_status));
        assertEquals("已拒绝", rowText(list, 2, R.id.tv_pendingorder_status));
        assertEquals("已过期", rowText(list, 4, R.id.tv_pendingorder_status));
        // An expired row keeps its button view but does not show it.
        assertFalse(row(list, 4).findViewById(R.id.tv_pendingorder_btu).isShown());

        assertEquals("申请退货", rowText(list, 0, R.id.tv_pendingorder_btu));
        row(list, 0).findViewById(R.id.tv_pendingorder_btu).performClick();
        // the list reloads from the server
        until("asked", () -> rowText(rows(pending, R.id.recy_pending, 5), 0, R.id.tv_pendingorder_status).equals("退货中"));
        // Each step looks the list up again through rows, which also waits for the five rows to be
        // back after the reload.
        assertEquals("取消申请", rowText(rows(pending, R.id.recy_pending, 5), 0, R.id.tv_pendingorder_btu));
        row(rows(pending, R.id.recy_pending, 5), 0).findViewById(R.id.tv_pendingorder_btu).performClick();
        // Withdrawing brings the first row back to 可退货, the status it started with.
        until("withdrawn", () -> rowText(rows(pending, R.id.recy_pending, 5), 0, R.id.tv_pendingorder_status).equals("可退货"));
    }

    @Test
    public void agreementPageOpensWithTheSession() {
        logIn("13800000007", "abc12345");
        // nothing in the app opens it: built as Android would
        HuiGouXieYiActivity agreement = Robolectric.buildActivity(HuiGouXieYiActivity.class).setup().get();
        WebView web = agreement.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://api.artshop.example/app229.php/Index/backbuyAgreement", url);
        // The session id saved at login is read from the app's preferences. The non-empty check
        // keeps the cookie comparison from passing on a bare PHPSESSID=.
        String session = Prefs.with(agreement).read("session_id");
        assertFalse(session.isEmpty());
        // The page's URL must carry the cookie PHPSESSID=<session>, so the web page is loaded
        // inside the app user's server session.
        assertEquals("PHPSESSID=" + session, CookieManager.getInstance().getCookie(url));
    }
}

/*
 * Logs in as the salesman 13800000006, opens the dashboard from the mine tab and checks its
 * totals. It then follows the customer, league-shop and order-kind entries into their lists. The
 * static helpers here are shared with other tests: fromMineTab logs in and clicks a mine-tab
 * entry, rows waits for a list's adapter to reach an exact count, and text and rowText read a
 * TextView. Each list is read only after rows has seen its count, since the adapters fill after
 * server replies.
 */
package com.solvaro.taoyibao.business;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MenShopActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSalesmanActivity;
import com.solvaro.taoyibao.aboutapp.mine.YewuOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.newShoplistActivity;
import com.solvaro.taoyibao.aboutapp.mine.newKeHuCountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The salesman's dashboard from the mine tab, and its customer, shop and order lists. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanDashboardTest extends JobTest {

    /** Logs in and clicks an entry of the mine tab once it shows the user. */
    static void fromMineTab(String phone, int entry) {
        // Only the phone varies between callers; the password is the same for each one here.
        logIn(phone, "abc12345");
        // MainActivity is built and set up directly rather than started by an Intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        // The nickname is taken from the fake server's state for that phone. The wait below uses
        // it to know the tab shows this user's data.
        String nickname = server.state.byPhone(phone).nickname;
        // The null check comes first so isShown is never called on a missing view. The entry must
        // also be visible and the name loaded before the click.
        until("the mine tab's entry", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown()
                && text(main, R.id.personal_name).equals(nickname));
        main.findViewById(entry).performClick();
    }

    static NewSalesmanActivity openDashboard() {
        fromMineTab("13800000006", R.id.mine_salesman_layout);
        NewSalesmanActivity dashboard = next(NewSalesmanActivity.class);
        // Waiting for the user name means the totals read by the tests below come from the loaded
        // reply.
        until("the dashboard", () -> text(dashboard, R.id.tv_sales_username).equals("业务经理老周"));
        return dashboard;
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list once it holds count rows. */
    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        // The count must match exactly, so a list that already holds more rows never meets the
        // condition. The adapter null check covers the time before the list is set up.
        until(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }


    /** The text of a view in row pos of a list. */
    static String rowText(RecyclerView list, int pos, int id) {
        // Fails the same ways as text when the view is missing or not a TextView.
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheTotalsAndCustomerListPagesToTheEnd() {
        NewSalesmanActivity dashboard = openDashboard();
        assertEquals("区域经理", text(dashboard, R.id.tv_sales_rolename));
        assertEquals("12", text(dashboard, R.id.tv_sales_khtjnum));
        assertEquals("9", text(dashboard, R.id.tv_sales_khtjorder));
        assertEquals("14500.00", text(dashboard, R.id.tv_sales_khtjmoney));
        assertEquals("725.00", text(dashboard, R.id.tv_sales_khtjtc));
        assertEquals("5", text(dashboard, R.id.tv_sales_mdnum));
        assertEquals("6800.00", text(dashboard, R.id.tv_sales_mdmoney));

        dashboard.findViewById(R.id.ly_sales_khcount).performClick();
        newKeHuCountActivity customers = next(newKeHuCountActivity.class);
        // The first page holds 10 customers. The pull up adds the last 2, giving 12, with the
        // twelfth at index 11.
        rows(customers, R.id.rec_kehulist, 10);
        pullUp(customers.findViewById(R.id.pullscr_kehulist));
        RecyclerView list = rows(customers, R.id.rec_kehulist, 12);
        assertEquals("藏友张三", rowText(list, 11, R.id.tv_cilentitem_name));
        // Requests to the client-list endpoint so far, counted before the last pull up.
        int asked = server.requests("/app229.php/Member/my_business_client_list");
        pullUp(customers.findViewById(R.id.pullscr_kehulist));
        until("the end", () -> ShadowToast.showedToast("淘小艺没有更多信息"));
        // The count is unchanged, so the end toast after 12 rows comes without another request to
        // the server.
        assertEquals(asked, server.requests("/app229.php/Member/my_business_client_list"));
    }

    @Test
    public void leagueShopsAndTheirOrdersByKind() {
        NewSalesmanActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.ly_sales_mdcount).performClick();
        newShoplistActivity shops = next(newShoplistActivity.class);
        assertEquals("商场店中店", rowText(rows(shops, R.id.rec_shoplist, 5), 0, R.id.tv_cilentitem_name));

        // The dashboard, opened before the shop list, is clicked again for the order kinds.
        dashboard.findViewById(R.id.ly_sales_mdorder).performClick();
        MenShopActivity kinds = next(MenShopActivity.class);
        RecyclerView kindList = rows(kinds, R.id.rec_menorder, 3);
        // Row 1 is the second kind, with 3 orders; opening it lists those same 3 orders.
        assertEquals("合作店订单", rowText(kindList, 1, R.id.tv_menorder_title01));
        assertEquals("3", rowText(kindList, 1, R.id.tv_menorder_count01));
        row(kindList, 1).findViewById(R.id.ly_menorder_item).performClick();
        YewuOrderActivity orders = next(YewuOrderActivity.class);
        RecyclerView orderList = rows(orders, R.id.rec_yworder, 3);
        assertEquals("YW0011", rowText(orderList, 0, R.id.tv_yeorder_id));
        assertEquals("藏友赵六", rowText(orderList, 0, R.id.tv_yeorder_name));
    }
}

/*
 * Tests the older salesman screens for the salesman account. openSalesman logs in, builds
 * SalesmanActivity directly and waits for the weekly order count, so the other totals can be read
 * at once. customerRows takes the RecyclerView inside the pull-to-refresh wrapper and waits for a
 * row count. One test goes from the weekly totals to joiners, customers and one customer's orders.
 * The other pages the business orders to the end and checks that the end makes no further request.
 */
package com.solvaro.taoyibao.business;

import static com.solvaro.taoyibao.business.SalesmanDashboardTest.row;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rowText;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rows;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.BusinessOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.ClientOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineCostomersActivity;
import com.solvaro.taoyibao.aboutapp.mine.SalesmanActivity;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older salesman screens: this week's business, customers and their orders, all business orders. */
@RunWith(RobolectricTestRunner.class)
public class OldSalesmanScreensTest extends JobTest {

    static SalesmanActivity openSalesman() {
        logIn("13800000006", "abc12345");
        // nothing in the app opens it: built as Android would
        SalesmanActivity salesman = Robolectric.buildActivity(SalesmanActivity.class).setup().get();
        // The wait is on the order count; the balance and commission fields are asserted after it.
        until("this week's business", () -> text(salesman, R.id.enter_order_num).equals("2单"));
        return salesman;
    }

    static RecyclerView customerRows(MineCostomersActivity a, int count) {
        // The adapter sits on the inner RecyclerView that getRefreshableView returns, not on the
        // wrapper.
        RecyclerView list = ((PullToRefreshRecyclerView) a.findViewById(R.id.pull_to_recyclerview)).getRefreshableView();
        until(count + " customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void weeklyBusinessThenACustomersOrders() {
        SalesmanActivity salesman = openSalesman();
        assertEquals("¥ :5200.00", text(salesman, R.id.saleman_has_joiner_balance));
        assertEquals("¥ :1200.00", text(salesman, R.id.joiner_balance));
        assertEquals("业务总提成：¥ 260.00", text(salesman, R.id.commission));
        assertEquals(View.VISIBLE, salesman.findViewById(R.id.mine_joiner).getVisibility());

        // Joiners and customers both open MineCostomersActivity, so the title is what tells them
        // apart.
        salesman.findViewById(R.id.mine_joiner).performClick();
        MineCostomersActivity joiners = next(MineCostomersActivity.class);
        assertEquals("我的加盟商", text(joiners, R.id.title));
        assertEquals("提成：¥25.00", rowText(customerRows(joiners, 2), 0, R.id.totol_com));

        // The salesman screen built earlier still takes clicks, and each click starts a new
        // screen.
        salesman.findViewById(R.id.salesman_customer).performClick();
        MineCostomersActivity customers = next(MineCostomersActivity.class);
        RecyclerView customerRows = customerRows(customers, 10);
        assertEquals("姓名:赵六", rowText(customerRows, 8, R.id.real_name));
        // Clicking the ninth customer's row opens that customer's orders.
        row(customerRows, 8).performClick();
        ClientOrderActivity orders = next(ClientOrderActivity.class);
        assertEquals("订单编号:YW0011", rowText(rows(orders, R.id.refreshableView, 2), 0, R.id.client_order_sn));
    }

    @Test
    public void businessOrdersPageToTheLastAndStopThere() {
        SalesmanActivity salesman = openSalesman();
        salesman.findViewById(R.id.salesman_order).performClick();
        BusinessOrderActivity orders = next(BusinessOrderActivity.class);
        // The first page holds 10 orders.
        rows(orders, R.id.refreshableView, 10);
        PullToRefreshScrollView pull = orders.findViewById(R.id.mscrollview);
        pullUp(pull);
        // the next page takes the place of the one shown (CommonAdapter.updateRes)
        assertEquals("订单编号:YW0008", rowText(rows(orders, R.id.refreshableView, 1), 0, R.id.client_order_sn));
        // The request count is taken after the second page, so the equality at the end shows that
        // the last pull sent no further order-list request.
        int asked = server.requests("/app229.php/Member/clientOrderList");
        pullUp(pull);
        until("the end", () -> ShadowToast.showedToast("没有更多数据了"));
        // Reaching the end keeps the last page shown: still one row.
        rows(orders, R.id.refreshableView, 1);
        assertEquals(asked, server.requests("/app229.php/Member/clientOrderList"));
    }
}

package com.solvaro.taoyibao.business;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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

    static NewSalesmanActivity openDashboard() {
        logIn("13800000006", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        until("the salesman entry", () -> main.findViewById(R.id.mine_salesman_layout) != null
                && main.findViewById(R.id.mine_salesman_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.mine_salesman_layout).performClick();
        NewSalesmanActivity dashboard = next(NewSalesmanActivity.class);
        until("the dashboard", () -> text(dashboard, R.id.tv_sales_username).equals("业务经理老周"));
        return dashboard;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
        RecyclerView list = customers.findViewById(R.id.rec_kehulist);
        until("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        pullUp(customers.findViewById(R.id.pullscr_kehulist));
        until("page 2 appended", () -> list.getAdapter().getItemCount() == 12);
        int asked = server.requests("/app229.php/Member/my_business_client_list");
        pullUp(customers.findViewById(R.id.pullscr_kehulist));
        until("the end", () -> ShadowToast.showedToast("淘小艺没有更多信息"));
        assertEquals(asked, server.requests("/app229.php/Member/my_business_client_list"));
    }

    /** The text of a view in row pos of a list. */
    static String rowText(RecyclerView list, int pos, int id) {
        list.scrollToPosition(pos);
        until("row " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void leagueShopsAndTheirOrdersByKind() {
        NewSalesmanActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.ly_sales_mdcount).performClick();
        newShoplistActivity shops = next(newShoplistActivity.class);
        RecyclerView shopList = shops.findViewById(R.id.rec_shoplist);
        until("the shops", () -> shopList.getAdapter() != null && shopList.getAdapter().getItemCount() == 5);
        assertEquals("商场店中店", rowText(shopList, 0, R.id.tv_cilentitem_name));

        dashboard.findViewById(R.id.ly_sales_mdorder).performClick();
        MenShopActivity kinds = next(MenShopActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.rec_menorder);
        until("the order kinds", () -> kindList.getAdapter() != null && kindList.getAdapter().getItemCount() == 3);
        assertEquals("合作店订单", rowText(kindList, 1, R.id.tv_menorder_title01));
        assertEquals("3", rowText(kindList, 1, R.id.tv_menorder_count01));
        kindList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ly_menorder_item).performClick();
        YewuOrderActivity orders = next(YewuOrderActivity.class);
        RecyclerView orderList = orders.findViewById(R.id.rec_yworder);
        until("the cooperation shops' orders", () -> orderList.getAdapter().getItemCount() == 3);
        assertEquals("YW0011", rowText(orderList, 0, R.id.tv_yeorder_id));
        assertEquals("藏友赵六", rowText(orderList, 0, R.id.tv_yeorder_name));
    }
}

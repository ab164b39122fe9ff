/*
 * Seeds orders through OrdersTest's helpers and walks the order screens reached from the mine tab.
 * The first test builds fourteen orders: eleven unpaid, and three paid, two of which carry
 * no_delivery and one of those rate terms as well. It follows them from the all-orders list into
 * the 普通, 灵活收藏 and 重点推荐 screens, checking rows, labels and a second page. The second test checks
 * V2's order list, which first shows only the shipped order and then both once its first tab is
 * chosen.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderFragment;
import com.solvaro.taoyibao.aboutapp.mine.AllowRefundsFragment;
import com.solvaro.taoyibao.aboutapp.mine.WaitPaymentFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderAllFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderAftermaketFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderCheckFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderAllFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderFinifhFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders by kind and status — all orders, the 普通 tabs paged, 灵活收藏, 重点推荐, and V2's list. */
@RunWith(RobolectricTestRunner.class)
public class BrowseOrdersTest extends OrdersTest {

    @Test
    public void ordersListedByKindAndStatusWithPaging() {
        View mine = mineTab();
        // Eleven unpaid orders are one more than a page of ten, so the 普通 list needs a second
        // page.
        for (int i = 0; i < 11; i++) order(101);
        paid(order(110));
        paid(order(109, "no_delivery", "1"));
        paid(order(107, "no_delivery", "1", "rate_month", "12", "rate_mguarantee", "1.0", "rate_lrate", "6", "rate_hrate", "8",
                "descr", "一年期，保底月收益1%"));

        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        // The all-orders list shows ten of the fourteen orders on its first page.
        RecyclerView allList = rows(all.findViewById(R.id.recy_newallorder), 10);
        assertEquals("寄存中(重点推荐)", text(row(allList, 0), R.id.tv_neworderall_status));
        assertEquals("寄存中(灵活收藏)", text(row(allList, 1), R.id.tv_neworderall_status));
        assertEquals("待付款(普通订单)", text(row(allList, 3), R.id.tv_neworderall_status));

        // Each move to another kind clicks the current screen's save view before its link to that
        // kind.
        click(all.findViewById(R.id.save));
        AllOrderActivity normal = open(all.findViewById(R.id.tv_newallorder_pu), AllOrderActivity.class);
        // Twelve 普通 orders, the paid 110 and the eleven unpaid, make ten rows here and two more
        // after the pull-up.
        RecyclerView normalList = rows(page(normal, AllOrderFragment.class, R.id.recycler_all_order), 10);
        assertEquals("待发货", text(row(normalList, 0), R.id.tv_neworderall_status));
        pullUp(normal.findViewById(R.id.refresh));
        rows(normalList, 12);
        // The last row is unpaid, so its second button offers payment.
        assertEquals("去付款", text(row(normalList, 11), R.id.tv_but2));
        TabLayout normalTabs = normal.findViewById(R.id.all_order_tab);
        normalTabs.getTabAt(1).select();
        // Tab 1 lists the eleven unpaid orders, ten of them on its first page.
        rows(page(normal, WaitPaymentFragment.class, R.id.recycler_wait_payment), 10);
        normalTabs.getTabAt(4).select();
        // No rows are checked on the refunds tab.
        page(normal, AllowRefundsFragment.class, R.id.recycler_allow_refunds);

        click(normal.findViewById(R.id.save));
        yiAllOrderActivity flexible = open(normal.findViewById(R.id.tv_allorder_yi), yiAllOrderActivity.class);
        // Only one order is listed here, and it offers 赠送 rather than a payment.
        RecyclerView flexibleList = rows(page(flexible, yiOrderAllFragment.class, R.id.recycler_all_order), 1);
        assertEquals("寄存中", text(row(flexibleList, 0), R.id.tv_neworderall_status));
        assertEquals("赠送", text(row(flexibleList, 0), R.id.tv_but1));
        ((TabLayout) flexible.findViewById(R.id.yiallorder_tab)).getTabAt(3).select();
        // Tab 3 lists that same order, still 寄存中.
        assertEquals("寄存中", text(row(rows(page(flexible, yiOrderCheckFragment.class, R.id.recycler_wait_recipient), 1), 0),
                R.id.tv_neworderall_status));
        ((TabLayout) flexible.findViewById(R.id.yiallorder_tab)).getTabAt(5).select();
        page(flexible, yiOrderAftermaketFragment.class, R.id.recycler_wait_payment);

        click(flexible.findViewById(R.id.save));
        zhiAllOrderActivity featured = open(flexible.findViewById(R.id.tv_yiallorder_zhi), zhiAllOrderActivity.class);
        // Here too only one order is listed, and its second button is hidden.
        RecyclerView featuredList = rows(page(featured, zhiOrderAllFragment.class, R.id.recycler_zhiorder), 1);
        assertEquals("寄存中", text(row(featuredList, 0), R.id.tv_neworderall_status));
        assertEquals("永久收藏", text(row(featuredList, 0), R.id.tv_but1));
        assertEquals(View.GONE, row(featuredList, 0).findViewById(R.id.tv_but2).getVisibility());
        ((TabLayout) featured.findViewById(R.id.zhiallorder_tab)).getTabAt(4).select();
        page(featured, zhiOrderFinifhFragment.class, R.id.recycler_wait_payment);
    }

    @Test
    public void v2OrdersFromTheMineTabByStatus() {
        View mine = mineTab();
        order(110);
        shipped(paid(order(101)));
        // Opened this way, the list holds only the shipped order and leaves out the unpaid 110.
        OrderActivity orders = open(mine.findViewById(R.id.mine_orderwaitgoods), OrderActivity.class);
        RecyclerView list = rows(orders.findViewById(R.id.rv_order_list), 1);
        assertEquals("已发货", text(row(list, 0), R.id.tv_itemOrder_status));
        assertEquals("春山图", text(row(list, 0), R.id.tv_itemOrder_name));
        assertEquals("确认收货", text(row(list, 0), R.id.tv_itemOrder_receive));
        ((TabLayout) orders.findViewById(R.id.tl_order)).getTabAt(0).select();
        // The first tab lists both orders, and the unpaid one is row 1.
        rows(list, 2);
        assertEquals("去付款", text(row(list, 1), R.id.tv_itemOrder_pay));
    }
}

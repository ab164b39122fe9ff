/*
 * Tests the gallery from the mine tab for two users. The collector's gallery shows two orders and
 * the income totals, and a work in the second order opens that work's income records. Those
 * records page by pull-up: 15 records, then 21, then the end toast. The gallery user's order list
 * is checked by status, total and return button, and confirming receipt on the first row must
 * change its status after the list reloads.
 */
package com.solvaro.taoyibao.business;

import static com.solvaro.taoyibao.business.SalesmanDashboardTest.fromMineTab;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.row;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rowText;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rows;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryDateActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The collector's works in the gallery with their income, and the gallery user's own orders. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends JobTest {

    @Test
    public void galleryIncomeThenAnOrdersIncomeRecordsPaged() {
        fromMineTab("13800000007", R.id.refunds_huanglang);
        GalleryActivity gallery = next(GalleryActivity.class);
        // rows waits until the list holds two rows, so the totals read next are checked after the
        // reply.
        RecyclerView orders = rows(gallery, R.id.recy_gallery, 2);
        assertEquals("3", text(gallery, R.id.tv_dallery_goodssum));
        assertEquals("25000.00", text(gallery, R.id.tv_dallery_goodstotalprice));
        assertEquals("800.00", text(gallery, R.id.tv_dallery_profittotal));
        assertEquals("300.00", text(gallery, R.id.tv_dallery_profitquarter));
        assertEquals("HL7001", rowText(orders, 1, R.id.tv_galleryitem_order));
        assertEquals("700.00", rowText(orders, 1, R.id.tv_galleryitem_totalprice));

        // Each order row holds its own nested list of works; the first work of the second order is
        // opened.
        RecyclerView works = row(orders, 1).findViewById(R.id.recy_galleryitem_goods);
        row(works, 0).findViewById(R.id.ly_gallerygoodsitem_goods).performClick();
        GalleryDateActivity income = next(GalleryDateActivity.class);
        // The first page holds 15 records; the ninth row, index 8, is a quarterly entry.
        RecyclerView records = rows(income, R.id.recy_gallerydate, 15);
        assertEquals("季", rowText(records, 8, R.id.tv_gallerdate_stute));
        assertEquals("+300.00", rowText(records, 8, R.id.tv_gallerdate_price));
        // Records accumulate on pull-up: 15 and then 21 means the second page adds 6 and the next
        // pull finds none.
        pullUp(income.findViewById(R.id.ly_gallerydate));
        rows(income, R.id.recy_gallerydate, 21);
        pullUp(income.findViewById(R.id.ly_gallerydate));
        // The third request returns no more records, so the end toast must show.
        until("the end", () -> ShadowToast.showedToast("淘小艺没有更多的该类记录了"));
    }

    @Test
    public void galleryUserConfirmsReceiptOfAnOrder() {
        // HL8003 gets the current time in seconds as its pay time before the app loads the list,
        // so any window counted from payment starts now.
        for (State.Order o : server.state.orders) if (o.sn.equals("HL8003")) o.pay_time = System.currentTimeMillis() / 1000;
        fromMineTab("13800000008", R.id.mine_all_order_layout);
        GalleryOrderActivity orders = next(GalleryOrderActivity.class);
        RecyclerView list = rows(orders, R.id.recy_galleryorder, 3);
        assertEquals("待收货", rowText(list, 0, R.id.tv_neworderall_status));
        assertEquals("已完成", rowText(list, 2, R.id.tv_neworderall_status));
        // The text is compared whole, including the double spaces and the currency sign.
        assertEquals("共计2件商品  合计:  ¥6000.00", rowText(list, 2, R.id.tv_neworderall_zong));
        assertEquals("within its return window", View.VISIBLE, row(list, 2).findViewById(R.id.tv_but2).getVisibility());
        View confirm = row(list, 0).findViewById(R.id.tv_but1);
        assertEquals("确认收货", ((android.widget.TextView) confirm).getText().toString());
        // The status check is a wait, because the row changes only after the list has reloaded
        // from the server.
        confirm.performClick();
        // the list reloads from the server
        until("received", () -> rowText(list, 0, R.id.tv_neworderall_status).equals("待评价"));
    }
}

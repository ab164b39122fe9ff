/*
 * Follows the regional manager's statistics from the salesman dashboard opened by openDashboard.
 * The statistics screen's totals are checked first. Then its two drill-downs, salesmen and
 * cooperation shops, are opened one after the other from the same statistics screen. Each list is
 * read only once its adapter holds two rows, and the figures outside the rows are read from the
 * screen's own views with text.
 */
package com.solvaro.taoyibao.business;

import static com.solvaro.taoyibao.business.SalesmanDashboardTest.openDashboard;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.rowText;
import static com.solvaro.taoyibao.business.SalesmanDashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.NewHeZuoShopActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSalesmanActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewYewuStatisActivity;
import com.solvaro.taoyibao.aboutapp.mine.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The regional manager's statistics and their drill-downs. */
@RunWith(RobolectricTestRunner.class)
public class BusinessStatisticsTest extends JobTest {

    @Test
    public void statisticsDrillDownToSalesmenAndCooperationShops() {
        NewSalesmanActivity dashboard = openDashboard();
        // The statistics entry must be visible before it is clicked.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tv_newsales_tj).getVisibility());
        dashboard.findViewById(R.id.tv_newsales_tj).performClick();
        StatisticsActivity stats = next(StatisticsActivity.class);
        // The wait is on the cooperation-shop count; the other totals are asserted once it shows.
        until("the statistics", () -> text(stats, R.id.tv_hezuo_count).equals("2"));
        assertEquals("2", text(stats, R.id.tv_staic_yewucount));
        assertEquals("2000.00", text(stats, R.id.tv_staic_yewumoney));
        assertEquals("2500.00", text(stats, R.id.tv_static_biaozhunmoney));
        // This is the same cooperation-shop total that the shops screen must show at the end.
        assertEquals("4300.00", text(stats, R.id.tv_hezuo_money));

        // Both drill-downs are opened from the statistics screen, which stays usable after the
        // first one starts.
        stats.findViewById(R.id.tv_static_dateyw).performClick();
        NewYewuStatisActivity salesmen = next(NewYewuStatisActivity.class);
        RecyclerView salesmanRows = salesmen.findViewById(R.id.rec_newywstaic_list);
        until("the salesmen", () -> salesmanRows.getAdapter() != null && salesmanRows.getAdapter().getItemCount() == 2);
        assertEquals("业务员小刘", rowText(salesmanRows, 0, R.id.rec_newywstaic_itemname));
        // These totals sit outside the list rows, so they are read from the screen, not from a
        // row.
        assertEquals("7", text(salesmen, R.id.rec_newywstaic_khcount));
        assertEquals("8800.00", text(salesmen, R.id.rec_newywstaic_khmoney));

        // 合作商: the cooperation shops' own section id
        stats.findViewById(R.id.tv_static_datehezuo).performClick();
        NewHeZuoShopActivity coop = next(NewHeZuoShopActivity.class);
        RecyclerView coopRows = coop.findViewById(R.id.rec_hezuoshop_list);
        until("the cooperation shops", () -> coopRows.getAdapter() != null && coopRows.getAdapter().getItemCount() == 2);
        assertEquals("北街合作店", rowText(coopRows, 0, R.id.rec_shopstaic_itemname));
        // The row joins a label and a value into one text, so the whole string, prefix included,
        // is compared.
        assertEquals("业务员：业务员小刘", rowText(coopRows, 0, R.id.rec_shopstaic_itemyw));
        assertEquals("标准店：西城标准店", rowText(coopRows, 0, R.id.rec_shopstaic_itemshop));
        assertEquals("4300.00", text(coop, R.id.rec_hezuoshop_khmoney));
    }
}

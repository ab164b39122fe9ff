/*
 * Checks the list screens that show works by area, all new works, enquiry-only works, competitive
 * products and flash-sale time slots, each against the JobTest server's catalogue. Most tests wait
 * for a first page, pull up with Touch.pullUp and expect the remaining rows; the counts used all
 * fit pages of four. addWork appends works to the server's goods so that a list reaches a second
 * page, and it runs before the screen is built so the first request already sees them. rows gives
 * a RecyclerView's item count. The flash-sale test reads a GridView adapter instead.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.fragment.CompetitiveProductsFrag;
import com.solvaro.taoyibao.aboutapp.main.activity.AllJingXuanActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.AllTxpActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.AllXianShiShopActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.JabiruActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MeritActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewproctuActivity;
import com.solvaro.taoyibao.bean.AllXianShiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Goods;

/**
 * The lists the home page's "更多" opens — the premium areas and an area's page, all new works,
 * the enquiry-only works — and the orphan screens built as the app would: the competitive-products page
 * with all selected works, and the flash sale by time slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AreasTest extends JobTest {

    /**
     * Returning -1 while no adapter is attached lets a wait tell a list not yet set up from an
     * empty one. An id that is not found fails with a NullPointerException.
     */
    static int rows(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** One more work of the catalogue, for a list that needs a second page. */
    static Goods addWork(int id) {
        // Each added work has artist 1, category 11, type 1, price 1000 and a fixed size, and its
        // name and picture path are built from the id. For example, id 201 gives the name 添作201.
        // Callers set the field that puts the work into their list on the returned object.
        Goods g = new Goods();
        g.id = id;
        g.name = "添作" + id;
        g.artist_id = 1;
        g.cat = 11;
        g.type = 1;
        g.price = 1000;
        g.size = "50×50cm";
        g.picture = "/img/goods-" + id + ".png";
        // The work goes into the shared server state, so every request made later in the same test
        // sees it.
        server.state.goods.add(g);
        return g;
    }

    @Test
    public void premiumAreasShowTheirWorksAndAnAreaPageLoadsMoreOnPullUp() {
        for (int id : new int[]{201, 202, 203}) addWork(id).area = "gui"; // 瑰宝: five works, two pages
        MeritActivity merit = Robolectric.buildActivity(MeritActivity.class).setup().get();
        // The 瑰宝 area's list shows four of its five works, and the other three areas show one
        // each.
        until("the four areas", () -> rows(merit.getWindow().getDecorView(), R.id.recycler_syjiabao) == 1
                && rows(merit.getWindow().getDecorView(), R.id.recycler_syzhibao) == 1
                && rows(merit.getWindow().getDecorView(), R.id.recycler_syguibao) == 4
                && rows(merit.getWindow().getDecorView(), R.id.recycler_syzhenbao) == 1);

        merit.findViewById(R.id.iv_jz_guibao).performClick();
        JabiruActivity area = next(JabiruActivity.class);
        View page = area.getWindow().getDecorView();
        assertEquals("瑰宝区", ((TextView) area.findViewById(R.id.title)).getText().toString());
        until("the first page", () -> rows(page, R.id.recycler_jiabao) == 4); // asked twice (created, resumed): the pull waits for both
        Touch.pullUp(area.findViewById(R.id.act_jz_refresh));
        // Five is the four of the first page plus the one left over.
        until("both pages", () -> rows(page, R.id.recycler_jiabao) == 5);
    }

    @Test
    public void allNewWorksLoadTheNextPageOnPullUp() {
        AllTxpActivity works = Robolectric.buildActivity(AllTxpActivity.class).setup().get();
        View page = works.getWindow().getDecorView();
        // Four first, then six after one pull: the last two new works come on the second page.
        until("the first page", () -> rows(page, R.id.pull_to_recyclerview) == 4);
        Touch.pullUp(works.findViewById(R.id.refresh));
        until("both pages", () -> rows(page, R.id.pull_to_recyclerview) == 6);
    }

    @Test
    public void enquiryWorksLoadMoreAndOpenAWorkForAnEnquiry() {
        for (int id : new int[]{201, 202, 203}) addWork(id).enquiry = true; // five enquiry-only works
        NewproctuActivity works = Robolectric.buildActivity(NewproctuActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.recycler_synew);
        until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Touch.pullUp(works.findViewById(R.id.synew_refresh));
        until("both pages", () -> list.getAdapter().getItemCount() == 5);

        // Row 3 of the five is catalogue work 112. Its enquiry button starts the detail screen
        // with the id as a string, the enquiry flag set and enquiring at 0.
        row(list, 3).findViewById(R.id.enqiury_price).performClick(); // 行书条幅
        // getNextStartedActivity takes the next started intent from Robolectric's queue, which
        // here is the one the click above caused.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("112", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("is_enqiury", false));
        assertEquals(0, detail.getIntExtra("enquiring", -1));
    }

    @Test
    public void competitiveProductsLoadMoreNewWorksAndOpenAllSelectedWorks() {
        // The fragment is hosted in a bare FragmentActivity. commitNow attaches it at once, so
        // getView is not null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompetitiveProductsFrag frag = new CompetitiveProductsFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        View page = frag.getView();
        // the newest new work is shown apart, the other five page in the grid
        until("the first page", () -> rows(page, R.id.txp_gridview) == 4 && rows(page, R.id.recycler_jingxuan) == 2);
        assertEquals("墨竹", ((TextView) page.findViewById(R.id.special_item_goodsname)).getText().toString());
        // Load more adds the last new work, making five in the grid, and the button then hides.
        page.findViewById(R.id.loadmore_toxinpin).performClick();
        until("both pages", () -> rows(page, R.id.txp_gridview) == 5);
        assertEquals(View.GONE, page.findViewById(R.id.loadmore_toxinpin).getVisibility());

        // All selected works lists the same two works shown in the fragment's selected block.
        page.findViewById(R.id.jingxuan_all).performClick();
        AllJingXuanActivity selected = next(AllJingXuanActivity.class);
        until("all selected works", () -> rows(selected.getWindow().getDecorView(), R.id.pull_to_recyclerview) == 2);
    }

    @Test
    public void flashSaleByTimeSlotShowsEachSlotsWorks() {
        // The grid holds the first slot's works as soon as the slots are in. Selecting the second
        // tab swaps in its single work, which the test reads without waiting.
        AllXianShiShopActivity sale = Robolectric.buildActivity(AllXianShiShopActivity.class).setup().get();
        TabLayout slots = sale.findViewById(R.id.all_xianshi_tablayout);
        GridView works = sale.findViewById(R.id.all_xianshi_recycle);
        until("the slots", () -> slots.getTabCount() == 2);
        assertEquals("秋色", ((AllXianShiBean.Bean.GoodBean) works.getAdapter().getItem(0)).getGoods_name());
        slots.getTabAt(1).select();
        assertEquals(1, works.getAdapter().getCount());
        assertEquals("晨光", ((AllXianShiBean.Bean.GoodBean) works.getAdapter().getItem(0)).getGoods_name());
    }
}

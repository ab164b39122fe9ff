/*
 * Tests the mall under Robolectric. The mall tab of the main screen opens on the works page with
 * zone, status, price and category filters for the VIP user, and on the category page for the
 * other user. The tests also cover the category screen reached from a home tile and the older mall
 * fragment hosted on its own. mallTab logs in, builds the main screen and switches tabs, so the
 * phone passed decides which page opens. Each filter is set by tapping a header and then an
 * option, and the test waits for the expected count and first name. Two tests type a maximum
 * larger than an int can hold and check that the range is still sent.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewClassifyActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.CorrectMallFragment;
import com.solvaro.taoyibao.aboutapp.main.fragment.NewCorrectMallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The mall tab (the works with their filters for a VIP, the category page for others), a category's works, and the older mall page. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends JobTest {

    /**
     * Returns -1 before an adapter is attached, so waits can tell a list not yet set up from an
     * empty one.
     */
    static int rows(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Reads the tv_des text of the row at this position, which the assertions use as the work's
     * name.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_des)).getText().toString();
    }

    /**
     * Every user here has the same password. The view pager exists only once the mall tab has been
     * built, which is what the wait checks.
     */
    static MainActivity mallTab(String phone) {
        logIn(phone, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mall).performClick();
        until("the mall tab", () -> main.findViewById(R.id.view_pager) != null);
        return main;
    }

    @Test
    public void vipMallFiltersByZoneStatusCategoryAndPriceAndPagesOnPullUp() {
        // The VIP user starts on page 0 with the tab strip shown.
        MainActivity main = mallTab("13800000002");
        ViewPager pages = main.findViewById(R.id.view_pager);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tl_tabs).getVisibility());
        View page = pages.findViewById(R.id.shop_to_recyclerview);
        // The pull-to-refresh wrapper is cast to reach its inner RecyclerView. The wrapper itself
        // is kept for the pull-up.
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) page).getRefreshableView();
        // it opens on the 重点推荐 zone: the three type-4 works
        until("the zones and their works", () -> rows(pages, R.id.shop_zp_recyclerview) == 4 && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        row(pages.findViewById(R.id.shop_zp_recyclerview), 0).performClick(); // 全部作品: ten works
        // Four of the ten works show first, then eight after one pull.
        until("the first page", () -> list.getAdapter().getItemCount() == 4);
        Touch.pullUp(page);
        until("the second page", () -> list.getAdapter().getItemCount() == 8);

        // The status header opens first, then its option. On sale leaves four works on the first
        // page.
        Touch.tap(pages.findViewById(R.id.ly_shop_tabzt));
        Touch.tap(pages.findViewById(R.id.ly_shop_zton)); // on sale: all but 荷塘清趣
        // A non-empty first name makes the wait cover rows being bound, not just counted.
        until("the works on sale", () -> list.getAdapter().getItemCount() == 4 && !name(list, 0).isEmpty());
        Touch.tap(pages.findViewById(R.id.ly_shop_tabjg));
        Touch.tap(pages.findViewById(R.id.tv_shop_price4)); // 1W-5W, on sale: 静物, 厚德载物, 兰亭意
        until("the price range", () -> list.getAdapter().getItemCount() == 3 && "静物".equals(name(list, 0)));
        Touch.tap(pages.findViewById(R.id.ly_shop_tabfl));
        RecyclerView categories = pages.findViewById(R.id.rec_shop_flsx);
        until("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        // Filters add up instead of resetting: category, price range and status together leave two
        // works.
        row(categories, 2).findViewById(R.id.tv_shop_lists).performClick(); // 书法, 1W-5W, on sale
        until("the category's works", () -> list.getAdapter().getItemCount() == 2 && "厚德载物".equals(name(list, 0)));

        // 油画 with a typed range: 秋色 (¥5200, its flash sale at ¥3999 shows on its own page) is not in 3000-4500
        Touch.tap(pages.findViewById(R.id.ly_shop_tabfl));
        row(categories, 1).findViewById(R.id.tv_shop_lists).performClick(); // 油画, 1W-5W, on sale: 静物
        until("油画's works", () -> list.getAdapter().getItemCount() == 1 && "静物".equals(name(list, 0)));
        Touch.tap(pages.findViewById(R.id.ly_shop_tabjg));
        ((EditText) pages.findViewById(R.id.ed_shop_pricemin)).setText("3000");
        ((EditText) pages.findViewById(R.id.ed_shop_pricemax)).setText("4500");
        // The typed range replaces the chosen price option, leaving 雪霁 as the one 油画 work inside
        // 3000-4500, shown at 4500.
        Touch.tap(pages.findViewById(R.id.tv_shop_ok));
        until("the typed range", () -> list.getAdapter().getItemCount() == 1 && "雪霁".equals(name(list, 0)));
        assertEquals("4500", ((TextView) row(list, 0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aTypedRangeWithALargeMaximumIsSent() {
        MainActivity main = mallTab("13800000002");
        ViewPager pages = main.findViewById(R.id.view_pager);
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) pages.findViewById(R.id.shop_to_recyclerview)).getRefreshableView();
        until("the zone's works", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The request count is taken before typing, so the wait below sees exactly one new mall
        // request for the large range.
        int asked = server.requests("/app229.php/Goods/mallList_New");
        Touch.tap(pages.findViewById(R.id.ly_shop_tabjg));
        ((EditText) pages.findViewById(R.id.ed_shop_pricemin)).setText("3000");
        ((EditText) pages.findViewById(R.id.ed_shop_pricemax)).setText("99999999999");
        Touch.tap(pages.findViewById(R.id.tv_shop_ok));
        until("the typed range", () -> server.requests("/app229.php/Goods/mallList_New") == asked + 1);
        // The price panel closes once the typed range is sent.
        assertEquals(View.GONE, pages.findViewById(R.id.ly_shop_jg).getVisibility());
    }

    @Test
    public void otherUsersMallOpensOnTheCategoryPageWhichPagesOnPullUp() {
        MainActivity main = mallTab("13800000001");
        ViewPager pages = main.findViewById(R.id.view_pager);
        // The other user starts on page 1 with the tab strip gone.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.tl_tabs).getVisibility());
        RecyclerView works = pages.findViewById(R.id.rv_category_list);
        // Four and then eight after a pull, so the category page also pages by four.
        until("the first page", () -> works.getAdapter().getItemCount() == 4);
        Touch.pullUp(pages.findViewById(R.id.refreshLayout_category));
        until("the second page", () -> works.getAdapter().getItemCount() == 8);
    }

    @Test
    public void categoryFromTheHomePageListsItsWorksAndAZoneChangesThem() {
        // the home page's 国画 tile
        NewClassifyActivity classify = Robolectric.buildActivity(NewClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewClassifyActivity.class).putExtra("cat_id", "1")).setup().get();
        // The cat_id extra is passed as the String "1".
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) classify.findViewById(R.id.syshop_to_recyclerview)).getRefreshableView();
        RecyclerView zones = classify.findViewById(R.id.syshop_zp_recyclerview);
        until("国画", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && rows(classify.getWindow().getDecorView(), R.id.syshop_zp_recyclerview) == 4);
        assertEquals("墨竹", name(list, 0));
        row(zones, 1).performClick(); // 重点推荐, every category
        // Picking a zone replaces the category's works with the zone's three, the same three the
        // mall's first zone shows.
        until("the zone's works", () -> list.getAdapter().getItemCount() == 3 && "静物".equals(name(list, 0)));
    }

    @Test
    public void categoryPageTakesATypedRangeWhoseMaximumIsLarge() {
        NewClassifyActivity classify = Robolectric.buildActivity(NewClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewClassifyActivity.class).putExtra("cat_id", "1")).setup().get();
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) classify.findViewById(R.id.syshop_to_recyclerview)).getRefreshableView();
        until("国画", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        ((EditText) classify.findViewById(R.id.ed_newsecc_pricemin)).setText("9000");
        ((EditText) classify.findViewById(R.id.ed_newsecc_pricemax)).setText("10000000000");
        // With a minimum of 9000 and a maximum beyond int, only 溪山行旅 of the category's works is
        // left.
        classify.findViewById(R.id.tv_newsecc_ok).performClick();
        until("the typed range", () -> list.getAdapter().getItemCount() == 1 && "溪山行旅".equals(name(list, 0)));
    }

    @Test
    public void olderMallPagesToTheLastPageSortsByPriceAndFiltersSoldWorks() {
        // Hosted in a bare FragmentActivity. commitNow attaches it at once, so getView is not
        // null.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CorrectMallFragment mall = new CorrectMallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        View page = mall.getView();
        RecyclerView list = ((PullToRefreshBase<RecyclerView>) page.findViewById(R.id.pull_to_recyclerview)).getRefreshableView();
        // Four, eight, then ten: the third load brings only the last two of the ten works.
        until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Touch.pullUp(page.findViewById(R.id.pull_to_recyclerview));
        until("the second page", () -> list.getAdapter().getItemCount() == 8);
        Touch.pullUp(page.findViewById(R.id.pull_to_recyclerview));
        until("the last page", () -> list.getAdapter().getItemCount() == 10);

        Touch.tap(page.findViewById(R.id.price)); // cheapest first
        // Sorting starts again from a first page of four, with the cheapest work first.
        until("by price", () -> list.getAdapter().getItemCount() == 4 && "墨竹".equals(name(list, 0)));
        Touch.tap(page.findViewById(R.id.sell_status));
        // Sell status opens a popup, and its sold option is clicked through Robolectric's latest
        // popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.selled_layout).performClick();
        // Only one work is sold, so the list ends with that single work.
        until("the sold works", () -> list.getAdapter().getItemCount() == 1 && "荷塘清趣".equals(name(list, 0)));
    }
}

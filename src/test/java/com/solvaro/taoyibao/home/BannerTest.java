/*
 * Taps the home tab's banners and follows where each one leads. tapBanner builds the main screen,
 * turns the banner pager to a position and clicks the page on screen. The first test opens the web
 * banner, calls the page's JavaScript bridge by reflection to take a coupon, and checks the
 * success callback, the stored coupon and the refusal of a second take. The second makes three
 * more works flash-sale items starting a minute later, then checks the sale's paging and that a
 * work not yet on sale only shows a toast.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.activity.FestivalActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import server.State;
import server.Goods;

/** A home banner opens its web page (whose coupon the user takes) or the flash sale. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends JobTest {

    /** Taps the home tab's banner at this position. */
    static void tapBanner(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner widget's first child is taken as its ViewPager, so the cast fails if that
        // child is anything else.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.sy_banner)).getChildAt(0);
        until("the banners", () -> banners.getChildCount() == 2);
        // With no smooth scroll the page moves at once. The wait still covers the current item
        // being updated.
        banners.setCurrentItem(position, false);
        until("the page turned", () -> banners.getCurrentItem() == position);
        // The pager keeps neighbouring pages as children too, so the page on screen is the one
        // whose left edge matches the scroll offset. Clicking every child could start several
        // screens.
        for (int i = 0; i < banners.getChildCount(); i++) {
            View page = banners.getChildAt(i);
            if (page.getLeft() == banners.getScrollX()) page.performClick();
        }
    }

    @Test
    public void webPageBannerOpensItsPageAndTheUserTakesItsCouponOnce() throws Exception {
        logIn("13800000001", "abc12345");
        tapBanner(0);
        LunBoDetailActivity page = next(LunBoDetailActivity.class);
        assertEquals("新春领券", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.share).getVisibility());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://api.mall.example/webapp.php/Activity/coupon", shadowOf(web).getLastLoadedUrl());

        // the mall's page calls the app's bridge to take the coupon
        Object bridge = shadowOf(web).getJavascriptInterface("TaoYiBao");
        // share is looked up on the bridge object's runtime class. setAccessible lets the call
        // succeed even when that class is not public.
        Method share = bridge.getClass().getMethod("share", String.class);
        share.setAccessible(true);
        share.invoke(bridge, "{\"cid\":\"1\"}");
        // The app answers the page by loading a javascript: URL, so the last loaded URL carries
        // the callback, here success with coupon id 1.
        until("the page told", () -> shadowOf(web).getLastLoadedUrl().startsWith("javascript"));
        assertEquals("javascript: succeedCallback(1)", shadowOf(web).getLastLoadedUrl());
        // The last coupon the user holds is the one just taken, with coupon 1's title and worth.
        List<State.Coupon> held = server.state.coupons(server.state.byPhone("13800000001"));
        State.Coupon coupon = held.get(held.size() - 1);
        assertEquals("新春满减券", coupon.title);
        assertEquals("100", coupon.worth);

        // The count is saved before the second take. The refusal toast and the unchanged size show
        // the coupon was not added again.
        int count = held.size();
        share.invoke(bridge, "{\"cid\":\"1\"}");
        until("the second try refused", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, held.size());
    }

    @Test
    public void flashSaleBannerListsTheSaleAndLoadMoreAddsTheNextPage() {
        // three more works on sale from a minute on: the sale then fills two pages
        long now = System.currentTimeMillis() / 1000;
        // Times are whole seconds, so each sale starts 60 s and ends 3600 s from now. The rush
        // price is half the work's price in integer division.
        for (int id : new int[]{109, 110, 111}) {
            Goods g = Goods.find(server.state, id);
            g.rush = new Goods.Rush();
            g.rush.price = g.price / 2;
            g.rush.start_time = now + 60;
            g.rush.end_time = now + 3600;
        }
        tapBanner(1);
        FestivalActivity sale = next(FestivalActivity.class);
        assertEquals("限时秒杀", ((TextView) sale.findViewById(R.id.title)).getText().toString());
        RecyclerView grid = sale.findViewById(R.id.festival_recycler);
        // The first page holds four works. Load more adds the fifth, and the button then hides.
        until("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);

        sale.findViewById(R.id.loadmore_toxinpin).performClick();
        until("the second page", () -> grid.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, sale.findViewById(R.id.loadmore_toxinpin).getVisibility());

        row(grid, 0).performClick(); // 秋色, on sale since an hour ago
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        // The work already on sale opens its detail with id 104 and the rush flag set.
        assertEquals("104", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isQiangGou", false));
        row(grid, 1).performClick(); // 雪霁, on sale from a minute on
        // A sale that has not started shows this toast instead of opening the detail.
        assertEquals("活动尚未开始，请您耐心等待!", ShadowToast.getTextOfLatestToast());
    }
}

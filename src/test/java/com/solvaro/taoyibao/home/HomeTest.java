/*
 * Loads the home tab of the main screen for a logged-in user and waits until every block has its
 * expected row count, the notice flipper its three notices and the banner pager its two pages. It
 * then pulls up to add the next recommendations. Finally it pauses and resumes the activity and
 * checks that the notices are asked for again and the recommendations drop back to their first
 * page. rows and banners return -1 until an adapter is set, so the waits can tell a block not yet
 * loaded from an empty one.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab with all its blocks; pulling up adds the next recommendations. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends JobTest {

    /** The number of rows the list under this id shows, -1 before it has an adapter. */
    static int rows(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static int banners(View home) {
        // The banner pager is the banner widget's first child, and getCount is its PagerAdapter's
        // page count.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.sy_banner)).getChildAt(0);
        return banners.getAdapter() == null ? -1 : banners.getAdapter().getCount();
    }

    @Test
    public void homeTabShowsEveryBlockPagesRecommendationsAndReloadsOnReturn() {
        logIn("13800000001", "abc12345");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View home = controller.get().findViewById(R.id.sy_scroll);
        // Both recommendation blocks hold a list under the same id, so each is looked up under its
        // own block view and not under home.
        View recommended = home.findViewById(R.id.home_commodity), originals = home.findViewById(R.id.home_original);
        // One condition covers every block, so the test does not depend on which block loads
        // first.
        until("the home blocks", () -> rows(home, R.id.sy_rcview_tjhz) == 4 && rows(home, R.id.sy_rcview_zx) == 3
                && rows(home, R.id.sy_rc_hl) == 4 && rows(home, R.id.sy_rcview_xb) == 2 && rows(home, R.id.sy_rcview_zq) == 4
                && rows(recommended, R.id.rv_recommend_list) == 4 && rows(originals, R.id.rv_recommend_list) == 4
                && rows(home, R.id.sy_rcview_fl) == 5 /* three categories, the artists and the enquiry works */ && rows(home, R.id.sy_rcview_jz) == 4 && rows(home, R.id.sy_rcview_newp) == 3
                && rows(home, R.id.sy_rcview_zt) == 2 && rows(home, R.id.sy_rcview_hz) == 3
                && ((ViewGroup) home.findViewById(R.id.viewFlipper)).getChildCount() == 3
                && "精品珍宝".equals(((TextView) home.findViewById(R.id.tv_sy_jz)).getText().toString()) && banners(home) == 2);

        ViewFlipper notices = home.findViewById(R.id.viewFlipper);
        assertEquals("春节发货安排", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_titlesss)).getText().toString());
        assertEquals(View.VISIBLE, originals.getVisibility()); // the originals are for users who are not VIP
        assertTrue("the unread count keeps the session", SpUtils.getIsLogin());

        Touch.pullUp(home);
        // Seven is the four shown first plus three more from the second page.
        until("the second page", () -> rows(home, R.id.sy_rcview_tjhz) == 7);

        // back from another screen: everything reloads once, from the first page
        controller.pause().resume();
        // A notice request count of two shows a second load ran. Four recommendation rows show it
        // started again from page one instead of appending.
        until("the reload", () -> server.requests("/app229.php/index/noticeIndex") == 2 && rows(home, R.id.sy_rcview_tjhz) == 4);
        // The flipper ends with three notices again after the reload.
        until("the notices", () -> notices.getChildCount() == 3);
    }
}

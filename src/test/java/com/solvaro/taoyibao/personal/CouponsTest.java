/*
 * Drives the coupon screens as a logged-in member and checks them against the seeded server state.
 * In the first test, CouponActivity is opened from the mine tab, and each tab is selected before
 * its page is read. The list helper waits until the page's fragment has a view, then hands back
 * that page's RecyclerView. The second test loads the older page, rotates it while a load dialog
 * is up, and checks that the waiting dialog is not restored.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.CouponActivity;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.AvaliableFragment;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.ExpiredFragment;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.UsedFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.MyYouHuiQuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.State;

/** Coupons — the unused, used and expired pages, deleting a used one; the older unused-coupon page. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends PersonalTest {

    @Test
    public void couponPagesShowEachStateAndAUsedCouponIsDeleted() {
        // open clicks the coupon link on USER's mine tab and returns the activity that the click
        // started.
        CouponActivity coupons = open(mineTab(USER), R.id.coupon, CouponActivity.class);
        RecyclerView unused = list(coupons, AvaliableFragment.class);
        // The adapter is set only once the page's load has answered, so counting before this wait
        // would read a null adapter.
        until("the unused coupons", () -> unused.getAdapter() != null);
        assertEquals(1, unused.getAdapter().getItemCount());
        assertEquals("新人专享券", text(row(unused, 0), R.id.textView4));
        assertEquals("满1000元可用", text(row(unused, 0), R.id.textView2));

        TabLayout tabs = coupons.findViewById(R.id.all_order_tab);
        // Tab 1 brings up the UsedFragment page, and list waits for that fragment to be attached
        // with a view.
        tabs.getTabAt(1).select();
        RecyclerView used = list(coupons, UsedFragment.class);
        until("the used coupons", () -> used.getAdapter() != null);
        assertEquals("书画专场券", text(row(used, 0), R.id.textView4));
        // The long press raises a confirm dialog, and clicking its ok button sends the delete.
        row(used, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_ok_btn));
        // The wait is on the used list being hidden rather than on a lower row count, which is how
        // the page shows an empty used list after the delete.
        until("the used coupon is deleted", () -> used.getVisibility() == View.GONE);
        // The server's own record is read, so the delete is checked where it lands and not only on
        // screen.
        List<State.Coupon> kept = server.state.coupons(server.state.byPhone(USER));
        assertEquals(2, kept.size());

        tabs.getTabAt(2).select();
        RecyclerView expired = list(coupons, ExpiredFragment.class);
        until("the expired coupons", () -> expired.getAdapter() != null);
        assertEquals(1, expired.getAdapter().getItemCount());
        assertEquals("春节满减券", text(row(expired, 0), R.id.textView4));
    }

    @Test
    public void olderCouponPageShowsTheUnusedCouponsAndDropsARotatedSpinner() {
        logIn(USER, "abc12345");
        // setup() runs create, start and resume, and logIn has already run so the page loads as
        // USER.
        ActivityController<MyYouHuiQuanActivity> controller = Robolectric.buildActivity(MyYouHuiQuanActivity.class).setup();
        MyYouHuiQuanActivity screen = controller.get();
        until("the page", () -> screen.findViewById(R.id.recycler_you_hui_quan) != null);
        RecyclerView list = screen.findViewById(R.id.recycler_you_hui_quan);
        until("the unused coupon", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("满1000元", text(row(list, 0), R.id.tv_condition));
        assertEquals("减100元", text(row(list, 0), R.id.tv_you_hui));

        // A progress dialog is left showing before the rotation, so the new instance must not
        // bring the DialogWaiting fragment back.
        screen.startProgressDialog(); // a load still running
        controller.recreate(); // rotated
        drain();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("DialogWaiting"));
    }

    /**
     * Each coupon page is looked up by its class, and all three are read through the same
     * coupon_recyclerview id.
     */
    private static RecyclerView list(CouponActivity screen, Class<? extends Fragment> page) {
        until("the page " + page.getSimpleName(), () -> find(screen, page) != null);
        return find(screen, page).getView().findViewById(R.id.coupon_recyclerview);
    }

    /**
     * Only an exact class match with a view counts; null means the page is not ready yet, which
     * keeps list's wait going.
     */
    private static Fragment find(CouponActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page && f.getView() != null) return f;
        }
        return null;
    }
}

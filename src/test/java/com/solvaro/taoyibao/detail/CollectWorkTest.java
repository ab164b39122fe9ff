/*
 * Collects and uncollects works from three places and checks both the screen and the server's
 * favourites list. The detail test toggles the collect button and compares the label with the
 * list. The home test, logged in as the VIP who gets the new works, taps a row's collect icon and
 * expects the row's count to rise by one. The competitive-products test hosts the fragment in a
 * bare FragmentActivity and toggles a row's count between 0 and 1. It then opens the work's detail
 * from the row, collects there and hands the detail's result back by hand, so the page shows the
 * new count.
 */
package com.solvaro.taoyibao.detail;

import static com.solvaro.taoyibao.detail.ViewWorkTest.openWork;
import static com.solvaro.taoyibao.detail.ViewWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.fragment.CompetitiveProductsFrag;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Collect and uncollect a work — from its detail, the home's new works and the competitive-products page. */
@RunWith(RobolectricTestRunner.class)
public class CollectWorkTest extends JobTest {
    /**
     * The seeded user who has no favourites yet.
     */
    private static final String USER = "13800000001";

    private List<String> favourites() {
        return favourites(USER);
    }

    /**
     * Fetches the server's favourites for the phone's user as a list of work ids kept as strings.
     */
    private static List<String> favourites(String phone) {
        return server.state.favourites(server.state.byPhone(phone));
    }

    @Test
    public void collectAndUncollectFromTheDetail() {
        logIn(USER, "abc12345");
        GoodsDetailsNewActivity detail = openWork("101", false);
        // "收藏" before any tap shows that the user starts with the work uncollected.
        until("the work", () -> text(detail, R.id.tv_store).equals("收藏"));
        detail.findViewById(R.id.collect_layout).performClick();
        until("collected", () -> text(detail, R.id.tv_store).equals("已收藏"));
        // Exactly one favourite, work "101", is on the server after the first tap.
        assertEquals(List.of("101"), favourites());
        detail.findViewById(R.id.collect_layout).performClick();
        until("uncollected", () -> text(detail, R.id.tv_store).equals("收藏"));
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void collectFromTheHomeNewWorks() {
        // the home shows its new works to a VIP
        logIn("13800000002", "abc12345");
        // MainActivity is built straight from Robolectric, and this class adds no teardown for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.sy_rcview_newp);
        // A child count above zero means the rows have been laid out and can be read and tapped.
        until("the new works", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The count is read before the tap, so the later check can expect exactly one more.
        String count = ((TextView) row.findViewById(R.id.tv_synew_collection)).getText().toString();
        row.findViewById(R.id.iv_synew_sc).performClick();
        until("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites("13800000002").size());
        // Child 0 is looked up again because the row's views may be rebound once the list
        // refreshes.
        until("the row counts it", () -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_synew_collection)).getText()
                .toString().equals(String.valueOf(Integer.parseInt(count) + 1)));
    }

    @Test
    public void collectAndUncollectOnTheCompetitiveProductsPageCountsTheCollectors() {
        logIn(USER, "abc12345");
        // A plain FragmentActivity hosts the fragment on its own, and commitNow attaches it at
        // once so its views can be found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CompetitiveProductsFrag()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_jingxuan);
        until("the selected works", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        TextView count = row.findViewById(R.id.collection_tv);
        // The first selected work starts with no collectors.
        assertEquals("0", count.getText().toString());
        row.findViewById(R.id.collect_img).performClick();
        // The server's list is checked first, then the row's count, since the count only follows
        // the server's reply.
        until("collected", () -> favourites().size() == 1);
        until("counted", () -> count.getText().toString().equals("1"));
        row.findViewById(R.id.collect_img).performClick();
        until("uncollected", () -> favourites().isEmpty());
        until("counted", () -> count.getText().toString().equals("0"));

        // collected on the work's detail, the page shows it when the detail closes
        row.performClick();
        // The row starts the detail for a result, and Robolectric only records the intent, so the
        // test builds the detail from it.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        GoodsDetailsNewActivity detail = Robolectric.buildActivity(GoodsDetailsNewActivity.class, opened.intent).setup().get();
        until("the work", () -> text(detail, R.id.tv_store).equals("收藏"));
        detail.findViewById(R.id.collect_layout).performClick();
        until("collected", () -> text(detail, R.id.tv_store).equals("已收藏"));
        // Finishing alone delivers nothing; receiveResult hands the detail's result code and
        // intent to the host, as Android would.
        detail.finish();
        shadowOf(host).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The count rises to 1 only after the page handles the returned result.
        until("the page shows it", () -> ((TextView) list.getChildAt(0).findViewById(R.id.collection_tv)).getText().toString().equals("1"));
    }
}

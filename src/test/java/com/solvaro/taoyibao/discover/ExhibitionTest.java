/*
 * Walks the exhibition screens against the test server: the list from the home tab, collecting,
 * the detail's coupon and ticket dialog, the enrolment form and the comment screen. Checks read
 * both the views and the server's state, so each tap is tied to what the server stored. A screen
 * is taken with next after the click that starts it, or with waitFor when the start follows a
 * server reply. Taps go through FindArtistTest.tap so the main looper runs between them, and row
 * text is read with ArtistPagesTest.texts.
 */
package com.solvaro.taoyibao.discover;

import static com.solvaro.taoyibao.discover.ArtistPagesTest.texts;
import static com.solvaro.taoyibao.discover.FindArtistTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.activity.AllEnrollerActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.AllExhDetailCommentActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.EnrolExhActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.EnrolSuccseectivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.ExhibitionDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.PaintingExhibitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DiscoverApi;

/** Exhibitions — the list, collecting, the detail with its coupon and route, enrolment and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ExhibitionTest extends JobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The exhibition list, opened from the home tab. */
    private static PaintingExhibitionActivity exhibitions() {
        // Starts from MainActivity and taps the home tab's exhibition entry, as a user would,
        // instead of building the list screen directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lv_sy_lookhz).performClick();
        return next(PaintingExhibitionActivity.class);
    }

    /**
     * Always opens row 0 and expects the title 墨韵江南书画展, so that exhibition must stay first. The
     * collect test calls this twice on the same rows.
     */
    private static ExhibitionDetailActivity openFirst(RecyclerView rows) {
        rows.getChildAt(0).findViewById(R.id.exh_item_layout).performClick();
        ExhibitionDetailActivity detail = next(ExhibitionDetailActivity.class);
        until("the exhibition", () -> text(detail, R.id.exh_title).equals("墨韵江南书画展"));
        return detail;
    }

    @Test
    public void collectAnExhibitionTakeItsCouponAndEnrol() {
        logIn("13800000001", "abc12345");
        int me = server.state.byPhone("13800000001").id;
        PaintingExhibitionActivity list = exhibitions();
        // The list view is a pull-to-refresh wrapper, so the rows come from its inner refreshable
        // RecyclerView.
        RecyclerView rows = ((com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView>) list.findViewById(R.id.scroll_sypaint)).getRefreshableView();
        until("the exhibitions", () -> texts(rows, R.id.paint_exhibition_item_title).size() == 3);
        assertEquals("¥30起", ((TextView) rows.getChildAt(0).findViewById(R.id.enrol_money)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.like_img).performClick();
        // getOrDefault with an empty set keeps the condition false, rather than throwing, until
        // the server holds any mark under exh:1. me is the logged-in user's id.
        until("collected", () -> server.state.discoverMarks.getOrDefault("exh:1", java.util.Set.of()).contains(me));

        ExhibitionDetailActivity detail = openFirst(rows);
        // No one has enrolled yet, so the count reads 0 here and reads 2 after this test's single
        // enrolment.
        assertEquals("已报名0人", text(detail, R.id.enroll_personnum));
        tap(detail.findViewById(R.id.rl_location));   // no Baidu map app here: nothing opens
        tap(detail.findViewById(R.id.coupon_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.want_thiscoupon).performClick();
        until("the coupon", () -> ShadowToast.showedToast("领取成功"));

        // In the ticket dialog, one tap on add brings the count to the 2 later stored on the
        // order, and the total reads 100.0. The coupon taken above is then recorded on the order
        // as 20.0.
        tap(detail.findViewById(R.id.want_enrolling));
        android.app.Dialog tickets = ShadowDialog.getLatestDialog();
        tap(tickets.findViewById(R.id.add));
        assertEquals("100.0", ((TextView) tickets.findViewById(R.id.total_price)).getText().toString());
        tap(tickets.findViewById(R.id.go_enrol));

        EnrolExhActivity form = next(EnrolExhActivity.class);
        ((EditText) form.findViewById(R.id.name)).setText("王小明");
        ((EditText) form.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.email)).setText("wang@example.com");
        tap(form.findViewById(R.id.identity_1));
        tap(form.findViewById(R.id.to_enroll));
        // The success screen starts only once the server answers, so waitFor is used rather than
        // next.
        EnrolSuccseectivity done = waitFor(EnrolSuccseectivity.class);
        assertEquals("墨韵江南书画展", text(done, R.id.exh_title));
        DiscoverApi.ExhOrder order = server.state.exhOrders.get(0);
        assertEquals(2, order.num);
        assertEquals(100.0, order.oldTotal, 0);
        assertEquals(20.0, order.coupon, 0);   // 满80减20

        // Opening row 0 again loads the detail afresh. The count now shows both tickets, and a
        // second enrolment is turned away with a toast.
        ExhibitionDetailActivity again = openFirst(rows);
        assertEquals("已报名2人", text(again, R.id.enroll_personnum));
        tap(again.findViewById(R.id.want_enrolling));
        assertTrue(ShadowToast.showedToast("您已报过名了"));
        tap(again.findViewById(R.id.enroll_layout));
        AllEnrollerActivity enrolled = next(AllEnrollerActivity.class);
        RecyclerView people = ((com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView>) enrolled.findViewById(R.id.enroller_recycler)).getRefreshableView();
        until("everyone enrolled", () -> texts(people, R.id.enroll_name).equals(java.util.List.of("藏家小王")));
    }

    @Test
    public void readPostAndDeleteExhibitionComments() {
        logIn("13800000001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitionDetailActivity.class).putExtra("id", "1");
        ExhibitionDetailActivity detail = Robolectric.buildActivity(ExhibitionDetailActivity.class, intent).setup().get();
        // 共1条 shows that one comment is already on the exhibition before this user posts.
        until("the exhibition", () -> text(detail, R.id.comment_num_sum).equals("共1条"));
        tap(detail.findViewById(R.id.all_comment));

        AllExhDetailCommentActivity all = next(AllExhDetailCommentActivity.class);
        ListView comments = all.findViewById(R.id.exh_comment_recycler);
        until("the comments", () -> comments.getChildCount() == 1);
        ((EditText) all.findViewById(R.id.edit_comment)).setText("周末去看");
        tap(all.findViewById(R.id.push_button));
        // The new comment goes to the top, so row 0 must hold the posted text and row 1 the
        // earlier comment.
        until("my comment", () -> comments.getChildCount() == 2
                && ((TextView) comments.getChildAt(0).findViewById(R.id.comment_content)).getText().toString().equals("周末去看"));
        // The earlier comment was not posted here by this user and shows no delete button; row 0,
        // the user's own, is the one deleted.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.delate_comment).getVisibility());

        comments.getChildAt(0).findViewById(R.id.delate_comment).performClick();
        // Deleting goes through a confirm dialog. Its ok button sends the delete, and then both
        // the list and the server are back to one comment.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_ok_btn).performClick();
        until("my comment deleted", () -> comments.getChildCount() == 1);
        assertEquals(1, server.state.exhComments.size());
    }

    @Test
    public void enrolmentIsRefusedWhenTheTicketsWouldPassTheLimit() {
        logIn("13800000001", "abc12345");
        // These are the extras the ticket dialog passes on. Three enrollers against an exhibition
        // with two places must be refused.
        Bundle extras = new Bundle();
        extras.putString("exh_id", "3");   // 水彩小品沙龙: two places
        extras.putString("ticket_id", "31");
        extras.putString("total_price", "360.0");
        extras.putString("enroller_num", "3");
        EnrolExhActivity form = Robolectric.buildActivity(EnrolExhActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrolExhActivity.class).putExtras(extras)).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("王小明");
        ((EditText) form.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.email)).setText("wang@example.com");
        tap(form.findViewById(R.id.identity_2));
        tap(form.findViewById(R.id.to_enroll));
        until("the refusal", () -> ShadowToast.showedToast("报名人数已满"));
        // A refusal stores no order and leaves the form open.
        assertTrue(server.state.exhOrders.isEmpty());
        assertFalse(form.isFinishing());
    }

    /** The screen the app starts once a reply has come. */
    static <T extends Activity> T waitFor(Class<T> screen) {
        // peekNextStartedActivity looks without consuming, so next still receives the same intent.
        // This suits a screen started after a server reply rather than by the tap itself.
        until(screen.getSimpleName(), () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }
}

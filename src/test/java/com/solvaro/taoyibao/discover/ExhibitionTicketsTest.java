/*
 * Covers the user's exhibition orders. Enrolments are made through the enrolment form, then the
 * order list on the mine tab, an order's detail screen and its cancel and complete actions are
 * driven. The enrol helper returns the server-side order object, and the tests assert on its
 * fields after taps, which ties each screen action to what the server recorded. The orders helper
 * finds one tab's list among the order screen's fragments.
 */
package com.solvaro.taoyibao.discover;

import static com.solvaro.taoyibao.discover.ArtistPagesTest.texts;
import static com.solvaro.taoyibao.discover.FindArtistTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.activity.EnrolExhActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.ExhibitionDetailActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.FinishSuccessActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MineExhOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.ExhOrderDetailsActivity;
import com.solvaro.taoyibao.aboutapp.mine.exhfragment.AllExhFragment;
import com.solvaro.taoyibao.aboutapp.mine.exhfragment.ExhCanceledFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.DiscoverApi;

import java.util.List;

/** My exhibition tickets — the order list, an order's detail, cancelling and completing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ExhibitionTicketsTest extends JobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Enrols on the enrolment form as the exhibition page opens it; returns the order made. */
    private static DiscoverApi.ExhOrder enrol(String exhId, String ticketId, String num) {
        // No total_price extra is passed here, unlike the refusal test in ExhibitionTest.
        Bundle extras = new Bundle();
        extras.putString("exh_id", exhId);
        extras.putString("ticket_id", ticketId);
        extras.putString("enroller_num", num);
        EnrolExhActivity form = Robolectric.buildActivity(EnrolExhActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrolExhActivity.class).putExtras(extras)).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("王小明");
        ((EditText) form.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.email)).setText("wang@example.com");
        tap(form.findViewById(R.id.identity_1));
        tap(form.findViewById(R.id.to_enroll));
        // Waiting for the success screen means the server has answered, so the order exists. The
        // last element is taken as the one just made.
        ExhibitionTest.waitFor(com.solvaro.taoyibao.aboutapp.discover.activity.EnrolSuccseectivity.class);
        return server.state.exhOrders.get(server.state.exhOrders.size() - 1);
    }

    private static RecyclerView orders(MineExhOrderActivity screen, Class<? extends Fragment> tab) {
        // Scans the fragments the manager holds now and returns the list of the first one of the
        // given class. Every tab uses the same id, all_exh_recycler, so only the class tells them
        // apart. If no tab of that class is present, the test fails with the tab's name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.all_exh_recycler);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void openMyTicketsCancelOneAndFindItUnderCancelled() {
        logIn("13800000001", "abc12345");
        // Two enrolments give two orders; the salon, made second, is the one cancelled.
        enrol("1", "11", "1");
        DiscoverApi.ExhOrder salon = enrol("3", "31", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.wode));
        until("my information", () -> main.findViewById(R.id.personal_name) != null
                && ((TextView) main.findViewById(R.id.personal_name)).getText().toString().equals("藏家小王"));
        tap(main.findViewById(R.id.mine_exh_order_layout));

        MineExhOrderActivity mine = next(MineExhOrderActivity.class);
        RecyclerView all = orders(mine, AllExhFragment.class);
        // The later order is listed first, so row 0 is the salon with its two tickets at 240.00.
        until("my orders", () -> texts(all, R.id.title).equals(List.of("水彩小品沙龙", "墨韵江南书画展")));
        assertEquals("¥ 240.00", texts(all, R.id.total_price).get(0));
        all.getChildAt(0).performClick();

        ExhOrderDetailsActivity detail = next(ExhOrderDetailsActivity.class);
        until("the order", () -> text(detail, R.id.order_status).equals("待参与"));
        assertEquals("¥:240.00", text(detail, R.id.real_price));
        tap(detail.findViewById(R.id.cancel_enroll));
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.cancel_enroll_list);
        // Position 1 of the reason list gives the reason later stored on the order, 报名信息填写错误,
        // along with status 3.
        list.performItemClick(list.getChildAt(1), 1, 1);
        reasons.findViewById(R.id.dialog_alert_ok_btn).performClick();

        // Cancelling ends on the success screen. Its recommended list offers the other exhibition,
        // and clicking it must start the exhibition detail.
        FinishSuccessActivity finished = ExhibitionTest.waitFor(FinishSuccessActivity.class);
        assertEquals("3", salon.status);
        assertEquals("报名信息填写错误", salon.reason);
        RecyclerView recommended = finished.findViewById(R.id.recommend_recycler);
        until("the recommended exhibition", () -> texts(recommended, R.id.exh_title).equals(List.of("墨韵江南书画展")));
        recommended.getChildAt(0).performClick();
        next(ExhibitionDetailActivity.class);

        // A newly built order screen loads again from the server, so the cancelled tab holds only
        // the salon.
        MineExhOrderActivity again = Robolectric.buildActivity(MineExhOrderActivity.class).setup().get();
        RecyclerView cancelled = orders(again, ExhCanceledFragment.class);
        until("the cancelled order", () -> texts(cancelled, R.id.title).equals(List.of("水彩小品沙龙")));
        assertEquals("已取消", texts(cancelled, R.id.order_status).get(0));
    }

    @Test
    public void completingAnOrderNoLongerWaitingReloadsItInstead() {
        logIn("13800000002", "abc12345");
        DiscoverApi.ExhOrder order = enrol("1", "12", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhOrderDetailsActivity.class).putExtra("id", String.valueOf(order.id));
        // Two screens load the same order while it is still waiting. The first completes it, which
        // leaves the second showing an old status.
        ExhOrderDetailsActivity first = Robolectric.buildActivity(ExhOrderDetailsActivity.class, intent).setup().get();
        ExhOrderDetailsActivity second = Robolectric.buildActivity(ExhOrderDetailsActivity.class, intent).setup().get();
        until("the order on both screens", () -> text(first, R.id.order_status).equals("待参与") && text(second, R.id.order_status).equals("待参与"));

        tap(first.findViewById(R.id.finish_enroll));
        ExhibitionTest.waitFor(FinishSuccessActivity.class);
        assertEquals("2", order.status);

        // Cancelling from the outdated screen leaves the server's status at 2. Instead the screen
        // reloads, shows 已完成 and hides click_layout.
        tap(second.findViewById(R.id.cancel_enroll));
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.cancel_enroll_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        reasons.findViewById(R.id.dialog_alert_ok_btn).performClick();
        until("the order reloaded as done", () -> text(second, R.id.order_status).equals("已完成"));
        assertEquals(View.GONE, second.findViewById(R.id.click_layout).getVisibility());
        assertEquals("2", order.status);
    }
}

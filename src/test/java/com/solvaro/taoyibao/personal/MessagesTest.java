/*
 * Tests the message centre and the activity list against the messages held by the test server.
 * Opening each message's detail must record the member as a reader. Once every message is read,
 * the mine tab's bell must switch back after a pause and resume. The activity-list tests delete
 * for one member only, and the last test holds the server's state lock so that a second long-press
 * lands while the delete is still waiting.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ThemeticActivityListActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.XiaoxiDetailActivity;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** The message centre — reading a message marks it read and the unread mark goes when all are read;
 *  the activity list opens an activity and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends PersonalTest {

    @Test
    public void readingEveryMessageClearsTheUnreadMark() {
        View tab = mineTab(USER);
        ImageView bell = tab.findViewById(R.id.iv_notice);
        // resId reads which drawable resource the bell was created from, and new_has_xiaoxi is the
        // mark shown while messages are unread.
        until("the unread mark", () -> resId(bell) == R.drawable.new_has_xiaoxi);
        MessageActivity messages = open(tab, R.id.iv_notice, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_xiao_xi);
        until("the messages", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("优惠券到账", text(row(list, 0), R.id.tv_title));

        // Each of the 3 rows is opened, and its detail page must show the same title as the row.
        for (int i = 0; i < 3; i++) {
            String title = text(row(list, i), R.id.tv_title);
            XiaoxiDetailActivity detail = open(row(list, i), XiaoxiDetailActivity.class);
            assertEquals(title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        }
        State.User user = server.state.byPhone(USER);
        // The read marks are written on the server after the details open, so the test polls until
        // every message lists the user's id.
        until("all read", () -> server.state.messages.stream().allMatch(m -> m.readBy.contains(user.id)));

        // Pausing and resuming the main screen makes the tab fetch the unread state again.
        main.pause().resume();
        until("no unread mark", () -> resId(bell) == R.drawable.new_xiaoxi);
    }

    @Test
    public void activityListOpensAnActivityAndDeletesOne() {
        mineTab(USER);
        // The message_type 1 extra selects the activity list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeticActivityListActivity.class).putExtra("message_type", 1);
        ThemeticActivityListActivity screen = Robolectric.buildActivity(ThemeticActivityListActivity.class, intent).setup().get();
        // The list rows sit inside the refreshable view of PullToRefreshRecyclerView.
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.pull_to_recyclerview)).getRefreshableView();
        until("the activities", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second activity shows the late_pic image.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.late_pic).getVisibility());

        click(row(list, 0));
        // A row click starts a screen with the activity's title passed as the "title" extra.
        assertEquals("春季书画展开幕", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));

        row(list, 1).performLongClick();
        confirm();
        until("the row is gone", () -> list.getAdapter().getItemCount() == 1);
        // The message stays in the server state and the member is only added to deletedBy, so the
        // delete applies to this member alone.
        State.Message winter = server.state.messages.stream().filter(m -> m.title.equals("冬季油画专场")).findFirst().get();
        assertTrue(winter.deletedBy.contains(server.state.byPhone(USER).id));
    }

    @Test
    public void aLongPressOnAnotherRowBeforeTheDeleteIsAnsweredKeepsThatRow() {
        logIn("13800000002", "abc12345"); // another member: the other case deletes for USER
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeticActivityListActivity.class).putExtra("message_type", 1);
        ThemeticActivityListActivity screen = Robolectric.buildActivity(ThemeticActivityListActivity.class, intent).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.pull_to_recyclerview)).getRefreshableView();
        until("the activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // While the test thread holds the monitor on server.state, the server cannot answer, so
        // the second long-press happens with the delete still pending.
        synchronized (server.state) { // the server answers the delete only after the second long-press
            row(list, 1).performLongClick();
            confirm();
            row(list, 0).performLongClick();
        }
        // Once the lock is released, only the confirmed row 1 is gone, and the second long-press's
        // dialog is left unanswered.
        until("the row is gone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("春季书画展开幕", text(row(list, 0), R.id.title));
    }

    /**
     * The resource id comes from Robolectric's shadow of the drawable.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

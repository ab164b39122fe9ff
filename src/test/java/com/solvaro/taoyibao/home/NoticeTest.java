/*
 * Adds notices to the fake server's data, opens the notice list from the home tab's more link,
 * pages it with a pull-up and opens the first row's detail, checking its text and title.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NoticeDateActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The announcements, from the home tab's "更多": the list pages by ten, a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends JobTest {

    @Test
    public void noticeListPagesByTenAndOpensANotice() {
        // nine older notices: twelve in all, two pages
        JsonArray notices = server.state.data.getAsJsonArray("notices");
        // i runs from 4 to 12, which makes nine notices, so the server must already hold three for
        // the twelve rows waited for below.
        for (int i = 4; i <= 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", i);
            n.addProperty("title", "旧公告" + i);
            n.addProperty("date", "2023-12-01");
            n.addProperty("content", "<p>旧公告</p>");
            notices.add(n);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_notice_genduo).performClick();
        NoticeListActivity list = next(NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_notice);
        // The adapter can be null until the first response arrives, and testing it first keeps the
        // count from being read off null.
        until("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);

        // Touch.pullUp scrolls the list to its end, then drags from 90% to 10% of the layout's
        // height.
        Touch.pullUp(list.findViewById(R.id.notice_refresh));
        // The first page's ten, plus the two that did not fit on it.
        until("the second page", () -> rows.getAdapter().getItemCount() == 12);

        row(rows, 0).performClick();
        NoticeDateActivity notice = next(NoticeDateActivity.class);
        TextView body = notice.findViewById(R.id.tv_noticedate);
        until("the notice", () -> body.getText().length() > 0);
        // Each added notice has the same body, which does not begin this way, so row 0 is one of
        // the notices already on the server.
        assertTrue(body.getText().toString().startsWith("春节期间"));
        assertEquals("公告详情", ((TextView) notice.findViewById(R.id.title)).getText().toString());
    }
}

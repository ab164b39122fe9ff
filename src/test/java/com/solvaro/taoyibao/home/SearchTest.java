/*
 * Logs a user in, opens SearchActivity1 from the home tab and checks that an empty box only shows
 * a hint. It also checks that a keyword pages its results four at a time and lands once in that
 * user's history on the fake server. On the next visit the stored keyword shows as a chip and
 * searches again when tapped, and the delete button, once confirmed, removes the user's history.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.SearchActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching works from the home tab's search box, with the user's search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends JobTest {

    static SearchActivity1 openSearch(MainActivity main) {
        main.findViewById(R.id.ly_sy_sousuo).performClick();
        return next(SearchActivity1.class);
    }

    /**
     * Only a key-down is dispatched, with no matching key-up, so these tests pass only if the
     * screen starts its search on the down event.
     */
    static void pressEnter(EditText box) {
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchPagesItsResultsKeepsTheKeywordAndClearsTheHistory() {
        logIn("13800000001", "abc12345");
        // The user's server id is the key into the search history map that is read at the end.
        int user = server.state.byPhone("13800000001").id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchActivity1 search = openSearch(main);
        EditText box = search.findViewById(R.id.et_search);

        pressEnter(box); // nothing typed: a hint, no search
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        // The request count for the search path stays zero, so the hint came before any request.
        assertEquals(0, server.requests("/app229.php/Goods/search"));

        box.setText("画"); // every painting (国画, 油画): eight works, two pages
        pressEnter(box);
        RecyclerView results = search.findViewById(R.id.rc_search_list);
        until("the first page", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4);
        Touch.pullUp(search.findViewById(R.id.search_result_pulls));
        until("the second page", () -> results.getAdapter().getItemCount() == 8);
        // There is one entry after two requests, the first page and the pull-up's second, so
        // loading more does not store the keyword again.
        assertEquals(List.of("画"), server.state.searchHistory.get(user));

        // the next search shows the keyword; a tap on it searches again
        search.finish();
        search = openSearch(main);
        ViewGroup history = search.findViewById(R.id.flowlayout);
        // The chips appear only after the screen loads the history, hence the wait.
        until("the history", () -> history.getChildCount() == 1);
        assertEquals("画", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        RecyclerView again = search.findViewById(R.id.rc_search_list);
        // The count is four again, so the tapped keyword starts over from the first page.
        until("the results again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 4);

        search.findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete button raises an AlertDialog, and only its positive button clears the
        // history.
        until("the history cleared", () -> history.getChildCount() == 0);
        // The check is for null, not an empty list: the user's entry is gone from the map.
        assertNull(server.state.searchHistory.get(user));
    }
}

/*
 * Narrows the discover tab's artist list one step at a time: by search text, first letter, sort
 * order and the drawer's direction tag. Names are checked after each step. From the letter step
 * on, the filters stack. The static names and tap helpers are shared, and the exhibition tests use
 * tap as well. The tall-screen qualifier is what lets names see every row.
 */
package com.solvaro.taoyibao.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.newFindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Find an artist on the discover tab by name, letter, direction and sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")   // the list sits in a scroll view and lays out only the rows that fit
public class FindArtistTest extends JobTest {

    /** The artist names the list shows, in order. */
    static List<String> names(RecyclerView list) {
        // Reads the name view of every laid-out row with no null check, so each row must have
        // tv_newartist_name.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_newartist_name)).getText().toString());
        }
        return names;
    }

    /** A tap as a user makes it: ButterKnife drops a second tap until the main looper has run. */
    static void tap(View v) {
        v.performClick();
        // Idling the main looper also runs anything the click posted, so the next statement sees
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findAnArtistByNameLetterDirectionAndSort() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.discover).performClick();
        // The tab click adds the fragment, so it is fetched by its TAG only after until has found
        // it.
        until("the discover tab", () -> main.getSupportFragmentManager().findFragmentByTag(newFindFragment.TAG) != null);
        newFindFragment find = (newFindFragment) main.getSupportFragmentManager().findFragmentByTag(newFindFragment.TAG);
        RecyclerView artists = find.getView().findViewById(R.id.recy_newfind_item);
        until("the artists", () -> names(artists).size() == 4);
        assertEquals(List.of("周墨白", "李青禾", "王砚秋", "赵映雪"), names(artists));

        EditText search = find.getView().findViewById(R.id.et_newfind_search);
        search.setText("青禾");
        // Only Enter's key-down is dispatched, and the search runs on that.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        until("the search", () -> names(artists).equals(List.of("李青禾")));

        RecyclerView letters = find.getView().findViewById(R.id.recy_newfind);
        // Index 25 is the letter row the existing comment calls Z. The search no longer narrows
        // the list, and both names with that letter come back.
        letters.getChildAt(25).findViewById(R.id.tv_newfind_zmitem).performClick();   // Z
        until("the letter Z", () -> names(artists).equals(List.of("周墨白", "赵映雪")));

        // Sort opens a panel. Picking sort4 reorders the Z names newest first, shows that choice's
        // mark and hides the panel.
        tap(find.getView().findViewById(R.id.tv_newfind_sort));
        tap(find.getView().findViewById(R.id.ly_newfind_sort4));   // 最新入驻
        until("the newest first", () -> names(artists).equals(List.of("赵映雪", "周墨白")));
        assertEquals(View.VISIBLE, find.getView().findViewById(R.id.iv_newfind_sort4).getVisibility());
        assertEquals(View.GONE, find.getView().findViewById(R.id.ly_newfind_sort).getVisibility());

        tap(find.getView().findViewById(R.id.tv_newfind_screen));
        TextView guohua = find.getView().findViewById(R.id.tv_cehua_guohua);
        // The tag's text colour turning #3a3a3a is the sign that the drawer's tags have arrived
        // from the server.
        until("the drawer's tags from the server", () -> guohua.getCurrentTextColor() == Color.parseColor("#3a3a3a"));
        tap(find.getView().findViewById(R.id.tv_cehua_guohua));    // 国画 and its three kinds
        tap(find.getView().findViewById(R.id.tv_cehua_comfirm));
        // Letter Z and the 国画 tag now apply together, which leaves only 周墨白.
        until("the ink painters named Z", () -> names(artists).equals(List.of("周墨白")));
        assertTrue(server.state.artistDirections.containsValue("1"));   // the drawer shows it next time

        // Clicking the one remaining row must open that artist's detail.
        artists.getChildAt(0).findViewById(R.id.ly_newartist_item).performClick();
        ArtistIntroduceDetailsActivity detail = next(ArtistIntroduceDetailsActivity.class);
        TextView name = detail.findViewById(R.id.artist_name);
        until("the artist's page", () -> name.getText().toString().equals("周墨白"));
    }
}

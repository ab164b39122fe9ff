/*
 * Tests the favourites and footprints screens against the server state that each test seeds first.
 * The lists fill from the server, a delete button removes a row, and the test then checks both the
 * adapter count and the server's lists. The second test also builds ItemCollectArea rows by hand
 * from the V2 API's answers. Their delete buttons must remove the history entry and the favourite
 * on the server.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.BrowseListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CollectMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.ui.mine.area.ItemCollectArea;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.mine.MineCollectionActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineFootprintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.State;

/** Favourites and footprints — a pull-up appends the next page, rows are deleted; the V2 rows delete
 *  a favourite and a history entry. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends PersonalTest {

    @Test
    public void favouritesPageAppendsTheNextPageAndDeletesARow() {
        State.User user = server.state.byPhone(USER);
        List<String> favourites = server.state.favourites(user);
        // Inserting at index 0 for gid 1 to 12 leaves "12" at the head, so the list starts with
        // twelve new favourites.
        for (int gid = 1; gid <= 12; gid++) favourites.add(0, String.valueOf(gid));
        MineCollectionActivity screen = open(mineTab(USER), R.id.mine_collection_layout, MineCollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_goods_store);
        // The first load shows 10 of the 12 favourites, and the pull-up must fetch the remaining
        // 2.
        until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        pullUp(screen.findViewById(R.id.refresh));
        until("the next page appended", () -> list.getAdapter().getItemCount() == 12);

        // Row 0 is gid "12", the head of the server list, so the asserts below prove that this
        // exact favourite was removed.
        click(row(list, 0).findViewById(R.id.btnDelete));
        until("the row is gone", () -> list.getAdapter().getItemCount() == 11);
        assertFalse(favourites.contains("12"));
        assertEquals(11, favourites.size());
    }

    @Test
    public void footprintsAndTheV2RowsDelete() {
        // A second member is used, whose footprints start empty; the count of 2 below shows this.
        State.User user = server.state.byPhone("13800000002");
        server.state.footprint(user, "3");
        server.state.footprint(user, "5");
        server.state.favourites(user).add("7");
        MineFootprintActivity screen = open(mineTab(user.phone), R.id.mine_footmark, MineFootprintActivity.class);
        RecyclerView list = screen.findViewById(R.id.footprint_recyclerview);
        until("the footprints", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 0 is "5", the footprint added last, so the list shows the newest first and only "3"
        // must remain.
        click(row(list, 0).findViewById(R.id.btnDelete));
        until("the row is gone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("3", server.state.footprints(user).get(0).gid);
        assertEquals(1, server.state.footprints(user).size());
        // The buy button starts a screen whose "id" extra is the goods id of the row.
        click(row(list, 0).findViewById(R.id.tv_buy_now));
        assertEquals("3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));

        // the V2 history and favourites rows, filled from the lists the V2 screens ask for
        BaseMode<BrowseListModel> history = ApiWrapper.getApiService().userBrowse(SpUtils.getToken(), 1).toBlocking().single();
        // The row is built directly with the footprint screen as its context, with no V2 screen
        // around it.
        ItemCollectArea row = new ItemCollectArea(screen);
        // The type decides which delete the button sends: TYPE_BROWSE removes a history entry and
        // TYPE_COLLECT removes a favourite.
        row.setType(row.TYPE_BROWSE);
        // The first item of the first group is the one footprint left, "3".
        row.setData(history.data.content.get(0).items.get(0));
        click(row.findViewById(R.id.tv_collect_del));
        // The browse_delete toast is the sign that the delete has been answered, so the server
        // state is checked only after it.
        until("the history entry is deleted", () -> ShadowToast.showedToast(screen.getString(R.string.browse_delete)));
        assertTrue(server.state.footprints(user).isEmpty());

        BaseMode<CollectMode> collected = ApiWrapper.getApiService().userCollect(SpUtils.getToken(), 1).toBlocking().single();
        CommodityModel favourite = collected.data.content.get(0);
        // "7" is the only favourite this member was given above.
        assertEquals("7", favourite.goods_id);
        row = new ItemCollectArea(screen);
        row.setType(row.TYPE_COLLECT);
        row.setData(favourite);
        click(row.findViewById(R.id.tv_collect_del));
        // The favourite delete gives no toast to wait for, so the wait polls the server list until
        // it is empty.
        until("the favourite is deleted", () -> server.state.favourites(user).isEmpty());
    }
}

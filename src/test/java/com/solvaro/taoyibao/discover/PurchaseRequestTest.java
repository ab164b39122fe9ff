/*
 * Drives the purchase-request screens under Robolectric against the JobTest server and checks both
 * what the screens show and what the server's state holds afterwards. One test posts, edits and
 * deletes a request from the user's own list, calling comeBack after each child screen finishes so
 * the list is shown again. Another browses everyone's list, opens a request's web detail and
 * deletes from the second own-requests screen. A third recovers from a failed first load by
 * pulling down. The last opens the edit screen on another user's request and expects a refusal.
 * requestsOf counts stored requests per phone, so deletions are checked on the server itself.
 */
package com.solvaro.taoyibao.discover;

import static com.solvaro.taoyibao.discover.ArtistPagesTest.texts;
import static com.solvaro.taoyibao.discover.FindArtistTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.AddQiuGouActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.QiuGouDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.QiuGouListActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineWantBuyActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.EditQiuGouActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.MyQiuGouActivity;
import com.solvaro.taoyibao.bean.MyQiuGou;
import com.solvaro.taoyibao.home.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.DiscoverApi;

/** Purchase requests (求购) — post, edit and delete mine, and browse everyone's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PurchaseRequestTest extends JobTest {

    /** Back on the screen after the one it opened has finished. */
    private static void comeBack(ActivityController<?> screen) {
        // Replays the lifecycle steps an activity goes through when it returns to the foreground
        // after a screen over it has finished. The checks after each call expect the list to show
        // the server's new data once the screen resumes this way.
        screen.pause().stop().restart().start().resume();
    }

    /**
     * Scans all of the server's stored requests and matches the owner's phone exactly. It returns
     * zero when the user has none, so a test can show that a delete reached the server and did not
     * just empty the adapter.
     */
    private static int requestsOf(String phone) {
        int n = 0;
        for (DiscoverApi.WantBuy w : server.state.wantBuys) if (w.user.phone.equals(phone)) n++;
        return n;
    }

    @Test
    public void postEditAndDeleteMyPurchaseRequest() {
        logIn("13800000001", "abc12345");
        ActivityController<MyQiuGouActivity> screen = Robolectric.buildActivity(MyQiuGouActivity.class).setup();
        MyQiuGouActivity mine = screen.get();
        RecyclerView list = mine.findViewById(R.id.recycler_my_qiu_gou);
        // The screen's first list request must have been sent exactly once before the add tap, so
        // the add flow does not race with that first load.
        until("my empty list", () -> server.requests("/app229.php/Member/wantbuyList") == 1);
        tap(mine.findViewById(R.id.tv_add));

        // The add screen is the one the tap started. Its three fields are title, artist name and
        // description.
        AddQiuGouActivity add = next(AddQiuGouActivity.class);
        ((EditText) add.findViewById(R.id.edt_qiu_gou_title)).setText("求购李青禾风景油画");
        ((EditText) add.findViewById(R.id.edt_artist_name)).setText("李青禾");
        ((EditText) add.findViewById(R.id.edt_qiu_gou_des)).setText("六十厘米左右");
        tap(add.findViewById(R.id.btn_confirm));
        // The add screen finishing is the sign that the post went through. Only then is the list
        // screen brought back.
        until("posted", add::isFinishing);
        comeBack(screen);
        // The whole title list must equal one entry, so this also shows the post created no
        // duplicate. The artist name is read from the same first row.
        until("my request", () -> texts(list, R.id.tv_title).equals(List.of("求购李青禾风景油画")));
        assertEquals("李青禾", texts(list, R.id.tv_artist_name).get(0));

        // The click goes to the row's content view, not the row itself. It opens the edit screen
        // prefilled with the stored title, as the next assertion checks.
        list.getChildAt(0).findViewById(R.id.content).performClick();
        EditQiuGouActivity edit = next(EditQiuGouActivity.class);
        EditText title = edit.findViewById(R.id.edt_qiu_gou_title);
        assertEquals("求购李青禾风景油画", title.getText().toString());
        title.setText("求购李青禾麦田油画");
        tap(edit.findViewById(R.id.btn_confirm));
        until("edited", edit::isFinishing);
        comeBack(screen);
        until("my edited request", () -> texts(list, R.id.tv_title).equals(List.of("求购李青禾麦田油画")));

        // Delete acts straight from the row's button. The test waits for the adapter to go empty,
        // then checks the server count.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        until("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, requestsOf("13800000001"));
    }

    @Test
    public void browseEveryonesRequestsAndManageMineFromTheMineScreen() {
        // No logIn has been made at this point, so everyone's list is read without a session.
        QiuGouListActivity everyone = Robolectric.buildActivity(QiuGouListActivity.class).setup().get();
        RecyclerView list = everyone.findViewById(R.id.recycler_qiu_gou);
        // The two titles come in this order. The second one, tapped below, is the request whose
        // detail URL carries id 1.
        until("everyone's requests", () -> texts(list, R.id.tv_qiu_gou_title).equals(List.of("求购水彩静物", "求购周墨白山水小品")));
        list.getChildAt(1).performClick();
        QiuGouDetailActivity detail = next(QiuGouDetailActivity.class);
        // The detail is a web page on the test server whose query names the kind and the id of the
        // tapped request.
        assertEquals(server.url() + "/app229.php/Find/page?kind=wantbuy&id=1",
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The second user's only request is the one listed second in everyone's list, so their own
        // list has exactly that title.
        logIn("13800000002", "abc12345");
        MineWantBuyActivity mine = Robolectric.buildActivity(MineWantBuyActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_my_qiu_gou);
        until("my requests", () -> texts(rows, R.id.tv_title).equals(List.of("求购周墨白山水小品")));
        // A delete from this other own-requests screen must also reach the server, as the count
        // afterwards shows.
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        until("deleted", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, requestsOf("13800000002"));
    }

    @Test
    public void everyonesRequestsLoadOnAPullAfterTheFirstLoadFailed() {
        // The first load must fail. The property is set back right after setup, so only the pull
        // below reaches the test server.
        System.setProperty("taoyibao.server", "http://127.0.0.1:1"); // nothing answers there
        QiuGouListActivity everyone = Robolectric.buildActivity(QiuGouListActivity.class).setup().get();
        // The pull below is expected to reach the test server, so the property is put back before
        // it. The failure toast is waited for only after that.
        System.setProperty("taoyibao.server", server.url());
        until("the failure", () -> ShadowToast.showedToast("网络错误，请稍后重试"));
        // The pull-down retries the load, and the list must then hold the same two titles as a
        // normal first load.
        Touch.pullDown(everyone.findViewById(R.id.refresh));
        RecyclerView list = everyone.findViewById(R.id.recycler_qiu_gou);
        until("everyone's requests", () -> texts(list, R.id.tv_qiu_gou_title).equals(List.of("求购水彩静物", "求购周墨白山水小品")));
    }

    @Test
    public void someoneElsesRequestCannotBeEdited() {
        logIn("13800000001", "abc12345");
        // The last stored request belongs to another user, not the logged-in one.
        DiscoverApi.WantBuy theirs = server.state.wantBuys.get(server.state.wantBuys.size() - 1);   // the gallery's
        // The extra is built by parsing JSON that sets only id and name, both copied from the
        // server's record, so the id is a real one. The bean's other fields stay at their
        // defaults.
        MyQiuGou.ResponseBean bean = new Gson().fromJson("{\"id\":\"" + theirs.id + "\",\"name\":\"" + theirs.name + "\"}", MyQiuGou.ResponseBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQiuGouActivity.class).putExtra("myqiugou", bean);
        // The edit screen is started straight from the intent, since no list of this user's would
        // offer another user's request.
        EditQiuGouActivity edit = Robolectric.buildActivity(EditQiuGouActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edt_qiu_gou_title)).setText("改成我的");
        tap(edit.findViewById(R.id.btn_confirm));
        // The server answers as if the request did not exist for this user. The screen must stay
        // open, and the stored name must keep its original prefix, so nothing was changed.
        until("the refusal", () -> ShadowToast.showedToast("求购不存在"));
        assertFalse(edit.isFinishing());
        assertTrue(theirs.name.startsWith("求购水彩静物"));
    }
}

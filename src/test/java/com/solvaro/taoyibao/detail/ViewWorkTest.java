package com.solvaro.taoyibao.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** View a work's details — its information, the first comments, a type-4 work's weekly trend, the big
 *  image, the artist link; a rush-buy work at its sale price. */
@RunWith(RobolectricTestRunner.class)
public class ViewWorkTest extends JobTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The detail as the lists open it: the home's new works (ShouyenewAdapter), or the flash sale (FestivalActivity). */
    static GoodsDetailsNewActivity openWork(String id, boolean rushBuy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsNewActivity.class)
                .putExtra("id", id).putExtra("isQiangGou", rushBuy);
        return Robolectric.buildActivity(GoodsDetailsNewActivity.class, intent).setup().get();
    }

    @Test
    public void viewATypeFourWorkWithItsFirstCommentsTrendBigImageAndArtist() {
        logIn("13800000001", "abc12345");
        GoodsDetailsNewActivity detail = openWork("107", false);
        until("the work", () -> text(detail, R.id.goods_name).equals("兰亭意"));
        assertEquals("¥26000", text(detail, R.id.goods_price));
        assertEquals("王砚秋", text(detail, R.id.artist_name));
        ListView comments = detail.findViewById(R.id.goods_comment_recycler);
        until("the first three of four comments", () -> comments.getAdapter() != null && comments.getAdapter().getCount() == 3);
        // a type-4 work opens on its weekly trend; the screen loads the work twice (created, resumed), and a
        // second detail page may land after the trend page: once all has landed, the trend tab is tapped again
        RadioGroup tabs = detail.findViewById(R.id.bottom_radiogroup);
        assertEquals(R.id.every_week_ic, tabs.getCheckedRadioButtonId());
        drain();
        detail.findViewById(R.id.goods_web_button).performClick();
        detail.findViewById(R.id.every_week_ic).performClick();
        WebView web = detail.findViewById(R.id.goods_web);
        until("the weekly trend", () -> "https://api.artshop.example/app229.php/Goods/page?kind=trend&id=107".equals(shadowOf(web).getLastLoadedUrl()));
        State.User user = server.state.byPhone("13800000001");
        assertEquals("107", server.state.footprints(user).get(0).gid);

        detail.findViewById(R.id.goods_details_big_imageview).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.artist_layout).performClick();
        until("the artist page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent artist = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistIntroduceDetailsActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(3, artist.getExtras().getInt("id"));
    }

    @Test
    public void aRushBuyPageKeepsItsSalePriceWhenItResumes() {
        int ordinary = server.requests("/app229.php/Goods/goodsInfo");
        GoodsDetailsNewActivity detail = openWork("104", true);
        until("the sale price", () -> text(detail, R.id.qianggou_price).equals("¥3999"));
        assertEquals("¥5200", text(detail, R.id.qianggou_rush_price));
        assertEquals(ordinary, server.requests("/app229.php/Goods/goodsInfo"));
    }
}

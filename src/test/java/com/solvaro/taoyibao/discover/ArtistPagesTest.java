/*
 * Drives the artist screens against the test server under Robolectric and checks what they show.
 * Each test builds a screen or follows one from a click, taking the started screen with next. Rows
 * filled from server replies are checked through conditions handed to until. The static texts
 * helper reads the laid-out rows of a RecyclerView, and ExhibitionTest and ExhibitionTicketsTest
 * use it too. The tall-screen qualifier matters because texts reads only the child views a list
 * has attached, so a taller screen puts more rows within reach.
 */
package com.solvaro.taoyibao.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.home.Touch;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistListActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.YiShuGuWenListActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.newFamousActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Read about an artist — the artist list, cover, detail with its tabs, the web-page lists and the V2 page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ArtistPagesTest extends JobTest {

    /** The texts of the view with this id in each row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        // Only children the list has laid out are read, so rows off screen are absent. A row
        // without the view, or with it hidden, adds nothing. Three rows where the second hides the
        // view give two entries, in row order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.isShown()) texts.add(t.getText().toString());
        }
        return texts;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void readAboutAnArtistFromTheArtistListToTheDetailTabs() {
        newFamousActivity famous = Robolectric.buildActivity(newFamousActivity.class).setup().get();
        RecyclerView list = famous.findViewById(R.id.syarits_recyclerview);
        // Four laid-out names show the server's list has arrived. Row 0's direction then holds two
        // tags joined by a space.
        until("the artists", () -> texts(list, R.id.artist_name).size() == 4);
        assertEquals("国画·山水 国画·花鸟", texts(list, R.id.artist_direction).get(0));
        list.getChildAt(0).findViewById(R.id.item_main_relayout).performClick();

        ArtistIntroduceActivity cover = next(ArtistIntroduceActivity.class);
        assertEquals("周墨白", text(cover, R.id.artist_name));
        cover.findViewById(R.id.artist_icon).performClick();

        ArtistIntroduceDetailsActivity detail = next(ArtistIntroduceDetailsActivity.class);
        until("the artist's information", () -> text(detail, R.id.artist_name).equals("周墨白"));
        assertEquals("现居地  杭州", text(detail, R.id.artist_address));
        assertEquals("男", text(detail, R.id.artist_sex));
        RecyclerView tabList = detail.findViewById(R.id.artist_details_recyclerview);

        // The radio buttons swap what the one shared tabList shows, so each check reads that tab's
        // row view: goods_name for works and showcase, and exhibition_date for exhibitions, where
        // it holds 墨白山水作品展.
        detail.findViewById(R.id.examplegoods_radio).performClick();
        until("the works on sale", () -> texts(tabList, R.id.goods_name).equals(List.of("富春山色", "荷塘清趣")));
        detail.findViewById(R.id.exhivition_xingshang).performClick();
        until("the showcase", () -> texts(tabList, R.id.goods_name).equals(List.of("雨后青山")));
        detail.findViewById(R.id.exhivition_radio).performClick();
        until("the exhibitions", () -> texts(tabList, R.id.exhibition_date).equals(List.of("墨白山水作品展")));
        // The video tab loads a URL into a WebView instead of rows, and it is read at once,
        // without until.
        detail.findViewById(R.id.exhivition_video).performClick();
        WebView video = detail.findViewById(R.id.artist_introduce_newweb);
        assertEquals("https://www.shop.example/webapp.php?s=/Public/video/vid/1", shadowOf(video).getLastLoadedUrl());
    }

    @Test
    public void pullingOnTheExhibitionsTabAfterTheWorksTabKeepsTheExhibitions() {
        // The detail is opened straight from an intent with the int extra id 1, skipping the list
        // and the cover.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistIntroduceDetailsActivity.class).putExtra("id", 1);
        ArtistIntroduceDetailsActivity detail = Robolectric.buildActivity(ArtistIntroduceDetailsActivity.class, intent).setup().get();
        until("the artist's information", () -> text(detail, R.id.artist_name).equals("周墨白"));
        RecyclerView tabList = detail.findViewById(R.id.artist_details_recyclerview);
        detail.findViewById(R.id.examplegoods_radio).performClick();
        until("the works on sale", () -> texts(tabList, R.id.goods_name).equals(List.of("富春山色", "荷塘清趣")));
        detail.findViewById(R.id.exhivition_radio).performClick();
        until("the exhibitions", () -> texts(tabList, R.id.exhibition_date).equals(List.of("墨白山水作品展")));

        // The pull comes after works and then exhibitions, so this checks that the refresh keeps
        // the tab now shown and does not return to the one picked first. drain runs before the
        // rows are read.
        Touch.pullDown(detail.findViewById(R.id.refresh_goods));
        drain();
        assertEquals(List.of("墨白山水作品展"), texts(tabList, R.id.exhibition_date));
    }

    @Test
    public void artistAndAdviserListsOpenTheirPagesAndTheV2ArtistPageShowsDetailAndWorks() {
        ArtistListActivity artists = Robolectric.buildActivity(ArtistListActivity.class).setup().get();
        RecyclerView list = artists.findViewById(R.id.recycler_artist_list);
        until("the artists", () -> texts(list, R.id.tv_artist_name).size() == 4);
        // Row 1 is the second artist, so the page URL carries id=2 on the test server's own
        // address.
        list.getChildAt(1).performClick();
        ArtistDetailActivity page = next(ArtistDetailActivity.class);
        assertEquals(server.url() + "/app229.php/Find/page?kind=artist&id=2", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        YiShuGuWenListActivity advisers = Robolectric.buildActivity(YiShuGuWenListActivity.class).setup().get();
        RecyclerView adviserList = advisers.findViewById(R.id.recycler_artist_list);
        until("the advisers", () -> texts(adviserList, R.id.tv_artist_name).equals(List.of("孙鉴之", "何知远")));

        // The V2 screen shares its simple name with the one above, so it is fully qualified. It
        // takes its id as the string extra ARTIST_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.solvaro.taoyibao.V2FromMall.ui.artist.activity.ArtistDetailActivity.class);
        intent.putExtra("ARTIST_ID", "1");
        com.solvaro.taoyibao.V2FromMall.ui.artist.activity.ArtistDetailActivity v2 =
                Robolectric.buildActivity(com.solvaro.taoyibao.V2FromMall.ui.artist.activity.ArtistDetailActivity.class, intent).setup().get();
        until("the artist's header", () -> text(v2, R.id.tv_artist_name).equals("周墨白"));
        ViewPager pager = v2.findViewById(R.id.vp_artistDetail);
        // The detail tab fills its WebView with loadDataWithBaseURL, so the check reads the
        // shadow's last data, not a loaded URL.
        until("the detail tab's page", () -> shadowOf((WebView) pager.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) pager.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("专攻江南山水"));
        // The works sit on the pager's second page, so their RecyclerView is looked up inside the
        // condition and may still be null while that page has no view.
        pager.setCurrentItem(1);
        until("the works", () -> {
            RecyclerView works = pager.findViewById(R.id.rv_base_list);
            return works != null && texts(works, R.id.tv_commodity_name).equals(List.of("富春山色", "荷塘清趣"));
        });
    }
}

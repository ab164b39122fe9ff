/*
 * Shares from three screens: a work's detail, an artist's page and a banner page that may be
 * shared. share() taps the screen's share button, picks a platform in the popup sheet, checks that
 * the sheet closed, then takes the first item in the chooser titled with the shared title. It
 * waits for the toast that reports the share failed because the share service can't be reached.
 * The artist page is opened with the extras the artist finder uses, and the test waits until the
 * page has loaded both the name and the private link it would share.
 */
package com.solvaro.taoyibao.detail;

import static com.solvaro.taoyibao.detail.ViewWorkTest.openWork;
import static com.solvaro.taoyibao.detail.ViewWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Share a work, an artist and a page: the share sheet, the platform's share screen, the report back. */
@RunWith(RobolectricTestRunner.class)
public class ShareWorkTest extends JobTest {

    /** Opens the screen's share sheet, picks a platform, then shares there: the stand-in reports back. */
    private static void share(Activity screen, int shareButton, int platform, String title, String platformName) {
        // The share button opens a PopupWindow, which is found through the application's shadow
        // rather than the screen.
        screen.findViewById(shareButton).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(platform).performClick();
        // Picking a platform dismisses the sheet before the chooser opens.
        assertFalse(sheet.isShowing());
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser's title is the title being shared, such as the work's name.
        assertEquals(title, shadowOf(chooser).getTitle().toString());
        // Item 0 is the first share target that the chooser lists.
        shadowOf(chooser).clickOnItem(0);
        // The toast names the chosen platform and reports that the share service couldn't be
        // reached.
        until("the report", () -> ("分享到" + platformName + "失败：无法连接分享服务").equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String shareLink(ArtistIntroduceDetailsActivity page) {
        try {
            // titleUrl is a private field on the artist page, so it is read through reflection.
            Field f = ArtistIntroduceDetailsActivity.class.getDeclaredField("titleUrl");
            f.setAccessible(true);
            return (String) f.get(page);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with the reflective error as its cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareAWorkAnArtistAndAPage() {
        // The work's detail is opened without logging in; sharing doesn't need a user.
        GoodsDetailsNewActivity work = openWork("101", false);
        until("the work", () -> text(work, R.id.goods_name).equals("春山图"));
        share(work, R.id.iv_share, R.id.tv_wei_xin, "春山图", "微信好友");

        // the artist page as the artist finder opens it
        Bundle artistId = new Bundle();
        // The artist page reads the artist's id from an int extra "id".
        artistId.putInt("id", 1);
        ArtistIntroduceDetailsActivity artist = Robolectric.buildActivity(ArtistIntroduceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtistIntroduceDetailsActivity.class).putExtras(artistId)).setup().get();
        // Both the name and the link must have loaded first, or the share would go out with an
        // empty title or link.
        until("the artist and the link to share", () -> !text(artist, R.id.artist_name).isEmpty() && !shareLink(artist).isEmpty());
        // The expected chooser title is the artist's name as the page shows it.
        share(artist, R.id.tv_share, R.id.tv_qzone, text(artist, R.id.artist_name), "QQ空间");

        // a banner's page that may be shared, as the home opens it
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), LunBoDetailActivity.class)
                .putExtra("title", "新春领券").putExtra("url", "http://api.mall.example/webapp.php/Activity/coupon")
                .putExtra("is_share", 1).putExtra("share_title", "淘艺宝新春领券").putExtra("desc", "新春满减券，先到先得");
        // is_share set to 1 marks this banner page as shareable, and share_title is the title the
        // chooser should show.
        LunBoDetailActivity page = Robolectric.buildActivity(LunBoDetailActivity.class, banner).setup().get();
        share(page, R.id.share, R.id.tv_weibo, "淘艺宝新春领券", "新浪微博");
    }
}

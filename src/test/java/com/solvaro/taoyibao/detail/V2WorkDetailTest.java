/*
 * Opens the V2 work detail with the extra the V2 lists use and checks what it loads and does. The
 * first test checks the work's fields, the four recommendations, the hidden cart badge, the H5
 * page's URL with the login token and the footprint on the server. It then opens and closes the
 * image viewer, opens the contact-us dialog and dials after the phone permission is given. The
 * second test toggles collecting, comparing the label with the server's favourites list.
 */
package com.solvaro.taoyibao.detail;

import static com.solvaro.taoyibao.detail.ViewWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.State;

/** The V2 work detail — the work, its recommendations, the cart count, the H5 page, the image viewer, and
 *  contact us with the dialer after the phone permission; collect and uncollect there (V2 goods/collect). */
@RunWith(RobolectricTestRunner.class)
public class V2WorkDetailTest extends JobTest {
    /**
     * The seeded user both tests log in as.
     */
    private static final String USER = "13800000001";

    /** The detail as the V2 lists open it (CommodityDetailActivity.open). */
    private static CommodityDetailActivity open(String id) {
        // The work's id goes in as a string extra under COMMODITY_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class).putExtra("COMMODITY_ID", id);
        return Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
    }

    @Test
    public void viewTheV2DetailAndCallTheServiceAfterThePermission() {
        logIn(USER, "abc12345");
        CommodityDetailActivity detail = open("107");
        until("the work", () -> text(detail, R.id.tv_detail_name).equals("兰亭意"));
        // The info line joins the artist, the size and the style, with four spaces between them.
        assertEquals("王砚秋    70×180cm    行书", text(detail, R.id.tv_detail_info));
        assertEquals("在售", text(detail, R.id.tv_detail_status));
        RecyclerView recommended = detail.findViewById(R.id.rv_detail_recommend);
        until("the recommendations", () -> recommended.getAdapter().getItemCount() == 4);
        // The wait ends once the cart-count badge is hidden.
        until("the cart count", () -> detail.findViewById(R.id.tv_detail_cartCount).getVisibility() == View.GONE);
        // The H5 page's URL carries the work id and the token SpUtils holds after logging in.
        assertEquals("https://mall.shop.example/index.php/Webapp/goodsInfo?goods_id=107&token=" + SpUtils.getToken(),
                shadowOf((WebView) detail.findViewById(R.id.webView_detail)).getLastLoadedUrl());
        State.User user = server.state.byPhone(USER);
        // Viewing the detail put work 107 first in the user's footprints.
        assertEquals("107", server.state.footprints(user).get(0).gid);

        ViewGroup screen = detail.findViewById(android.R.id.content);
        int views = screen.getChildCount();
        // The image viewer is added as one more child of the content view, not as a new screen.
        detail.findViewById(R.id.layout_detail_originalImage).performClick();
        assertEquals(views + 1, screen.getChildCount());
        // Back removes the viewer and leaves the detail open.
        detail.onBackPressed();
        assertEquals(views, screen.getChildCount());

        detail.findViewById(R.id.layout_detail_call).performClick();
        // The contact dialog is a DialogFragment tagged "TAG", and its phone number comes from the
        // server, so the test waits for it.
        until("the service phone", () -> {
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TAG");
            return dialog != null && dialog.getDialog() != null
                    && "4001234567".equals(((TextView) dialog.getDialog().findViewById(R.id.tv_contactUs_phone)).getText().toString());
        });
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TAG");
        dialog.getDialog().findViewById(R.id.tv_contactUs_call).performClick();
        // With no permission yet, the call button asks for CALL_PHONE instead of dialing.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric doesn't answer permission requests, so the grant is passed in by hand with
        // request code 102, the code the detail must have used.
        detail.onRequestPermissionsResult(102, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // The dialog is dismissed once dialing has started.
        until("the dialog closed", () -> detail.getSupportFragmentManager().findFragmentByTag("TAG") == null);
    }

    @Test
    public void collectAndUncollectOnTheV2Detail() {
        logIn(USER, "abc12345");
        // The list is fetched once and checked after each tap, so these assertions rely on the
        // server changing this same list in place.
        List<String> favourites = server.state.favourites(server.state.byPhone(USER));
        CommodityDetailActivity detail = open("101");
        until("the work", () -> text(detail, R.id.tv_detail_name).equals("春山图"));
        // Before collecting, the label reads 收藏; once collected it reads 取消收藏.
        assertEquals("收藏", text(detail, R.id.tv_detail_collection));
        detail.findViewById(R.id.layout_detail_collection).performClick();
        until("collected", () -> text(detail, R.id.tv_detail_collection).equals("取消收藏"));
        assertEquals(List.of("101"), favourites);
        detail.findViewById(R.id.layout_detail_collection).performClick();
        until("uncollected", () -> text(detail, R.id.tv_detail_collection).equals("收藏"));
        assertTrue(favourites.isEmpty());
    }
}

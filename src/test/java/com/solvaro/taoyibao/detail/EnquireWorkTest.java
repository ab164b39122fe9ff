/*
 * Enquires about an enquiry-only work and follows the detail to a phone call. The enquiry list's
 * first row opens the detail of work 112. There the buy button reads 询价, and tapping it records
 * the enquiry on the server and shows a prompt with the service number. Confirming the prompt
 * starts an ACTION_CALL intent, which goes through because CALL_PHONE was granted at the start.
 */
package com.solvaro.taoyibao.detail;

import static com.solvaro.taoyibao.detail.ViewWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewproctuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.State;

/** Ask the price of an enquiry-only work — the enquiry list, the detail's 询价, then the call. */
@RunWith(RobolectricTestRunner.class)
public class EnquireWorkTest extends JobTest {

    @Test
    public void askThePriceOfAnEnquiryOnlyWorkThenCall() {
        logIn("13800000001", "abc12345");
        // The permission is granted up front, so confirming the prompt starts the call instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        NewproctuActivity works = Robolectric.buildActivity(NewproctuActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.recycler_synew);
        until("the enquiry-only works", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // The row's own price-enquiry button, not the row, opens the detail.
        list.getChildAt(0).findViewById(R.id.enqiury_price).performClick();
        GoodsDetailsNewActivity detail = next(GoodsDetailsNewActivity.class);
        until("the work", () -> text(detail, R.id.goods_name).equals("行书条幅"));
        // An enquiry-only work shows 询价 on its buy button instead of a buy action.
        assertEquals("询价", text(detail, R.id.tv_buy_now));

        detail.findViewById(R.id.tv_buy_now).performClick();
        until("the call prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        State.User user = server.state.byPhone("13800000001");
        // The server keeps enquiries by user id, and the tap added work 112 for this user.
        assertTrue(server.state.enquiries.get(user.id).contains(112));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要拨打客服电话:4001234567吗?", shadowOf(prompt).getMessage().toString());
        // The positive button confirms the call.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the call", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_CALL dials straight away, which is why CALL_PHONE had to be granted.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}

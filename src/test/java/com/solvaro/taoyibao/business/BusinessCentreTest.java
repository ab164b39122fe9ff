/*
 * Opens the V2 business centre directly, with the city-admin flag either way, and checks how it
 * loads for a salesman and for another user. open builds the screen from an intent and waits until
 * its loading dialog has closed, so the screen's data or toast is present when it returns.
 */
package com.solvaro.taoyibao.business;

import static com.solvaro.taoyibao.business.SalesmanDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.MyBussinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The V2 business centre (nothing in the app opens it: built as Android would). */
@RunWith(RobolectricTestRunner.class)
public class BusinessCentreTest extends JobTest {

    /**
     * The flag travels under the activity's cityAdminTag key.
     */
    static MyBussinessActivity open(boolean cityAdmin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBussinessActivity.class)
                .putExtra(MyBussinessActivity.cityAdminTag, cityAdmin);
        MyBussinessActivity centre = Robolectric.buildActivity(MyBussinessActivity.class, intent).setup().get();
        // its loading dialog closes when the reply has come
        until("the business data", () -> !ShadowDialog.getLatestDialog().isShowing());
        return centre;
    }

    @Test
    public void salesmanAndCityAdminLoadTheirBusiness() {
        logIn("13800000006", "abc12345");
        MyBussinessActivity mine = open(false);
        assertEquals("我的运营中心", text(mine, R.id.tv_toolbar_title));
        // The same salesman also loads with the city-admin flag, and no toast may have shown after
        // either load.
        open(true);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherUsersAreToldTheyAreNoSalesman() {
        logIn("13800000001", "abc12345");
        open(false);
        // This account is no salesman, and the server's refusal arrives as a toast.
        until("the server's message", () -> ShadowToast.showedToast("您还不是业务员"));
    }
}

/*
 * Opens each agreement-type page from the place the app links it. The registration screen links
 * the service agreement and privacy policy, the V2 login screen links its own pair through
 * WebActivity, and the refund agreement is opened directly with agreement_type 1. The about page
 * is reached from the mine tab after logging in. Every check goes through shows, which ties the
 * screen title to an h3 heading in the HTML the web view received.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.page;
import static com.solvaro.taoyibao.account.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.WebActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.mine.AgreementActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AboutUsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RegisterActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.YongHuXieYiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Read the user agreement, the privacy policy and the about page, from where the app links them. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends JobTest {

    /** The screen shows the title, and its web view was given the server's page of that title. */
    private void shows(Activity screen, int titleId, int webId, String title) throws Exception {
        assertEquals(title, text(screen, titleId));
        String page = page(server, (WebView) screen.findViewById(webId));
        // The page text is passed as the assertion message, so a failure prints what was served.
        assertTrue(page, page.contains("<h3>" + title + "</h3>"));
    }

    @Test
    public void readTheAgreementPrivacyPolicyAndAboutPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        next(LoginActivity.class).findViewById(R.id.tv_register_now).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        register.findViewById(R.id.tv_xie_yi).performClick();
        shows(next(YongHuXieYiActivity.class), R.id.title, R.id.web_view, "服务协议");
        // The register screen stays open under the agreement screen, so its second link is clicked
        // on the same instance.
        register.findViewById(R.id.tv_yingsi).performClick();
        shows(next(YongHuXieYiActivity.class), R.id.title, R.id.web_view, "隐私政策");

        // The V2 login screen is built on its own rather than reached by clicks.
        com.solvaro.taoyibao.V2FromMall.ui.login.activity.LoginActivity v2Login =
                Robolectric.buildActivity(com.solvaro.taoyibao.V2FromMall.ui.login.activity.LoginActivity.class).setup().get();
        v2Login.findViewById(R.id.tv_login_serviceProtocol).performClick();
        shows(next(WebActivity.class), R.id.tv_toolbar_title, R.id.webView, "用户协议");
        v2Login.findViewById(R.id.tv_login_privacyProtocol).performClick();
        shows(next(WebActivity.class), R.id.tv_toolbar_title, R.id.webView, "隐私政策");

        // the refund request's agreement link
        Intent refund = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("agreement_type", 1);
        shows(Robolectric.buildActivity(AgreementActivity.class, refund).setup().get(), R.id.title, R.id.agreement_web, "退款协议");

        // Logs in first, then builds a new MainActivity, so its mine tab shows the logged-in
        // layout that holds the about-us row.
        logIn("13800000001", "abc12345");
        MainActivity mine = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine.findViewById(R.id.wode).performClick();
        // The row is waited for because it exists only once the tab's layout has been put in place
        // after the click.
        until("the mine tab", () -> mine.findViewById(R.id.abount_Us_layout) != null);
        mine.findViewById(R.id.abount_Us_layout).performClick();
        shows(next(AboutUsActivity.class), R.id.title, R.id.web_view, "关于我们");
    }
}

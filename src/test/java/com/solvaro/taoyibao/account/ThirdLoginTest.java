/*
 * Tests WeChat login from the point where the login screen receives an open id, through the two
 * ways of binding it to an account. weChatHandsBack builds a Message with what 2 and the open id
 * and passes it straight to the login screen's handleMessage. The first test binds a new account,
 * reading the picture code from the page given to the web view, then logs in again with the same
 * open id and expects no bind screen. The second test binds an existing account by phone and
 * password and checks that the stored token is that account's.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.page;
import static com.solvaro.taoyibao.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Message;
import android.webkit.WebView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.BindAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.BindNewAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.BindYiYouActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.State;

/** Log in with WeChat (its sign-in is a stand-in: the job starts where it hands back the open id) and bind it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest extends JobTest {

    /** The login screen that the mine tab opens. */
    private LoginActivity loginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        return next(LoginActivity.class);
    }

    /** WeChat's sign-in hands the login screen this open id. */
    private void weChatHandsBack(LoginActivity login, String openid) {
        // handleMessage is called directly on the test thread, not posted through a Handler, so
        // the login screen reacts at once.
        Message msg = new Message();
        msg.what = 2; // LoginActivity.MSG_LOGIN
        msg.obj = openid;
        login.handleMessage(msg);
    }

    @Test
    public void weChatLoginBindsANewAccountThenLogsInDirectly() throws Exception {
        // An open id that no account is bound to yet leads to BindAccountActivity.
        weChatHandsBack(loginScreen(), "wx-openid-new");
        nextWhenStarted(BindAccountActivity.class).findViewById(R.id.tv_bind_new_account).performClick();
        BindNewAccountActivity bind = next(BindNewAccountActivity.class);
        // The picture code is fetched from the server with the web view's URL path and cookies,
        // and the first four digits between '>' and '<' are taken; find() must succeed before
        // group(1) is read.
        Matcher picture = Pattern.compile(">(\\d{4})<").matcher(page(server, (WebView) bind.findViewById(R.id.web_view)));
        assertTrue(picture.find());
        type(bind, R.id.edt_phone_number, "13900000031");
        type(bind, R.id.edt_pic_code, picture.group(1));
        bind.findViewById(R.id.tv_get_code).performClick();
        until("the SMS code", () -> server.smsCode("13900000031") != null);
        type(bind, R.id.edt_phone_code, server.smsCode("13900000031"));
        type(bind, R.id.edt_pass_word, "bind1234");
        type(bind, R.id.edt_pass_word_again, "bind1234");
        bind.findViewById(R.id.btn_bind_now).performClick();
        // Binding ends in a coupon dialog, not a started screen; its coupon view is what leads on
        // to MainActivity.
        until("the coupon dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog coupon = ShadowDialog.getLatestDialog();
        coupon.findViewById(R.id.go_mine_coupon).performClick();
        next(MainActivity.class);
        State.User user = server.state.byPhone("13900000031");
        assertEquals("bind1234", user.password);

        // User info is set to null before the second hand-back, and the token checked afterwards
        // must be the bound user's.
        SpUtils.setUserInfo(null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatHandsBack(again, "wx-openid-new");
        // The open id is now bound, so the login screen finishes by itself instead of starting a
        // bind screen; the wait is on its finishing.
        until("login", again::isFinishing);
        assertEquals(user.token, SpUtils.getToken());
        next(MainActivity.class);
    }

    @Test
    public void weChatLoginBindsAnExistingAccount() {
        weChatHandsBack(loginScreen(), "wx-openid-old");
        // tv_bind_yi_you picks binding to an account that already exists, unlike
        // tv_bind_new_account above.
        nextWhenStarted(BindAccountActivity.class).findViewById(R.id.tv_bind_yi_you).performClick();
        BindYiYouActivity bind = next(BindYiYouActivity.class);
        // These are the credentials of an existing account in the server's state; after binding,
        // the stored token must be that account's.
        type(bind, R.id.edt_phone_number, "13800000002");
        type(bind, R.id.edt_pass_word, "abc12345");
        bind.findViewById(R.id.btn_bind_now).performClick();
        nextWhenStarted(MainActivity.class);
        assertTrue(SpUtils.getIsLogin());
        assertEquals(server.state.byPhone("13800000002").token, SpUtils.getToken());
    }
}

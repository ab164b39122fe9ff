/*
 * Covers two ways a session ends: an explicit logout from the settings screen, and a server reply
 * that the session is gone. After logout, the login screen must open with main_switch set,
 * settings must close, the flag must clear, and the resumed mine tab must show its logged-out
 * label. In the second case the cookie store is cleared so a code request fails, the relogin
 * dialog is confirmed, and after logging in again the same request reaches the server.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.confirm;
import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.text;
import static com.solvaro.taoyibao.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSettingActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.http.cookie.DbCookieStore;

/** Log out from the settings, and be asked to log in again when the server answers 401. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends JobTest {

    @Test
    public void logOutFromTheSettingsEndsTheSession() {
        logIn("13800000001", "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.wode).performClick();
        // The user's name appears only once the information reply is in, which shows the tab is
        // logged in before settings is opened.
        until("my information", () -> text(main.get(), R.id.personal_name).equals("藏家小王"));
        drain(); // the tab may ask for them twice: the second answer lands before the logout, not after it
        main.get().findViewById(R.id.iv_setting).performClick();

        NewSettingActivity settings = next(NewSettingActivity.class);
        settings.findViewById(R.id.btn_login_out).performClick();
        LoginActivity login = nextWhenStarted(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("main_switch", false));
        assertTrue(settings.isFinishing());
        assertFalse(SpUtils.getIsLogin());
        // back on the mine tab, the server no longer knows the session
        main.pause().resume();
        until("the mine tab logged out", () -> text(main.get(), R.id.personal_name).equals("登录/注册"));
    }

    @Test
    public void a401ReplyAsksToLogInAgain() {
        logIn("13800000001", "abc12345");
        DbCookieStore.INSTANCE.removeAll(); // the session has expired
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class)
                .putExtra("username", "13800000001").putExtra("type", 1);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        verify.findViewById(R.id.tv_get_code).performClick();
        // confirm returns the dialog, whose message is the relogin question; the session flag is
        // already cleared by the time it shows.
        assertEquals("请先登录,要重新登录吗?", shadowOf(confirm()).getMessage().toString());
        assertFalse(SpUtils.getIsLogin());

        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("fromother", false));
        type(login, R.id.edt_phone_number, "13800000001");
        type(login, R.id.edt_pass_word, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        until("login", login::isFinishing);
        // The same verify screen, still open, now gets its code because the new login restored the
        // session.
        verify.findViewById(R.id.tv_get_code).performClick();
        until("the SMS code", () -> server.smsCode("13800000001") != null);
    }
}

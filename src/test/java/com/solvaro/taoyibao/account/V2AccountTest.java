/*
 * Tests the V2 login screen's account flows against the server: register, password recovery,
 * password change and a login that the older screens accept. The login and setting screens are
 * built directly. codeFor fills the shared registration layout, optionally confirms a dialog,
 * types the server's SMS code and submits it. newPassword takes the NewPasswordActivity started by
 * that reply, types the password twice and waits for it to finish. logIn types credentials and
 * treats the login screen finishing as success, so a refused login leaves the test waiting.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.confirm;
import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.text;
import static com.solvaro.taoyibao.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.ForgetLoginPwdActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.LoginActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.RegisterActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewPasswordActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.SettingPasswordActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** The V2 account screens: log in, register, recover and change the login password (nothing in the app opens
 * the V2 login screen, so the tests open it as Android would). */
@RunWith(RobolectricTestRunner.class)
public class V2AccountTest extends JobTest {

    /** On a screen with the registration layout: sends the code (after the dialog, if asked) and types it in. */
    private void codeFor(Activity screen, String phone, boolean dialog) {
        // Register and recovery ask through a dialog before sending the code, but the setting
        // screen does not; passing true where no dialog shows would leave confirm waiting.
        type(screen, R.id.et_register_phone, phone);
        screen.findViewById(R.id.btn_register_getVCode).performClick();
        if (dialog) confirm();
        until("the SMS code", () -> server.smsCode(phone) != null);
        // The code typed is whatever the server recorded for this phone, read once it exists.
        type(screen, R.id.et_register_vcode, server.smsCode(phone));
        screen.findViewById(R.id.register_submit).performClick();
    }

    private void newPassword(String password) {
        // This screen is started by the reply to the code submit, hence nextWhenStarted. Both
        // fields get the same text, so the two entries match.
        NewPasswordActivity screen = nextWhenStarted(NewPasswordActivity.class);
        type(screen, R.id.et_newpassword_pwd, password);
        type(screen, R.id.et_newpassword_confirm, password);
        screen.findViewById(R.id.newpassword_complete).performClick();
        // The screen finishing is the sign that the new password was taken.
        until("the new password", screen::isFinishing);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        login.findViewById(R.id.login_submit).performClick();
        until("login", login::isFinishing);
    }

    @Test
    public void v2RegisterFromTheLoginScreenCountsAsLoggedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        // The invitation code is typed before codeFor submits; it is an existing account's code
        // and must come back as the new user's inviter.
        type(register, R.id.et_register_invitationCode, server.state.byPhone("13800000002").invitecode);
        codeFor(register, "13900000061", true);
        newPassword("v2pass123");

        // Both screens below the new-password screen must close, and they may close only after a
        // reply, hence the wait.
        until("the register and login screens closed", () -> register.isFinishing() && login.isFinishing());
        State.User user = server.state.byPhone("13900000061");
        assertEquals("v2pass123", user.password);
        assertEquals(server.state.byPhone("13800000002").invitecode, user.inviter);
        assertEquals(user.token, SpUtils.getToken());
        assertTrue(SpUtils.getIsLogin()); // the key that MainActivity, the cart and the goods detail read
    }

    @Test
    public void v2ForgottenPasswordIsResetAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forgetPwd).performClick();
        ForgetLoginPwdActivity forget = next(ForgetLoginPwdActivity.class);
        // This number is an existing account, so its password is reset rather than a new account
        // being made.
        codeFor(forget, "13800000001", true);
        newPassword("forgot123");

        until("the recovery and login screens closed", () -> forget.isFinishing() && login.isFinishing());
        assertEquals("forgot123", server.state.byPhone("13800000001").password);
        assertTrue(SpUtils.getIsLogin());
        assertEquals(server.state.byPhone("13800000001").token, SpUtils.getToken());
    }

    @Test
    public void v2ChangeTheLoginPasswordThenLogInWithIt() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000002", "abc12345");
        // The setting screen is built with the "type" extra "2"; in this flow its code step has no
        // dialog, hence false below.
        SettingPasswordActivity check = Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingPasswordActivity.class).putExtra("type", "2")).setup().get();
        codeFor(check, "13800000002", false);
        newPassword("changed123");
        assertTrue(check.isFinishing());
        assertEquals("changed123", server.state.byPhone("13800000002").password);

        // Runs between the change and the second login, which must then succeed with the changed
        // password.
        SpUtils.exist();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000002", "changed123");
        assertTrue(SpUtils.getIsLogin());
    }

    @Test
    public void aV2LoginCountsForTheOlderApiToo() {
        // This account logs in through the V2 screen; the older MainActivity built next must
        // accept that login.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000007", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(); // the home tab's unread count: a 401 would end the login
        main.findViewById(R.id.wode).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no login screen
        // The member's name appearing on the mine tab shows that the older API answered with this
        // user's info.
        until("the member's info", () -> text(main, R.id.personal_name).equals("藏家老赵"));
    }
}

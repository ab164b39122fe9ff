/*
 * Drives phone-number registration through the app's own screens under Robolectric and checks the
 * result against the server's recorded state. registerScreen reaches RegisterActivity from the
 * mine tab and the login screen. sendCode types a phone number, taps the countdown view and
 * confirms the dialog it opens. The first test sends the server's SMS code, sets a password and
 * referral code, then checks the stored user, the SpUtils login keys, the saved password pref and
 * the session id against the cookie store. The second test checks that a taken number gets no code
 * and that a wrong code starts no screen.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.confirm;
import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.MineNewFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.Register3Activity;
import com.solvaro.taoyibao.aboutapp.my.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.cookie.DbCookieStore;

import java.net.HttpCookie;
import java.net.URI;

import es.dmoral.prefs.Prefs;
import server.State;

/** Register with a phone number, from the login screen that the mine tab opens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends JobTest {

    /**
     * Each next call takes the screen that the previous click started, so the clicks must run in
     * this order: mine tab, then the login screen's register link.
     */
    private RegisterActivity registerScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        next(LoginActivity.class).findViewById(R.id.tv_register_now).performClick();
        return next(RegisterActivity.class);
    }

    /**
     * The code is requested only once the dialog is confirmed, so confirm must follow the click.
     */
    private void sendCode(RegisterActivity register, String phone) {
        type(register, R.id.edt_phone_number, phone);
        register.findViewById(R.id.tv_time_down).performClick();
        confirm();
    }

    @Test
    public void registerWithAPhoneNumberAndAReferralCodeLogsIn() {
        RegisterActivity register = registerScreen();
        sendCode(register, "13900000011");
        // The typed code is whatever the server recorded for the number, so the test waits for the
        // server to hold it before reading it.
        until("the SMS code", () -> server.smsCode("13900000011") != null);
        // The shared store now also holds a cookie for another host, so the loop below must pick
        // the PHPSESSID cookie by name rather than take the only cookie there.
        DbCookieStore.INSTANCE.add(URI.create("https://www.example.com/"), new HttpCookie("lang", "zh")); // another site's
        type(register, R.id.edt_phone_code, server.smsCode("13900000011"));
        register.findViewById(R.id.btn_next_move).performClick();

        Register3Activity password = nextWhenStarted(Register3Activity.class);
        type(password, R.id.edt_new_psw, "new12345");
        type(password, R.id.edt_new_psw_again, "new12345");
        // The referrer is an account already in the server's state; its invite code goes in the
        // referral field and must come back as the new user's inviter.
        State.User referrer = server.state.byPhone("13800000001");
        type(password, R.id.edt_tui_jian_ma, referrer.invitecode);
        password.findViewById(R.id.btn_complete).performClick();

        MainActivity main = nextWhenStarted(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG).isVisible());
        State.User user = server.state.byPhone("13900000011");
        assertEquals("new12345", user.password);
        assertEquals(referrer.invitecode, user.inviter);
        assertTrue(SpUtils.getIsLogin());
        assertEquals(user.token, SpUtils.getToken());
        // The "password" pref is read as Base64 and decoded; the decoded text must not contain the
        // typed password.
        assertFalse(new String(Base64.decode(Prefs.with(main).read("password"), Base64.DEFAULT)).contains("new12345"));
        String session = null;
        // If several cookies are named PHPSESSID, the last one iterated is kept and compared with
        // the saved session id.
        for (HttpCookie cookie : DbCookieStore.INSTANCE.getCookies()) {
            if (cookie.getName().equals("PHPSESSID")) session = cookie.getValue();
        }
        assertEquals(session, Prefs.with(main).read("session_id"));
    }

    @Test
    public void registerRefusesATakenPhoneAndAWrongCode() {
        RegisterActivity register = registerScreen();
        // This number is the referrer from the other test and is already registered, so the server
        // answers with a refusal toast and records no code for it.
        sendCode(register, "13800000001");
        until("the server's message", () -> ShadowToast.showedToast("该手机号已注册"));
        assertNull(server.smsCode("13800000001"));

        sendCode(register, "13900000012");
        until("the SMS code", () -> server.smsCode("13900000012") != null);
        // This code is typed by hand instead of being read from the server, and the server must
        // answer that it is wrong.
        type(register, R.id.edt_phone_code, "12345");
        register.findViewById(R.id.btn_next_move).performClick();
        until("the server's message", () -> ShadowToast.showedToast("验证码错误"));
        // After the refusal no screen has been started, so the register screen stays in front.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}

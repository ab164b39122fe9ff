/*
 * Logs in through the mine tab with a right password and a wrong one. Success must store the
 * server's token, set the session flag, and keep the password only in a form whose Base64 decoding
 * does not contain it. Failure must show the server's message as a toast and leave both the login
 * screen and the session untouched.
 */
package com.solvaro.taoyibao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.EditText;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.MineNewFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import es.dmoral.prefs.Prefs;

/** Log in with phone and password from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends JobTest {

    private LoginActivity typeAndLogIn(String phone, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pass_word)).setText(password);
        // Returns straight after the click; each caller waits for the reply in its own way.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logInKeepsTheSessionAndOpensTheMineTab() {
        LoginActivity login = typeAndLogIn("13800000001", "abc12345");
        until("login", login::isFinishing);
        assertTrue(SpUtils.getIsLogin());
        // The token must equal the one the server issued for this phone, not merely be present.
        assertEquals(server.state.byPhone("13800000001").token, SpUtils.getToken());
        // the password is remembered only as a digest that does not give it back
        assertFalse(new String(Base64.decode(Prefs.with(login).read("password"), Base64.DEFAULT)).contains("abc12345"));
        MainActivity main = next(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineNewFragment.TAG).isVisible());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = typeAndLogIn("13800000001", "wrong123");
        until("the server's message", () -> ShadowToast.showedToast("账号或密码错误"));
        // Checked only after the toast has appeared, so the reply has been handled and the screen
        // had its chance to close.
        assertFalse(login.isFinishing());
        assertFalse(SpUtils.getIsLogin());
    }
}

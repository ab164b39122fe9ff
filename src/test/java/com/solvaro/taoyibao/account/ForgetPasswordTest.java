/*
 * Runs the forgotten-password flow end to end against the server. The first screen takes the phone
 * number and SMS code, the third takes the new password twice, and then a normal login uses it.
 * The password the server stores and the app's session flag together confirm that both sides saw
 * the change.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.confirm;
import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ForgetPsw1Activity;
import com.solvaro.taoyibao.aboutapp.my.activity.ForgetPsw3Activity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten login password by SMS, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends JobTest {

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        next(LoginActivity.class).findViewById(R.id.tv_forget_psw).performClick();

        ForgetPsw1Activity phone = next(ForgetPsw1Activity.class);
        type(phone, R.id.edt_phone_number, "13800000001");
        phone.findViewById(R.id.tv_time_down).performClick();
        // The code request goes through a confirmation dialog before it is sent, and confirm from
        // Steps handles that dialog.
        confirm();
        // The code is read from the server once it has issued one for this phone, so no fixed code
        // is assumed.
        until("the SMS code", () -> server.smsCode("13800000001") != null);
        type(phone, R.id.edt_phone_code, server.smsCode("13800000001"));
        phone.findViewById(R.id.btn_next_move).performClick();

        // nextWhenStarted is used here because this screen opens only after the server's reply,
        // not at once on the click.
        ForgetPsw3Activity password = nextWhenStarted(ForgetPsw3Activity.class);
        type(password, R.id.edt_new_psw, "new54321");
        type(password, R.id.edt_new_psw_again, "new54321");
        password.findViewById(R.id.btn_complete).performClick();

        LoginActivity login = nextWhenStarted(LoginActivity.class);
        assertEquals("new54321", server.state.byPhone("13800000001").password);
        type(login, R.id.edt_phone_number, "13800000001");
        type(login, R.id.edt_pass_word, "new54321");
        login.findViewById(R.id.btn_login).performClick();
        // Login closes its screen on success, so a finishing screen means the reply has been
        // handled.
        until("login", login::isFinishing);
        assertTrue(SpUtils.getIsLogin());
    }
}

/*
 * Drives the payment password through three paths against the server. From account security, a
 * user without one verifies the phone by SMS, types six digits twice into grid inputs, and the
 * server stores them; each step then hands RESULT_OK back to the one that opened it. A user who
 * already has one must pass the old one first, with a wrong try bringing the server's message,
 * before the phone check opens in change mode. The V2 setting screen takes phone, code and new
 * password, and closes both of its screens on success.
 */
package com.solvaro.taoyibao.account;

import static com.solvaro.taoyibao.account.Steps.nextWhenStarted;
import static com.solvaro.taoyibao.account.Steps.text;
import static com.solvaro.taoyibao.account.Steps.type;
import static com.solvaro.taoyibao.account.Steps.typeGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewPasswordActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.SettingPasswordActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSettingActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.PayPsWActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.SetPayPswActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyOldPayPsWActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPayPswActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.VerifyPhoneActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ZhangHaoSecureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Set, check and change the payment password: account security (older screens) and V2's setting screen. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends JobTest {

    /** Sends the SMS code on the phone check and types it in; then the next step opens. */
    private void verifyPhone(VerifyPhoneActivity verify, String phone) {
        verify.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the server for this phone, so no fixed code is needed.
        until("the SMS code", () -> server.smsCode(phone) != null);
        type(verify, R.id.edt_code, server.smsCode(phone));
        verify.findViewById(R.id.btn_next_move).performClick();
    }

    @Test
    public void setThePaymentPasswordFromAccountSecurity() {
        logIn("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wode).performClick();
        // Waits for the logged-in user's name before going on to settings.
        until("my information", () -> text(main, R.id.personal_name).equals("藏家小王"));
        main.findViewById(R.id.iv_setting).performClick();
        next(NewSettingActivity.class).findViewById(R.id.account_security).performClick();
        ZhangHaoSecureActivity security = next(ZhangHaoSecureActivity.class);
        // The row reads 设置支付密码 because this user has no payment password yet; in the next test,
        // with one set, the row leads to PayPsWActivity instead.
        assertEquals("设置支付密码", text(security, R.id.tv_pay_psw));
        security.findViewById(R.id.tv_pay_psw).performClick();

        VerifyPhoneActivity verify = next(VerifyPhoneActivity.class);
        // The phone is shown masked: the middle four digits of 13800000001 become stars, giving
        // 138****0001.
        assertEquals("138****0001", text(verify, R.id.tv_phone_number));
        verifyPhone(verify, "13800000001");
        SetPayPswActivity first = nextWhenStarted(SetPayPswActivity.class);
        typeGrid(first, "123456");
        first.findViewById(R.id.btn_next_move).performClick();
        VerifyPayPswActivity again = next(VerifyPayPswActivity.class);
        typeGrid(again, "123456");
        again.findViewById(R.id.btn_next_move).performClick();

        // The second grid screen finishing shows the server's reply has been handled.
        until("the payment password set", again::isFinishing);
        assertEquals("123456", server.state.byPhone("13800000001").paycode);
        next(MainActivity.class);
        // each step hands RESULT_OK back to the one that opened it, which closes too
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // Robolectric does not pass results between activities by itself, so each result is handed
        // back by hand: first gets RESULT_OK from again, then verify gets whatever result first
        // set.
        shadowOf(first).receiveResult(again.getIntent(), Activity.RESULT_OK, null);
        assertTrue(first.isFinishing());
        shadowOf(verify).receiveResult(first.getIntent(), shadowOf(first).getResultCode(), null);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void changingThePaymentPasswordChecksTheOldOne() {
        // The stored payment password is set on the server before login, so there is an old one to
        // check against.
        server.state.byPhone("13800000002").paycode = "111111";
        logIn("13800000002", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhangHaoSecureActivity.class)
                .putExtra("paycode", "yes").putExtra("username", "13800000002");
        // Built directly with paycode set to yes and the username, and with these the row opens
        // PayPsWActivity.
        ZhangHaoSecureActivity security = Robolectric.buildActivity(ZhangHaoSecureActivity.class, intent).setup().get();
        security.findViewById(R.id.tv_pay_psw).performClick();
        next(PayPsWActivity.class).findViewById(R.id.rl_change_pay_psw).performClick();

        VerifyOldPayPsWActivity old = next(VerifyOldPayPsWActivity.class);
        // 222222 does not match the stored 111111, so the server refuses it and the screen stays
        // open for a second try.
        typeGrid(old, "222222");
        old.findViewById(R.id.btn_next_move).performClick();
        until("the server's message", () -> ShadowToast.showedToast("原支付密码错误"));
        typeGrid(old, "111111");
        old.findViewById(R.id.btn_next_move).performClick();
        VerifyPhoneActivity verify = nextWhenStarted(VerifyPhoneActivity.class);
        assertTrue(verify.getIntent().getBooleanExtra("isChange", false));
        verifyPhone(verify, "13800000002");
        // The change path ends at the same set-password screen as the first-time path.
        nextWhenStarted(SetPayPswActivity.class);
    }

    @Test
    public void v2SetThePaymentPassword() {
        logIn("13800000008", "abc12345");
        // Opened directly with the string extra type "1" rather than through a menu.
        SettingPasswordActivity check = Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingPasswordActivity.class).putExtra("type", "1")).setup().get();
        type(check, R.id.et_register_phone, "13800000008");
        check.findViewById(R.id.btn_register_getVCode).performClick();
        until("the SMS code", () -> server.smsCode("13800000008") != null);
        type(check, R.id.et_register_vcode, server.smsCode("13800000008"));
        check.findViewById(R.id.register_submit).performClick();

        NewPasswordActivity password = nextWhenStarted(NewPasswordActivity.class);
        // Here the six digits go into plain text fields, not the grid inputs the older screens
        // use.
        type(password, R.id.et_newpassword_pwd, "654321");
        type(password, R.id.et_newpassword_confirm, "654321");
        password.findViewById(R.id.newpassword_complete).performClick();
        until("the payment password set", password::isFinishing);
        assertEquals("654321", server.state.byPhone("13800000008").paycode);
        assertTrue(check.isFinishing());
    }
}

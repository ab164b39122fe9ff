/*
 * Drives two settings screens and checks what each shows against the test server's state or the
 * local preferences. The first test opens the newer settings screen from the mine tab and runs
 * switches, cache clearing, feedback and account security in one sequence for one logged-in user.
 * The second logs in, builds the older settings screen directly, and follows its links to the
 * about, FAQ and splash screens.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.SplashActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.WelcomeActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.NewErrerActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSettingActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AboutUsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.SettingActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.YiJianFanKuiActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ZhangHaoSecureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import es.dmoral.prefs.Prefs;
import server.State;

/** Settings — push and SMS-notice switches, clear cache, feedback, account security; the older
 *  settings screen's about us, FAQ and welcome pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends PersonalTest {

    @Test
    public void switchesCacheFeedbackAndAccountSecurity() {
        NewSettingActivity settings = open(mineTab(USER), R.id.iv_setting, NewSettingActivity.class);
        State.User user = server.state.byPhone(USER);
        ImageView sms = settings.findViewById(R.id.duanxin_switch);
        // The SMS switch starts on and its image follows the server's answer, so the test waits
        // for the on drawable before clicking; afterwards the server's smsOff set must hold the
        // user's id.
        until("the SMS notices on", () -> resId(sms) == R.drawable.on_switch);
        click(sms);
        until("the SMS notices off", () -> resId(sms) == R.drawable.off_switch);
        assertTrue(server.state.smsOff.contains(user.id));

        ImageView push = settings.findViewById(R.id.jpush_switch);
        // The push switch is local: it starts off, flips to on with no wait, and is stored under
        // the "isJpush" preference.
        assertEquals(R.drawable.off_switch, resId(push));
        click(push);
        assertEquals(R.drawable.on_switch, resId(push));
        assertTrue(Prefs.with(settings).readBoolean("isJpush"));

        click(settings.findViewById(R.id.ll_clean_cache));
        confirm();
        // Once the clearing is confirmed, the cache label reads zero megabytes with two decimals.
        assertEquals("0.00M", ((TextView) settings.findViewById(R.id.tv_cache_num)).getText().toString());

        YiJianFanKuiActivity feedback = open(settings, R.id.tv_yi_jian_fan_kui, YiJianFanKuiActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback)).setText("希望多上些版画");
        click(feedback.findViewById(R.id.feedback_submit));
        until("the feedback is sent", feedback::isFinishing);
        assertTrue(ShadowToast.showedToast("感谢您的反馈"));
        // The newest feedback entry is the list's last element, and index 1 of that entry holds
        // the submitted text.
        assertEquals("希望多上些版画", server.state.feedback.get(server.state.feedback.size() - 1)[1]);

        ZhangHaoSecureActivity security = open(settings, R.id.account_security, ZhangHaoSecureActivity.class);
        assertEquals("手机号:  " + USER, ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void olderSettingsOpenAboutUsFaqAndTheWelcomePagesAgain() {
        logIn(USER, "abc12345");
        // The welcome status is set to false before any screen opens; the last steps then expect
        // the splash screen to hand on to WelcomeActivity.
        SpUtils.putWelcomeStatus(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until("the version", () -> ((TextView) settings.findViewById(R.id.tv_ban_ben)).getText().toString().equals("v1.0"));
        open(settings, R.id.ll_about_us, AboutUsActivity.class);
        open(settings, R.id.tv_chang_jian_wen_ti, NewErrerActivity.class);
        open(settings, R.id.tv_huan_ying_jie_mian, SplashActivity.class);
        // Advancing the main looper's clock by three seconds runs any message the splash screen
        // posted with a delay up to that long, before next checks the following screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(WelcomeActivity.class);
    }

    /**
     * Robolectric's drawable shadow reports the resource id a drawable was created from, so a
     * switch image can be compared with on_switch or off_switch.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

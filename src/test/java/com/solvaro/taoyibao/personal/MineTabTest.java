/*
 * Checks the mine tab as a plain member and as the seeded salesman. The first test waits for the
 * invite code and the unread mark, then clicks each link and checks which screen it started. Each
 * started intent is taken off the queue as it is checked, so every check sees only the screen from
 * its own click. The second test works out this month's expected earnings from the seeded order
 * ages, so it holds on any date, and checks the all-time total.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.mine.CouponActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineCollectionActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineFootprintActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSettingActivity;
import com.solvaro.taoyibao.aboutapp.mine.PersonInformationActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.MyTuiJianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The 我的 tab shows the member, the unread mark and the invite code, and each link opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends PersonalTest {

    @Test
    public void mineTabShowsTheMemberAndEachLinkOpensItsOwnScreen() {
        View tab = mineTab(USER);
        TextView code = tab.findViewById(R.id.mine_invitecede_yv);
        ImageView bell = tab.findViewById(R.id.iv_notice);
        // Both the code and the bell load from the server, so a single wait covers both.
        until("the invite code and the unread mark", () -> code.getText().toString().equals("TY0001")
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.new_has_xiaoxi);

        // The links are clicked one after another on the same tab, and each click starts exactly
        // one screen.
        assertOpens(tab, R.id.personal_info, PersonInformationActivity.class);
        assertOpens(tab, R.id.iv_setting, NewSettingActivity.class);
        assertOpens(tab, R.id.iv_notice, MessageActivity.class);
        assertOpens(tab, R.id.coupon, CouponActivity.class);
        assertOpens(tab, R.id.mine_collection_layout, MineCollectionActivity.class);
        assertOpens(tab, R.id.mine_footmark, MineFootprintActivity.class);
        assertOpens(tab, R.id.mine_recommend_layout, MyTuiJianActivity.class);
    }

    @Test
    public void mineTabShowsTheSalesmansEarningsThisMonthAndInAll() {
        // the seeded salesman's paid orders (data.json "business"): {days ago, commission}
        int[][] paid = {{0, 60}, {0, 200}, {7, 35}, {8, 75}, {9, 30}, {10, 100}, {12, 50}, {40, 150}, {60, 25}};
        double month = 0;
        // Only the month is compared, so on the 5th the two orders from today count (60 + 200 =
        // 260) while the one from 7 days ago falls in the previous month; the 40- and 60-day
        // orders are never in the current month.
        for (int[] o : paid) if (LocalDate.now().minusDays(o[0]).getMonth() == LocalDate.now().getMonth()) month += o[1];
        View tab = mineTab("13800000006");
        // The expected text uses the same "¥ %.2f" pattern as the screen, so 260 gives "¥ 260.00".
        assertEquals(String.format("¥ %.2f", month), text(tab, R.id.tv_mine_month));
        // The total is every commission in the table added up: 60+200+35+75+30+100+50+150+25 =
        // 725.
        assertEquals("¥ 725.00", text(tab, R.id.tv_mine_allrecord));
    }

    /**
     * The check compares the class name of the component in the next started intent, which takes
     * that intent off the queue.
     */
    private static void assertOpens(View tab, int link, Class<?> screen) {
        click(tab.findViewById(link));
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

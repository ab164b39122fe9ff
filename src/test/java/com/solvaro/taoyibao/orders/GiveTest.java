/*
 * Walks a buyer through giving away a work that the shop keeps for them under a flexible order.
 * The test pays an order placed with no_delivery set and reaches it from the 普通 orders list
 * through the save filter and the tv_allorder_yi switch. It then fills the give form and sends it
 * with the SMS code the server issued. The gift the server recorded last must carry this order's
 * id, the work's gid and the recipient's phone, region and address.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderAllFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.OrderActionsApi;
import server.State;

/** Give the works the shop keeps for the buyer (灵活收藏) to someone, confirmed by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class GiveTest extends OrdersTest {

    @Test
    public void keptWorkIsGivenWithTheSmsCode() {
        View mine = mineTab();
        State.Order o = paid(order(109, "no_delivery", "1"));
        AllOrderActivity normal = normalOrders(mine);
        click(normal.findViewById(R.id.save));
        yiAllOrderActivity flexible = open(normal.findViewById(R.id.tv_allorder_yi), yiAllOrderActivity.class);
        RecyclerView list = rows(page(flexible, yiOrderAllFragment.class, R.id.recycler_all_order), 1);
        GiveActivity give = open(row(list, 0).findViewById(R.id.tv_but1), GiveActivity.class);
        RecyclerView works = rows(give.findViewById(R.id.recy_give), 1);
        // The verified phone is the buyer's USER number, 13800000001, with only its first three
        // and last four digits shown.
        assertEquals("验证手机：138****0001", text(give, R.id.tv_give_phone));
        assertEquals("可赠送", text(row(works, 0), R.id.givegood_give_status));
        click(row(works, 0).findViewById(R.id.ly_givedoog_item));
        assertTrue(((CheckBox) row(works, 0).findViewById(R.id.givegood_checkbox)).isChecked());
        ((EditText) give.findViewById(R.id.edt_give_name)).setText("李雷");
        ((EditText) give.findViewById(R.id.edt_give_phone)).setText("13912345678");
        click(give.findViewById(R.id.iv_give_diqu));
        // The region dialog is accepted with its preselected choice, and that choice is what
        // gift.region must equal below.
        confirm();
        ((EditText) give.findViewById(R.id.edt_give_diass)).setText("长安街1号");
        click(give.findViewById(R.id.tv_give_sendcode));
        // Waits until the server holds a code for the buyer and the toast has shown, so the code
        // read on the next line is the one just sent.
        until("the code", () -> server.smsCode(USER) != null && ShadowToast.showedToast("验证码已发送"));
        ((EditText) give.findViewById(R.id.edt_give_code)).setText(server.smsCode(USER));
        click(give.findViewById(R.id.tv_give));
        until("given", give::isFinishing);
        assertTrue(ShadowToast.showedToast("赠送成功"));
        // The gift is read from the end of the server's list, so gifts already in the shared state
        // from before don't affect the checks.
        OrderActionsApi.Gift gift = server.state.gifts.get(server.state.gifts.size() - 1);
        assertEquals(o.id, gift.order);
        assertEquals("109", gift.gid);
        assertEquals("13912345678", gift.mobile);
        assertEquals("北京市东城区", gift.region);
        assertEquals("长安街1号", gift.address);
    }
}

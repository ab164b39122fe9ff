/*
 * Ships two paid orders, confirms receipt of one on its detail screen and of the other on V2's
 * order list, and checks the status each reaches.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Confirm that a shipped order arrived, on its detail and on V2's order list. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmReceiptTest extends OrdersTest {

    @Test
    public void shippedOrdersAreConfirmedReceived() {
        View mine = mineTab();
        State.Order first = shipped(paid(order(110)));
        State.Order second = shipped(paid(order(101)));
        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        RecyclerView list = rows(all.findViewById(R.id.recy_newallorder), 2);
        // Row 1 is the order for 110, the first one seeded, so confirming here changes first's
        // status.
        DingDanDetailActivity detail = open(row(list, 1), DingDanDetailActivity.class);
        until("the detail", () -> text(detail, R.id.tv_btn2).equals("确认收货"));
        click(detail.findViewById(R.id.tv_btn2));
        confirm();
        until("received", () -> text(detail, R.id.tv_jiao_yi_status).equals("待评价"));
        // Status 4 goes with 待评价 and a 去评价 button.
        assertEquals(4, first.status);
        assertEquals("去评价", text(detail, R.id.tv_btn2));

        OrderActivity orders = open(mine.findViewById(R.id.mine_orderwaitgoods), OrderActivity.class);
        // Only second is listed now, since first is no longer shipped.
        RecyclerView v2 = rows(orders.findViewById(R.id.rv_order_list), 1);
        click(row(v2, 0).findViewById(R.id.tv_itemOrder_receive));
        // Once confirmed, second leaves the list, which ends up with no rows.
        rows(v2, 0);
        // It reaches the same status 4 as the order confirmed on the detail screen.
        assertEquals(4, second.status);
    }
}

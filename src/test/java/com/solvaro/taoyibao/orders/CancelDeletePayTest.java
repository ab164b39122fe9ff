/*
 * Seeds two unpaid 普通 orders and, on the 普通 list, cancels and then deletes the one in row 0, then
 * follows the other's pay button into BalancePaidActivity.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Cancel an unpaid order, delete it once closed, and go to pay another. */
@RunWith(RobolectricTestRunner.class)
public class CancelDeletePayTest extends OrdersTest {

    @Test
    public void cancelThenDeleteAnUnpaidOrderAndPayAnother() {
        View mine = mineTab();
        State.Order keep = order(110);
        State.Order drop = order(101);
        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        click(all.findViewById(R.id.save));
        AllOrderActivity normal = open(all.findViewById(R.id.tv_newallorder_pu), AllOrderActivity.class);
        RecyclerView list = rows(page(normal, AllOrderFragment.class, R.id.recycler_all_order), 2);

        // Row 0 holds the order for 101, so cancelling it is what changes drop's status below.
        click(row(list, 0).findViewById(R.id.tv_but1));
        confirm();
        until("cancelled", () -> text(row(list, 0), R.id.tv_neworderall_status).equals("已取消"));
        // drop is the same object the server's state holds, so its status shows the cancel with no
        // further lookup.
        assertEquals(8, drop.status);
        assertEquals("删除订单", text(row(list, 0), R.id.tv_but2));
        click(row(list, 0).findViewById(R.id.tv_but2));
        confirm();
        // Deleting leaves one row, and the order is gone from the server's list.
        rows(list, 1);
        assertFalse(server.state.orders.contains(drop));

        assertEquals("去付款", text(row(list, 0), R.id.tv_but2));
        BalancePaidActivity pay = open(row(list, 0).findViewById(R.id.tv_but2), BalancePaidActivity.class);
        // The pay screen gets the kept order's sn as its order_id extra.
        assertEquals(keep.sn, pay.getIntent().getStringExtra("order_id"));
    }
}

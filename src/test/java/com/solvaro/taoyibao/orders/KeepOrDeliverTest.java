/*
 * Checks that a 重点推荐 order under a service plan can be ended by keeping its work. After the order
 * is paid, the test picks the work on the select-goods screen, confirms with an SMS code and is
 * sent on to pay the storage fee. The fee becomes an order of its own on the server, found by the
 * serial number the app hands to the payment screen. Once that fee is paid, the reloaded featured
 * list hides the row's action button and marks the work as kept for good.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderAllFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** End a 重点推荐 work's service plan to keep it (永久收藏), ordering its delivery with the storage fee. */
@RunWith(RobolectricTestRunner.class)
public class KeepOrDeliverTest extends OrdersTest {

    /** The 重点推荐 orders, reached from the 我的 tab through all orders and their filter. */
    static zhiAllOrderActivity featuredOrders(View mine) {
        // Follows the same route as normalOrders in OrdersTest but ends at the tv_newallorder_zhi
        // switch; the test calls it a second time so the list is loaded afresh after the fee is
        // paid.
        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        click(all.findViewById(R.id.save));
        return open(all.findViewById(R.id.tv_newallorder_zhi), zhiAllOrderActivity.class);
    }

    @Test
    public void workUnderItsPlanIsKeptForTheStorageFee() {
        View mine = mineTab();
        State.Order o = paid(order(107, "no_delivery", "1", "rate_month", "12", "rate_mguarantee", "1.0", "rate_lrate", "6",
                "rate_hrate", "8", "descr", "一年期，保底月收益1%"));
        zhiAllOrderActivity featured = featuredOrders(mine);
        RecyclerView list = rows(page(featured, zhiOrderAllFragment.class, R.id.recycler_zhiorder), 1);
        SelectGoodsActivity select = open(row(list, 0).findViewById(R.id.tv_but1), SelectGoodsActivity.class);
        // The consignee line is filled from the address OrdersTest.address() stored for the buyer,
        // so this wait also waits for the screen's first reply.
        until("the address", () -> text(select, R.id.tv_selectgoods_name).equals("收货人:王小明  13900000000"));
        RecyclerView works = rows(select.findViewById(R.id.recy_selectgoods), 1);
        assertEquals("兰亭意", text(row(works, 0), R.id.tv_selectgoodsitem_name));
        assertEquals("￥ 130.00", text(row(works, 0), R.id.tv_item_store_fee));
        click(row(works, 0).findViewById(R.id.ly_selectgoodsitem_item));
        // The screen's total repeats the chosen work's fee with a leading space: 130.00 for the
        // one work picked here.
        assertEquals(" ￥ 130.00", text(select, R.id.tv_store_fee));
        click(select.findViewById(R.id.tv_selectgoods_sendcode));
        until("the code", () -> ShadowToast.showedToast("验证码已发送"));
        ((EditText) select.findViewById(R.id.ed_selectgoods_code)).setText(server.smsCode(USER));
        click(select.findViewById(R.id.btn_immediately_pay));
        BalancePaidActivity pay = started(BalancePaidActivity.class);

        State.Order fee = null;
        // The payment screen's order_id extra holds the fee order's sn, not its id; if no order
        // matches, fee stays null and the test stops at the next line.
        for (State.Order f : server.state.orders) if (f.sn.equals(pay.getIntent().getStringExtra("order_id"))) fee = f;
        assertEquals(5, fee.type);
        assertEquals(130.0, fee.total, 0);
        assertEquals("兰亭意", fee.goods.get(0).name);
        paid(fee);
        RecyclerView after = rows(page(featuredOrders(mine), zhiOrderAllFragment.class, R.id.recycler_zhiorder), 1);
        assertEquals(View.GONE, row(after, 0).findViewById(R.id.tv_but1).getVisibility());
        RecyclerView goods = row(after, 0).findViewById(R.id.recy_neworderall_all);
        assertEquals("已永久收藏", text(row(goods, 0), R.id.tv_neworderallgoods_give));
    }
}

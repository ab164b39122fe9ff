/*
 * Opens one paid order's detail in two ways, from the older all-orders list and from the V2 order
 * list, and checks that both show the same state, consignee and paid amount. The order is for work
 * 101, carries a buyer message, is delivered to the address OrdersTest seeds and costs 3800.00.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderDetaActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** An order's detail, from the list of all orders and from V2's order list. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrdersTest {

    @Test
    public void detailShowsTheDeliveryTheMoneyAndWhatHappened() {
        View mine = mineTab();
        State.Order o = paid(order(101, "buyer_message", "请用木箱包装"));
        newAllOrderActivity all = open(mine.findViewById(R.id.mine_all_order_layout), newAllOrderActivity.class);
        RecyclerView list = rows(all.findViewById(R.id.recy_newallorder), 1);
        DingDanDetailActivity detail = open(row(list, 0), DingDanDetailActivity.class);
        // The detail is filled in by a request, so the checks below wait until its status has
        // arrived.
        until("the detail", () -> text(detail, R.id.tv_jiao_yi_status).equals("待发货"));
        assertEquals("收货人:  王小明", text(detail, R.id.tv_address_name));
        // The address line joins the seeded region 山东省济南市市中区 and street 经十路1号 with no separator.
        assertEquals("收货地址:  山东省济南市市中区经十路1号", text(detail, R.id.tv_address));
        assertEquals("买家留言:  请用木箱包装", text(detail, R.id.tv_liu_yan));
        assertEquals("实付款:  ¥3800.00", text(detail, R.id.tv_total_money));
        View work = row(rows(detail.findViewById(R.id.recycler_ding_dan_detail_goods), 1), 0);
        assertEquals(View.GONE, work.findViewById(R.id.tv_neworderallgoods_give).getVisibility()); // never given
        click(detail.findViewById(R.id.tv_transport_status));
        // Tapping the transport status shows the order's log, which holds two entries for this
        // paid order, with 订单已付款 first.
        RecyclerView log = rows(detail.findViewById(R.id.recycler_ding_dan_stauts), 2);
        assertEquals("订单已付款", text(row(log, 0), R.id.tv_status_title));
        assertEquals(View.GONE, detail.findViewById(R.id.order_bottom_layout).getVisibility());

        OrderActivity orders = open(mine.findViewById(R.id.mine_orderall), OrderActivity.class);
        RecyclerView v2 = rows(orders.findViewById(R.id.rv_order_list), 1);
        OrderDetaActivity v2detail = open(row(v2, 0), OrderDetaActivity.class);
        until("the V2 detail", () -> text(v2detail, R.id.tv_orderDeta_status).equals("待发货"));
        assertEquals("王小明  13900000000", text(v2detail, R.id.tv_orderDeta_name));
        assertEquals("实付：¥3800.00", text(v2detail, R.id.tv_orderDeta_actualPayment));
        assertEquals("订单号：" + o.sn, text(v2detail, R.id.tv_orderDeta_orderNo));
        // The V2 detail's logistics layout holds two children for this order, the same count as
        // the log rows above.
        assertEquals(2, ((ViewGroup) v2detail.findViewById(R.id.layout_orderDeta_logistics)).getChildCount());
    }
}

/*
 * Buys one work straight from its detail screen and checks the order form and the order it
 * creates. buyNow opens the detail with the given extras, waits for the named work, presses 立即购买
 * and returns the form once its address shows. chooseCoupon opens the coupon picker, taps its only
 * coupon or the 不使用优惠券 button, and hands the picker's result back to the form. The three tests
 * cover a regular work with a coupon, a flash sale, and a gallery buyer.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.FillinOrderActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Buy one work now — address, coupon (dropped and taken again), a flash sale, the gallery rate. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest extends CheckoutTest {

    @Test
    public void buyAWorkWithACouponAndNoCouponRestoringTheFullPrice() {
        logIn(USER, PASSWORD);
        address(USER);
        FillinOrderActivity form = buyNow(new Intent().putExtra("id", "101"), "春山图");
        // One coupon is offered but none is applied yet, so the amount to pay is the full 3800.00.
        until("the coupons", () -> text(form, R.id.tv_fillinorder_youhui).equals("1张可用"));
        assertEquals("常规作品", text(form, R.id.tv_fillinorder_type));
        assertEquals("¥ 3800.00", text(form, R.id.tv_filliinorder_shifumoney));

        chooseCoupon(form, true);
        assertEquals("-¥100", text(form, R.id.tv_fillinorder_youhuijuan));
        // The coupon takes 100 off: 3800 - 100 = 3700.
        assertEquals("¥ 3700.00", text(form, R.id.tv_filliinorder_shifumoney));
        chooseCoupon(form, false);
        assertEquals("不使用优惠券", text(form, R.id.tv_fillinorder_youhui));
        assertEquals("", text(form, R.id.tv_fillinorder_youhuijuan));
        // Dropping the coupon clears the discount line and restores 3800.
        assertEquals("¥ 3800.00", text(form, R.id.tv_filliinorder_shifumoney));
        chooseCoupon(form, true);
        // the picker again, left by the back key: the chosen coupon stays
        click(form, R.id.ly_fillinorder_quan);
        NewCouponActivity again = started(NewCouponActivity.class);
        RecyclerView list = again.findViewById(R.id.coupon_maxrecycler);
        until("the coupon", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The back key is sent to the picker instead of a choice, and its result is still passed
        // to the form.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(form, again);
        assertEquals("省100元:满1000减100", text(form, R.id.tv_fillinorder_youhui));
        assertEquals("¥ 3700.00", text(form, R.id.tv_filliinorder_shifumoney));
        click(form, R.id.tv_filliniorder_ok);

        // Confirming opens the payment screen with the new order's number as order_id.
        String sn = startedIntent(BalancePaidActivity.class).getStringExtra("order_id");
        State.Order o = lastOrder(USER);
        assertEquals(o.sn, sn);
        assertEquals(3700, o.total, 0);
        // The user's first coupon is marked used once the order is made.
        assertTrue(server.state.coupons(user(USER)).get(0).used);
    }

    @Test
    public void rushBuyAWorkAtItsFlashSalePrice() {
        logIn(VIP, PASSWORD);
        address(VIP);
        // as the flash-sale page opens the work
        FillinOrderActivity form = buyNow(new Intent().putExtra("isQiangGou", true).putExtra("id", "104"), "秋色");
        // The flash-sale price of 3999.00 is what the form charges and what the order totals.
        until("the work", () -> text(form, R.id.tv_filliinorder_shifumoney).equals("¥ 3999.00"));
        assertEquals("秋色", text(form, R.id.tv_fillinorder_title));
        click(form, R.id.tv_filliniorder_ok);

        String sn = startedIntent(BalancePaidActivity.class).getStringExtra("order_id");
        State.Order o = lastOrder(VIP);
        assertEquals(o.sn, sn);
        assertEquals(3999, o.total, 0);
        // The order line records the work id 104 as its activity_id.
        assertEquals("104", o.goods.get(0).activity_id);
    }

    @Test
    public void galleryBuysAtTheGalleryRate() {
        // The gallery account logs in through the mine tab rather than through logIn.
        logInByMineTab(GALLERY);
        address(GALLERY);
        FillinOrderActivity form = buyNow(new Intent().putExtra("id", "109"), "雪霁");
        // The gallery's rate 8.5 fills the field that shows a coupon amount elsewhere, under the
        // label 优惠折扣. The order below is made as type 4.
        until("the gallery rate", () -> text(form, R.id.tv_fillinorder_youhuijuan).equals("8.5"));
        assertEquals("优惠折扣", text(form, R.id.tv_fillinorder_juan));
        assertEquals("￥3825.00", text(form, R.id.tv_filliinorder_shifumoney));
        click(form, R.id.tv_filliniorder_ok);

        String sn = startedIntent(BalancePaidActivity.class).getStringExtra("order_id");
        State.Order o = lastOrder(GALLERY);
        assertEquals(o.sn, sn);
        assertEquals(3825, o.total, 0);
        assertEquals(4, o.type);
    }

    /** 立即购买 on the work's detail, opened with these extras, once the work has landed: the order form with its
     *  address. */
    private static FillinOrderActivity buyNow(Intent extras, String name) {
        GoodsDetailsNewActivity detail = open(GoodsDetailsNewActivity.class, extras);
        // The name is awaited so that 立即购买 acts on the loaded work.
        until("the work", () -> text(detail, R.id.goods_name).equals(name));
        click(detail, R.id.tv_buy_now);
        FillinOrderActivity form = started(FillinOrderActivity.class);
        // Only the address is awaited before the form is returned. Fields filled by other replies,
        // such as coupons or the rate, are awaited by the callers.
        until("the address", () -> text(form, R.id.tv_fillinorder_name).equals("收货人:王小明  13900000000"));
        return form;
    }

    /** The coupon picker: its one coupon, or 不使用优惠券. */
    private static void chooseCoupon(FillinOrderActivity form, boolean one) {
        click(form, R.id.ly_fillinorder_quan);
        NewCouponActivity coupons = started(NewCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.coupon_maxrecycler);
        // The picker is used only after its list holds exactly one coupon.
        until("the coupon", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(one ? row(list, 0) : coupons.findViewById(R.id.save));
        // The picker's result is passed to the form here, as the form would receive it on return.
        returnResult(form, coupons);
    }
}

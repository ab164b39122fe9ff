/*
 * Checks out several cart lines as one order. The first test puts works 107, 101 and 109 in USER's
 * cart and gives 107's line a one-year plan on the server. It then goes through the cart order
 * form, which splits the works into three kinds, applies a coupon and keeps one work in storage.
 * The second test checks out works 101 and 110 for the gallery at its rate. fromCart opens the
 * older cart screen and presses 结算 once it counts at least one line.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.CartFillinorderActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GalleryShoppingCartActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewCouponActivity;
import com.solvaro.taoyibao.aboutapp.mine.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Check out the cart — by kind of work with a coupon and storage, or for a gallery at its rate. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest extends CheckoutTest {

    @Test
    public void checkOutTheCartWithACouponAndStorage() {
        logIn(USER, PASSWORD);
        State.Address home = address(USER);
        cart(USER, 107, 101, 109);
        State.CartItem plan = line(USER, 107);
        // The plan is written on the server line before the form opens, so both the form and the
        // order read 12 months.
        plan.rate_month = "12";
        plan.descr = "一年期，保底月收益1%";
        CartFillinorderActivity form = fromCart(CartFillinorderActivity.class);
        until("the chosen works and the address", () -> text(form, R.id.tv_cartorder_youhui).equals("1张可用")
                && text(form, R.id.tv_cartorder_name).equals("收货人:王小明  13900000000"));
        // Each kind has its own list, holding one work each.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recy_cartorder_type1)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recy_cartorder_type2)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recy_cartorder_type3)).getAdapter().getItemCount());
        // The three works come to 34300.00 before the coupon.
        assertEquals("¥ 34300.00", text(form, R.id.tv_cartorder_shiprice));
        // the third kind starts as not sent, marked as a tap on that choice marks it
        ImageView notSent = form.findViewById(R.id.iv_cartorder_fahuofalsetype3);
        assertEquals(R.drawable.select_orderoff, shadowOf(notSent.getDrawable()).getCreatedFromResId());

        click(form, R.id.ly_cartorder_youhui);
        NewCouponActivity coupons = started(NewCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.coupon_maxrecycler);
        until("the coupon", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        returnResult(form, coupons);
        // The 100 coupon brings the total to 34300 - 100 = 34200.
        assertEquals("¥ 34200.00", text(form, R.id.tv_cartorder_shiprice));
        // the 灵活收藏 work stays in storage
        click(form, R.id.ly_cartorder_fahuofalsetype2);
        click(form, R.id.tv_cartorder_ok);

        String sn = startedIntent(BalancePaidActivity.class).getStringExtra("order_id");
        State.Order o = lastOrder(USER);
        assertEquals(o.sn, sn);
        assertEquals(3, o.goods.size());
        // The order's total, coupon and address match the form, and the storage choice shows as
        // no_delivery 1.
        assertEquals(34200, o.total, 0);
        assertEquals(100, o.coupon_price, 0);
        assertEquals("1", o.no_delivery);
        assertEquals(home.id, o.address_id);
        // The 12-month plan set on the cart line is carried to the order line of work 107.
        assertEquals("12", o.goods.stream().filter(l -> l.gid.equals("107")).findFirst().get().rate_month);
        assertTrue(server.state.coupons(user(USER)).get(0).used);
        // Checking out removes the lines from the server's cart.
        assertTrue(server.state.cart.isEmpty());
    }

    @Test
    public void galleryChecksOutAtTheGalleryRate() {
        logInByMineTab(GALLERY);
        address(GALLERY);
        cart(GALLERY, 101, 110);
        GalleryShoppingCartActivity form = fromCart(GalleryShoppingCartActivity.class);
        // Here 8.5 works as 85 percent: the cart's 4600.00 (3800 for 101 plus 800 for 110) becomes
        // 4600 × 0.85 = 3910.00.
        until("the gallery rate and the address", () -> text(form, R.id.tv_galleryshoppingcart_zhekou).equals("8.5")
                && text(form, R.id.tv_galleryshoppingcart_name).equals("收货人:王小明  13900000000"));
        assertEquals("￥4600.00", text(form, R.id.tv_galleryshoppingcart_price));
        assertEquals("￥3910.00", text(form, R.id.tv_galleryshoppingcart_totleprice));
        click(form, R.id.tv_galleryshoppingcart_ok);

        String sn = startedIntent(BalancePaidActivity.class).getStringExtra("order_id");
        State.Order o = lastOrder(GALLERY);
        assertEquals(o.sn, sn);
        assertEquals(4, o.type);
        assertEquals(3910, o.total, 0);
    }

    /** 结算 on the older cart screen, once its rows have landed. */
    private static <T extends android.app.Activity> T fromCart(Class<T> form) {
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        // The label must read 结算( with a count other than 0, so the click waits until at least one
        // line has loaded and is chosen.
        until("the cart", () -> text(cart, R.id.tv_cart_buy_or_del).startsWith("结算(") && !text(cart, R.id.tv_cart_buy_or_del).equals("结算(0)"));
        click(cart, R.id.tv_cart_buy_or_del);
        return started(form);
    }
}

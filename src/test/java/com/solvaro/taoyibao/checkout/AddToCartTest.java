/*
 * Adds works to the cart from two detail screens and checks the line stored in the fake server's
 * cart. For work 107, the add opens a plan dialog that will not confirm until its agreement is
 * ticked, and the chosen plan is stored on the cart line. For work 102 on the V2 detail, a frame
 * is picked from a radio group and its id is stored as the line's box_id.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.mine.ShopCarActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.YongHuXieYiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Add a work to the cart — a type-4 work with its service plan, or (V2) a work with a frame. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest extends CheckoutTest {

    @Test
    public void addATypeFourWorkWithTheServicePlanAgreedTo() {
        logIn(USER, PASSWORD);
        cart(USER);
        GoodsDetailsNewActivity detail = open(GoodsDetailsNewActivity.class, new Intent().putExtra("id", "107"));
        until("the work", () -> text(detail, R.id.goods_name).equals("兰亭意"));
        click(detail, R.id.tv_add_to_shop_car);
        // The plan dialog is read straight after the click, with no wait.
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView grid = plans.findViewById(R.id.recy_goodsdeta_xieyi);
        // The plan at position 1 is chosen; its values show up on the stored line as 24 months.
        click(row(grid, 1).findViewById(R.id.tv_goodsdeta_xieyi));
        click(plans.findViewById(R.id.tv_alert4_ok));
        // Confirming before the agreement is ticked only shows this toast.
        assertEquals("请先同意协议!", ShadowToast.getTextOfLatestToast());
        click(plans.findViewById(R.id.tv_alert4_xieyi));
        // The agreement link opens YongHuXieYiActivity with a URL ending in this work's id, 107.
        assertTrue(startedIntent(YongHuXieYiActivity.class).getStringExtra(YongHuXieYiActivity.url_tag).endsWith("/index/xyagreement/gid/107.html"));
        click(plans.findViewById(R.id.ly_alert4_tyxieyi));
        click(plans.findViewById(R.id.tv_alert4_ok));
        until("the reply", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored line carries the chosen plan: rate_month 24 and its description.
        State.CartItem added = line(USER, 107);
        assertEquals("24", added.rate_month);
        assertEquals("两年期，保底月收益1.2%", added.descr);

        click(detail, R.id.gwc_icon);
        ShopCarActivity cart = started(ShopCarActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycler_shop_car);
        until("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The cart screen, reached from the detail's cart icon, shows the one line with its type
        // description.
        assertEquals("重点推荐作品", text(row(rows, 0), R.id.type_description));
    }

    @Test
    public void v2AddAWorkWithAFrame() {
        logIn(USER, PASSWORD);
        cart(USER);
        // as CommodityDetailActivity.open(context, id) opens it
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, new Intent().putExtra("COMMODITY_ID", "102"));
        click(detail, R.id.tv_detail_addCart);
        // The test waits for the frame dialog until it holds the radio group, instead of reading
        // it right after the click.
        until("the frames", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rg_addCart_box) != null);
        Dialog frames = ShadowDialog.getLatestDialog();
        // The second frame, child 1, prices the work at 10080.00 and is stored as box_id 1.
        click(((RadioGroup) frames.findViewById(R.id.rg_addCart_box)).getChildAt(1));
        assertEquals("¥10080.00", text(frames.findViewById(android.R.id.content), R.id.tv_addCart_price));
        click(frames.findViewById(R.id.tv_addCart_confirm));
        until("the cart count", () -> text(detail, R.id.tv_detail_cartCount).equals("1"));
        assertEquals("1", line(USER, 102).box_id);
    }
}

/*
 * Uses both cart screens against the fake server's cart lines. The first test chooses, leaves out,
 * deletes and moves lines on the older ShopCarActivity, then opens a work from it. The second
 * checks that the older screen counts again on resume after the server's cart was emptied. The
 * third checks the V2 CartActivity's check boxes, its choose-all box, checkout of the chosen line
 * alone, and moving lines to favourites. Each change is checked both on screen and in the server
 * state.
 */
package com.solvaro.taoyibao.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.cart.activity.CartActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.FillOrderActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.mine.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Manage the cart — the older cart screen and the V2 one show and change the same lines. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends CheckoutTest {

    @Test
    public void chooseChooseAllDeleteMoveToFavouritesAndOpenAWork() {
        logIn(USER, PASSWORD);
        // With 110, 101 and 102 added in that order, the rows show 102, 101, 110.
        cart(USER, 110, 101, 102);
        ShopCarActivity screen = open(ShopCarActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_shop_car);
        until("the cart", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // newest first; 溪山行旅 sells at its discount price
        assertEquals("溪山行旅", text(row(list, 0), R.id.goods_name));
        assertEquals("¥ 9800.00", text(row(list, 0), R.id.tv_price));
        assertEquals("结算(3)", text(screen, R.id.tv_cart_buy_or_del));
        // 14400 = 9800 + 3800 + 800.
        assertEquals("¥14400.00", text(screen, R.id.tv_cart_total));

        click(row(list, 0).findViewById(R.id.check_box));
        until("the row left out", () -> text(screen, R.id.tv_cart_buy_or_del).equals("结算(2)"));
        // Leaving out 102 drops 9800: 14400 - 9800 = 4600, and the choice is saved on the server
        // line.
        assertEquals("¥4600.00", text(screen, R.id.tv_cart_total));
        assertFalse(line(USER, 102).selected);

        // 编辑: choosing all counts them for 删除 too; then none, then one to delete
        View all = screen.findViewById(R.id.bottom_bar).findViewById(R.id.check_box);
        // save switches the screen to edit mode, where the button label turns from 结算 to 删除.
        click(screen, R.id.save);
        click(all);
        // Choose all in edit mode counts all three, including 102, which was left out for 结算.
        until("all chosen", () -> text(screen, R.id.tv_cart_buy_or_del).equals("删除(3)"));
        click(all);
        until("none chosen", () -> text(screen, R.id.tv_cart_buy_or_del).equals("删除(0)"));
        // Row 1 is 101; deleting it goes through the confirmation dialog.
        click(row(list, 1).findViewById(R.id.check_box));
        until("one chosen", () -> text(screen, R.id.tv_cart_buy_or_del).equals("删除(1)"));
        click(screen, R.id.tv_cart_buy_or_del);
        confirm();
        // After the delete, the list shrinks to 2 and the count returns to 删除(0).
        until("the row deleted and counted again", () -> list.getAdapter().getItemCount() == 2
                && text(screen, R.id.tv_cart_buy_or_del).equals("删除(0)"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(line(USER, 101));

        // Row 1 is now 110, which moves to the favourites and leaves the cart.
        click(row(list, 1).findViewById(R.id.check_box));
        until("one chosen", () -> text(screen, R.id.tv_cart_buy_or_del).equals("删除(1)"));
        click(screen, R.id.tv_cart_move_favorite);
        until("the row moved", () -> list.getAdapter().getItemCount() == 1);
        assertNull(line(USER, 110));
        assertTrue(server.state.favourites(user(USER)).contains("110"));

        click(row(list, 0).findViewById(R.id.goods_name));
        Intent detail = startedIntent(GoodsDetailsNewActivity.class);
        // Clicking the name of the remaining row opens the detail of 102, with its id as a string
        // extra.
        assertEquals("102", detail.getStringExtra("id"));
    }

    @Test
    public void aCartEmptiedMeanwhileCountsNothingOnReturn() {
        logIn(USER, PASSWORD);
        cart(USER, 110);
        // The controller is kept so the screen can be paused, resumed and torn down.
        ActivityController<ShopCarActivity> c = Robolectric.buildActivity(ShopCarActivity.class).setup();
        ShopCarActivity screen = c.get();
        until("the cart", () -> text(screen, R.id.tv_cart_buy_or_del).equals("结算(1)"));
        server.state.cart.remove(line(USER, 110)); // checked out from the V2 cart meanwhile
        // On resume the screen reads the cart again; the wait shows it counts 0 rather than the
        // earlier 1.
        c.pause().resume();
        until("the empty cart counted", () -> text(screen, R.id.tv_cart_buy_or_del).equals("结算(0)"));
        // The activity is torn down through the controller that created it.
        c.pause().stop().destroy();
    }

    @Test
    public void v2CartShowsWhatIsChosenAndChecksOutOnlyThat() {
        logIn(USER, PASSWORD);
        cart(USER, 101, 109);
        // Work 109's line is marked not chosen on the server before the screen opens.
        line(USER, 109).selected = false;
        CartActivity screen = open(CartActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_cart_list);
        until("the cart", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        CheckBox all = screen.findViewById(R.id.cb_cart_chooseAll);
        // Newest first, so row 0 is 109, unchecked, and row 1 is 101, checked. Choose all stays
        // off while a line is off.
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_itemCart_choose)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_itemCart_choose)).isChecked());
        assertFalse(all.isChecked());
        assertEquals("结算(1)", text(screen, R.id.tv_cart_pay));

        click(screen, R.id.tv_cart_pay);
        Intent fill = startedIntent(FillOrderActivity.class);
        assertEquals("101", fill.getStringExtra("GOODS_ID"));
        // Only the chosen line goes to the order form: work 101, with box id 0.
        assertEquals("0", fill.getStringExtra("BOX_ID"));

        click(row(list, 0).findViewById(R.id.cb_itemCart_choose));
        until("both chosen", () -> text(screen, R.id.tv_cart_pay).equals("结算(2)"));
        // Checking the last unchecked line turns choose all on by itself.
        assertTrue(all.isChecked());
        click(all);
        // Choose all takes the count to 0 and then back to 2.
        until("none chosen", () -> text(screen, R.id.tv_cart_pay).equals("结算(0)"));
        click(all);
        until("all chosen", () -> text(screen, R.id.tv_cart_pay).equals("结算(2)"));

        // 管理: move both to the favourites
        click(screen, R.id.tv_toolbar_right);
        click(screen, R.id.tv_cart_moveFavorites);
        // Moving both lines leaves the server cart empty, and the screen shows its empty view.
        until("the cart emptied", () -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(server.state.cart.isEmpty());
        assertTrue(server.state.favourites(user(USER)).containsAll(java.util.List.of("101", "109")));
    }
}

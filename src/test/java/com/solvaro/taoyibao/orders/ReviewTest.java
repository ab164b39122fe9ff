/*
 * Reviews both works of a cart order that was paid, shipped and confirmed received, starting from
 * the WaitCommentFragment tab at index 3 of the 普通 orders. The first work gets three stars and a
 * text, while the second keeps its default score. After saving, the screen shows the stored
 * reviews and hides its save button, and the order reaches status 5.
 */
package com.solvaro.taoyibao.orders;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.WaitCommentFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Review the works of a received order. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends OrdersTest {

    @Test
    public void worksOfAReceivedOrderAreReviewedAndTheOrderIsDone() {
        View mine = mineTab();
        State.Order o = received(shipped(paid(cartOrder(101, 110))));
        AllOrderActivity normal = normalOrders(mine);
        ((TabLayout) normal.findViewById(R.id.all_order_tab)).getTabAt(3).select();
        RecyclerView list = rows(page(normal, WaitCommentFragment.class, R.id.recycler_wait_comment), 1);
        assertEquals("去评价", text(row(list, 0), R.id.tv_but2));
        CommentActivity review = open(row(list, 0).findViewById(R.id.tv_but2), CommentActivity.class);
        RecyclerView works = rows(review.findViewById(R.id.recycler_check_comment), 2);
        click(row(works, 0).findViewById(R.id.iv_star_3));
        ((EditText) row(works, 0).findViewById(R.id.edt_comment_content)).setText("装裱精美");
        // Tapping the third star sets the score to 3 and its words to 还可以接受.
        assertEquals("3分 还可以接受", text(row(works, 0), R.id.tv_star_des));
        // the rows bound again, as after scrolling away and back, still send one review a work
        works.getAdapter().notifyDataSetChanged();
        until("bound again", () -> !works.isLayoutRequested());
        // The star is tapped again on the rebound row, as a user would after scrolling back, so
        // the save sends the score shown on that row.
        click(row(works, 0).findViewById(R.id.iv_star_3));
        click(review.findViewById(R.id.save));
        until("reviewed", () -> ShadowToast.showedToast("评价成功"));
        until("the reviews shown", () -> text(row(works, 0), R.id.tv_comment_content).equals("装裱精美"));
        assertEquals("3分 还可以接受", text(row(works, 0), R.id.tv_star_des));
        // The untouched second work is sent with the default of five stars.
        assertEquals("5分 非常满意 绝对好评", text(row(works, 1), R.id.tv_star_des));
        assertEquals(View.GONE, review.findViewById(R.id.save).getVisibility());
        assertEquals(5, o.status);
    }
}

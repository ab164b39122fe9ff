/*
 * Goes from work 107's detail to its comment page and changes comments through the page's buttons,
 * checking the list rows and the server's comments. The empty comment is refused with a toast
 * before anything is sent. A typed comment appears on top under the user's name. The second row,
 * another user's comment, has no delete button, and its like count goes up and back down while the
 * server's hits follow. The user's own comment is then deleted through the confirm dialog.
 */
package com.solvaro.taoyibao.detail;

import static com.solvaro.taoyibao.detail.ViewWorkTest.openWork;
import static com.solvaro.taoyibao.detail.ViewWorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsCommentActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DetailApi;
import server.State;

/** Comment on a work — add, like (and take the like back) and delete comments; an empty comment is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommentWorkTest extends JobTest {

    /**
     * row is a position among the laid-out child views, not an adapter position.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Counts comments with exactly these words across every work on the server.
     */
    private static long comments(String words) {
        return server.state.comments.stream().filter(c -> c.words.equals(words)).count();
    }

    @Test
    public void addLikeAndDeleteACommentAndAnEmptyOneIsRefused() {
        logIn("13800000001", "abc12345");
        State.User user = server.state.byPhone("13800000001");
        GoodsDetailsNewActivity detail = openWork("107", false);
        until("the work", () -> text(detail, R.id.goods_name).equals("兰亭意"));
        detail.findViewById(R.id.push_comment).performClick();
        GoodsDetailsCommentActivity page = next(GoodsDetailsCommentActivity.class);
        // The comment list is the RecyclerView inside the pull-to-refresh view.
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.comment_pulltoview)).getRefreshableView();
        // Work 107 is seeded with four comments.
        until("the four comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        page.findViewById(R.id.push_button).performClick();
        until("the empty comment refused", () -> "请输入留言内容".equals(ShadowToast.getTextOfLatestToast()));
        // The server's whole comment list is still at four, so the refusal happened before any
        // request.
        assertEquals(4, server.state.comments.size());

        ((EditText) page.findViewById(R.id.edit_comment)).setText("装裱很精致");
        page.findViewById(R.id.push_button).performClick();
        // The new comment is row 0 and the item count goes from 4 to 5.
        until("my comment on top", () -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0
                && rowText(list, 0, R.id.comment_content).equals("装裱很精致"));
        // The name shown is the logged-in user's.
        assertEquals("藏家小王", rowText(list, 0, R.id.commenter_name));
        assertEquals(1, comments("装裱很精致"));

        // the second row: another user's comment, liked by one
        View other = list.getChildAt(1);
        // The delete button is hidden on comments by other users.
        assertEquals(View.GONE, other.findViewById(R.id.delate_comment).getVisibility());
        other.findViewById(R.id.prissize_layout).performClick();
        // The like count goes from 0 to 1 after the first tap.
        until("liked", () -> rowText(list, 1, R.id.priss_num).equals("1"));
        // Index 3 of the server's comment list is the comment shown in the second row.
        DetailApi.Comment liked = server.state.comments.get(3);
        assertTrue(liked.hits.contains(user.id));
        other.findViewById(R.id.prissize_layout).performClick();
        until("the like taken back", () -> rowText(list, 1, R.id.priss_num).equals("0"));
        // Taking the like back empties that comment's hits again.
        assertTrue(liked.hits.isEmpty());

        list.getChildAt(0).findViewById(R.id.delate_comment).performClick();
        // Deleting asks first, and the dialog's ok button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_ok_btn).performClick();
        until("my comment deleted", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(0, comments("装裱很精致"));
    }
}

/*
 * Exercises the subject list, the news list and a news article under Robolectric against the
 * JobTest server. The tests open a subject's web detail. They check that liking while logged out
 * leads to the login screen and stores nothing, and that the message icon leads to login first and
 * to messages once logged in. They then run the full news flow: category tabs, a like stored on
 * the server under a kind-and-id key, and posting and deleting a comment on an article. text reads
 * a TextView's string under any root, whether a list row or a whole window.
 */
package com.solvaro.taoyibao.discover;

import static com.solvaro.taoyibao.discover.ArtistPagesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.DiscoverDetailsActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.NaviDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.newNewsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.newSubjectActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;

/** Read subjects and news — categories, likes, and an article's comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SubjectsAndNewsTest extends JobTest {

    /**
     * Casts without a check, so id must name a TextView under root. If the id is not found, the
     * cast null fails with a NullPointerException at getText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openASubject() {
        newSubjectActivity subjects = Robolectric.buildActivity(newSubjectActivity.class).setup().get();
        RecyclerView list = subjects.findViewById(R.id.sysubject_recycler);
        // Two subjects load. The first opens with id 1 in its page URL and its title in the
        // detail.
        until("the subjects", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        DiscoverDetailsActivity detail = next(DiscoverDetailsActivity.class);
        // Searched from the decor view, so the title is found wherever it sits in the window.
        assertEquals("江南山水专题", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(server.url() + "/app229.php/Find/page?kind=subject&id=1",
                shadowOf((WebView) detail.findViewById(R.id.discover_details_web)).getLastLoadedUrl());
    }

    @Test
    public void likingNewsLoggedOutAsksForLogin() {
        newNewsActivity news = Robolectric.buildActivity(newNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.synews_circle_recycler);
        until("the news", () -> texts(list, R.id.title).size() == 2);
        // This is the like icon of the first row, the article whose marks key is news:2, as the
        // last assertion shows.
        list.getChildAt(0).findViewById(R.id.prissize_img).performClick();
        // The test waits for any activity to be started, and next then asserts that it is the
        // login screen.
        until("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        // getOrDefault with an empty set covers a key that was never created. Either way, no mark
        // may be stored for that article.
        assertTrue(server.state.discoverMarks.getOrDefault("news:2", Set.of()).isEmpty());
    }

    @Test
    public void theMessageIconOpensTheMessagesOnceLoggedInFromTheLoginScreenItOpened() {
        newNewsActivity news = Robolectric.buildActivity(newNewsActivity.class).setup().get();
        // Logged out, the icon goes to login. After logIn, the same activity, without being
        // rebuilt, is expected to open messages on the second click.
        news.findViewById(R.id.msg).performClick();
        next(LoginActivity.class);
        logIn("13800000001", "abc12345");
        news.findViewById(R.id.msg).performClick();
        next(MessageActivity.class);
    }

    @Test
    public void browseNewsByCategoryLikeAndCommentOnAnArticle() {
        logIn("13800000001", "abc12345");
        newNewsActivity news = Robolectric.buildActivity(newNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.synews_circle_recycler);
        RecyclerView tabs = news.findViewById(R.id.synews_recycler);
        // Both titles must be shown in this order, and both category tabs present, before any row
        // is read.
        until("the news", () -> texts(list, R.id.title).equals(List.of("青年艺术家扶持计划启动", "春季艺术博览会开幕")));
        until("the categories", () -> tabs.getChildCount() == 2);

        View second = list.getChildAt(1);
        // The second row, the article behind news:1, starts at one like. Tapping its icon as the
        // logged-in user must raise it to two and add the user's id to that key's marks on the
        // server.
        assertEquals("1", text(second, R.id.prissize_num));
        second.findViewById(R.id.prissize_img).performClick();
        until("the like", () -> text(second, R.id.prissize_num).equals("2"));
        assertTrue(server.state.discoverMarks.get("news:1").contains(server.state.byPhone("13800000001").id));

        // The second category replaces the list with its single article, and the first one brings
        // back both rows. The article opened next is the second row, the one liked above.
        tabs.getChildAt(1).performClick();
        until("the other category", () -> texts(list, R.id.title).equals(List.of("如何辨别宣纸的好坏")));
        tabs.getChildAt(0).performClick();
        until("the first category again", () -> texts(list, R.id.title).size() == 2);
        list.getChildAt(1).performClick();

        NaviDetailsActivity article = next(NaviDetailsActivity.class);
        WebView page = article.findViewById(R.id.navi_details_web);
        // Robolectric's WebView runs no page, so the page-finished callback is called by hand. The
        // comment count is waited for only after this call, so the test relies on the finished
        // page to trigger that load.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());   // the article has loaded
        until("the comments", () -> text(article.getWindow().getDecorView(), R.id.comment_num_sum).equals("共1条评论"));
        // The article shows the like count of two set from the list.
        assertEquals("2", text(article.getWindow().getDecorView(), R.id.prissize_num));

        ((EditText) article.findViewById(R.id.edit_comment)).setText("想去看看");
        article.findViewById(R.id.push_button).performClick();
        RecyclerView comments = article.findViewById(R.id.navi_details_comment_list);
        // The new comment comes first, ahead of the existing one. Only the user's own comment
        // shows its delete control.
        until("my comment", () -> texts(comments, R.id.comment_content).equals(List.of("想去看看", "展品很精彩")));
        assertEquals(View.VISIBLE, comments.getChildAt(0).findViewById(R.id.delate_comment).getVisibility());
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.delate_comment).getVisibility());

        // Delete goes through a confirmation dialog. Its OK button removes the comment from the
        // list and leaves one stored comment on the server.
        comments.getChildAt(0).findViewById(R.id.delate_comment).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_alert_ok_btn).performClick();
        until("my comment deleted", () -> texts(comments, R.id.comment_content).equals(List.of("展品很精彩")));
        assertEquals(1, server.state.newsComments.size());
    }
}

/*
 * Opens comic 3's comment screen through the detail page's see-more link and checks expanding
 * replies, posting a comment and a reply, liking and reporting against the test server. Every test
 * must call openComments first, because it sets the shared screen field c that rows, row and view
 * read. The screen shows comments and replies as one flat node list. row finds a text's position
 * in that list, and view reaches into the laid-out holder at that position. Text is entered
 * through whichever dialog opened last, and the outcome is polled both on screen and in the
 * server's lists or recorded submissions.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.api;
import static com.android.zhhr.ui.activity.ComicTestSupport.click;
import static com.android.zhhr.ui.activity.ComicTestSupport.login;
import static com.android.zhhr.ui.activity.ComicTestSupport.openDetail;
import static com.android.zhhr.ui.activity.ComicTestSupport.page;
import static com.android.zhhr.ui.activity.ComicTestSupport.server;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.zhhr.ui.fragment.comicDetail.DetailFragment;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import comment.CommentNode;
import comment.ReplyNode;

/** A comic's comment screen, opened from the detail page, against the comic server stand-in. */
public class ComicFriendDetailActivityTest extends ComicTestSupport {
    /**
     * The seeded comment that has one reply, used to locate the comment under test.
     */
    private static final String TOP = "凶手到底是谁啊，猜了三次都错了。";

    /**
     * Set only by openComments; the helpers below fail on null until it has run.
     */
    private ComicFriendDetailActivity c;

    /**
     * The flat node list mixes comment nodes, reply nodes and other row types such as the expand
     * row.
     */
    private List<BaseNode> rows() {
        return ((BaseNodeAdapter) c.mRecyclerView.getAdapter()).getData();
    }

    /**
     * Returns the first comment or reply whose content matches exactly, or -1; other node types
     * never match.
     */
    private int row(String content) {
        for (int i = 0; i < rows().size(); i++) {
            BaseNode n = rows().get(i);
            if (n instanceof CommentNode && content.equals(((CommentNode) n).getContent())
                    || n instanceof ReplyNode && content.equals(((ReplyNode) n).getContent())) return i;
        }
        return -1;
    }

    /**
     * Needs the row to be laid out; waitFor lays the screen out while polling.
     */
    private View view(int row, int id) {
        return c.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** "查看更多" on the comic's detail page, then the comments loaded. */
    private void openComments() throws Exception {
        ComicDetaiActivity a = openDetail("3");
        click(page(a, DetailFragment.class).tv_see_more);
        // The comment screen is built from the intent the see-more tap started, so it gets the
        // same extras the app passes.
        c = Robolectric.buildActivity(ComicFriendDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(c, () -> row(TOP) >= 0);
    }

    private void send(String text) throws Exception {
        // Assumes the input dialog opened by the last tap is the most recent dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        click(d.findViewById(R.id.tv_send));
    }

    /**
     * Takes the server's first comment, which is the newest one.
     */
    private JsonObject topComment(String auth) throws Exception {
        return api("comments/index?mid=3&" + auth).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void aCommentsRepliesOpenUnderIt() throws Exception {
        openComments();
        assertEquals("夜读者", ((CommentNode) rows().get(row(TOP))).getNickname());
        // The row just below the seeded comment expands its replies; the reply then takes that
        // same position.
        click(view(row(TOP) + 1, R.id.more_layoutOpen));
        waitFor(c, () -> row("我猜是钟楼管理员。") == row(TOP) + 1);
    }

    @Test
    public void aCommentAndAReplyArePostedAndShown() throws Exception {
        String auth = login("demo", "123456");
        openComments();
        // Strips the suffix from the count label, for example turning the label for 3 into the
        // number 3.
        int count = Integer.parseInt(c.tvCommentCount.getText().toString().replace("条评论", ""));
        click(c.findViewById(R.id.tv_add));
        send("雾里的钟声好吓人");
        // A new comment is inserted at the top of the list and becomes the server's first comment.
        waitFor(c, () -> row("雾里的钟声好吓人") == 0);
        assertEquals("雾里的钟声好吓人", topComment(auth).get("text").getAsString());

        click(view(row(TOP), R.id.first_tvReply));
        send("我也猜错了");
        // Waits until a reply node sits directly under the seeded comment and the new reply
        // appears somewhere below it.
        waitFor(c, () -> rows().get(row(TOP) + 1) instanceof ReplyNode && row("我也猜错了") > row(TOP));
        // The new comment pushed the seeded comment to index 1; its reply array keeps the old
        // reply at 0 and the new one at 1.
        JsonObject top = api("comments/index?mid=3&" + auth).getAsJsonArray("list").get(1).getAsJsonObject();
        assertEquals(TOP, top.get("text").getAsString());
        assertEquals("我也猜错了", top.getAsJsonArray("reply").get(1).getAsJsonObject().get("text").getAsString());
        // One comment and one reply were added, so 3 becomes 5 in the count label.
        assertEquals((count + 2) + "条评论", c.tvCommentCount.getText().toString());
        // the new reply has no id at the server yet: a like on it is refused, not sent
        click(view(row("我也猜错了"), R.id.second_rlLike));
        assertEquals("您的评论正在审核中，暂时无法评论和回复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likingACommentReachesTheComicCommentLikes() throws Exception {
        String auth = login("demo", "123456");
        openComments();
        // The like is checked three ways: the request is sent, the server marks the comment liked
        // and the node shows it as liked.
        click(view(row(TOP), R.id.first_rlLike));
        waitFor(c, () -> server.requests().stream().anyMatch(r -> r.contains("/comments/zan?")));
        waitFor(c, () -> {
            try {
                return topComment(auth).get("is_zan").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(((CommentNode) rows().get(row(TOP))).getLiked());
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        login("demo", "123456");
        openComments();
        // The server id of the seeded comment, which the report must carry.
        String id = ((CommentNode) rows().get(row(TOP))).getCommentId().toString();
        // A long press on the comment text opens an action dialog holding the report entry.
        view(row(TOP), R.id.first_tvCommentContent).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvReport));
        // The report form replaces the action dialog as the latest one.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_other)).setText("剧透");
        click(report.findViewById(R.id.tv_submit));
        // The server records the report with this comment's id, a status of 0 and the typed reason
        // at the end.
        waitFor(c, () -> server.submissions().stream().anyMatch(s -> s.contains("mpid=" + id + " status=0") && s.endsWith("msg=剧透")));
    }
}

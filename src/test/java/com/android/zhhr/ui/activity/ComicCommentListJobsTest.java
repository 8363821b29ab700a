/*
 * Drives the comic's comment list screen, its add-comment screen and its single-comment reply
 * screen, each started by intent for comic 3, and checks every visible change against the test
 * server's own comment data. Most of the tests log in as the demo user. They open the list and
 * wait for rows. They then act through the views and poll both the adapter and a direct server
 * query until the two agree. Server reads depend on shareServer having pointed ComicTestSupport at
 * the same server first, and on the stored prefs holding the session from login.
 */
package com.android.zhhr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.util.PrefsStore;

/** A comic's comments as a flat list and one comment's replies, started by intent, against the server stand-in. */
public class ComicCommentListJobsTest extends ServerTestBase {
    /**
     * The seeded comment on comic 3 that has one reply; with nothing added it is the list's first
     * row, and it sinks below newer comments.
     */
    private static final String TOP = "凶手到底是谁啊，猜了三次都错了。";

    /**
     * Must run before any helper that calls ComicTestSupport.api, so that direct queries go to the
     * server this screen talks to.
     */
    @Before
    public void shareServer() {
        ComicTestSupport.server = server;
    }

    /**
     * Reads the list's live adapter data, so the result changes as the screen loads pages or marks
     * likes.
     */
    private static List<CircleFriendListBean.ListBean> rows(ComicFriendListActivity a) {
        return ((CircleFriendAdapter) a.mRecycle.getAdapter()).getDatas();
    }

    /**
     * Returns only after the first page has produced at least one row, so callers never see an
     * empty adapter.
     */
    private ActivityController<ComicFriendListActivity> openList() {
        ActivityController<ComicFriendListActivity> c = open(ComicFriendListActivity.class,
                new Intent().putExtra("comicId", "3"));
        waitFor(() -> !rows(c.get()).isEmpty());
        return c;
    }

    /**
     * The query carries no page parameter, so it finds the text only if the server returns it in
     * its default list; a missing text fails the test rather than returning null.
     */
    private JsonObject comment(String text, String auth) throws Exception {
        for (JsonElement e : ComicTestSupport.api("comments/index?mid=3&" + auth).getAsJsonArray("list"))
            if (text.equals(e.getAsJsonObject().get("text").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no comment " + text);
    }

    /**
     * Built from the stored prefs, so it is only meaningful after login has saved a user id and
     * token.
     */
    private String auth() {
        return "user_id=" + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken();
    }

    @Test
    public void flatListPagesAndALikeReachesTheServer() throws Exception {
        login("demo", "123456");
        // Twelve new comments plus the seed make 13; newest come first, which leaves the seed at
        // index 12.
        for (int i = 0; i < 12; i++) ComicTestSupport.api("comments/add?mid=3&text=c" + i + "&" + auth());
        ComicFriendListActivity a = openList().get();
        assertEquals(13, rows(a).size());
        assertEquals(TOP, rows(a).get(12).getText());
        ((SmartRefreshLayout) a.mRefreshLayout).autoLoadMore();
        // Waits on the outgoing request, not on the rows, because the second page brings nothing
        // and the count stays 13.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("comments/index") && r.contains("page=2")));
        assertEquals(13, rows(a).size());

        // ORing 1080 with EXACTLY forms an exact 1080-pixel spec; without measure and layout the
        // RecyclerView binds no holders and the lookup returns null.
        a.mRecycle.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        a.mRecycle.layout(0, 0, 1080, 1920);
        a.mRecycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan).performClick();
        // The row's text is read so the server poll can find the same comment by its text.
        String liked = rows(a).get(0).getText();
        waitFor(() -> {
            try {
                // The supplier cannot throw checked exceptions, so a failed query is rethrown as
                // an assertion error.
                return comment(liked, auth()).get("is_zan").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, rows(a).get(0).getIs_zan());
    }

    @Test
    public void aCommentWrittenFromTheListReachesTheServer() throws Exception {
        login("demo", "123456");
        ActivityController<ComicFriendListActivity> list = openList();
        // the seed comment shows its reply under it
        list.get().mRecycle.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        list.get().mRecycle.layout(0, 0, 1080, 1920);
        // The nested reply list of the first row, bound only because the list was laid out just
        // above.
        RecyclerView replies = list.get().mRecycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_reply_list);
        assertEquals(1, replies.getAdapter().getItemCount());
        list.get().findViewById(R.id.tv_add).performClick();
        CircleFriendAddActivity add = next(list.get(), CircleFriendAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_content)).setText("钟声那段太吓人");
        add.findViewById(R.id.submit).performClick();
        // Waits for the success toast, which appears only after the server has answered the
        // submit.
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper clock by 1.6 seconds; after that delay the add screen must be
        // finishing on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(add.isFinishing());
        assertEquals("钟声那段太吓人", comment("钟声那段太吓人", auth()).get("text").getAsString());
        // Pausing and resuming the list makes it load again, which brings the new comment in as
        // row 0.
        list.pause().resume();
        waitFor(() -> "钟声那段太吓人".equals(rows(list.get()).get(0).getText()));
    }

    @Test
    public void aCommentsRepliesShowAndAReplyAndALikeAreSent() throws Exception {
        login("demo", "123456");
        ComicFriendListActivity list = openList().get();
        tapRow(list.mRecycle, 0);
        ComicFriendReplyActivity r = next(list, ComicFriendReplyActivity.class);
        // The reply screen is ready when it shows the parent's text and holds exactly its one
        // seeded reply.
        waitFor(() -> TOP.contentEquals(r.et_pinglun.getText())
                && ((CircleFriendAdapter) r.mRecycle.getAdapter()).getDatas().size() == 1);
        assertEquals("我猜是钟楼管理员。", ((CircleFriendAdapter) r.mRecycle.getAdapter()).getDatas().get(0).getText());

        r.tv_add.setText("我猜是雾里的人");
        r.btn_submit.performClick();
        waitFor(() -> ((CircleFriendAdapter) r.mRecycle.getAdapter()).getDatas().size() == 2);
        // A sent reply is appended after the existing one, at index 1, both on screen and in the
        // server's reply array.
        assertEquals("我猜是雾里的人", ((CircleFriendAdapter) r.mRecycle.getAdapter()).getDatas().get(1).getText());
        assertEquals("我猜是雾里的人", comment(TOP, auth()).getAsJsonArray("reply").get(1).getAsJsonObject().get("text").getAsString());

        r.tv_zan.performClick();
        // Tapping the count text likes the comment; the wait ends once the icon has a drawable and
        // the count reads 1.
        waitFor(() -> r.iv_zan.getDrawable() != null && "1".contentEquals(r.tv_zan.getText()));
        assertEquals(1, comment(TOP, auth()).get("is_zan").getAsInt());
    }
}

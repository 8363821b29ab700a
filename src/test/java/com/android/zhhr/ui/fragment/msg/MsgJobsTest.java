/*
 * Drives the message screen through Robolectric against a ComicServer obtained from StartSteps,
 * with demo logged in and two replies from reader2 waiting on demo's comment on comic 1. setUp
 * empties the local database, logs both users in and posts the replies through the server API.
 * Each test then opens MsgActivity, either from the Mine tab or directly through openMsg, and
 * waits for page 0 to hold 2 reply rows and page 1 to hold 3 notice rows. Results are checked
 * twice: in the views, and by asking the server again through call as demo.
 */
package com.android.zhhr.ui.fragment.msg;

import static com.android.zhhr.StartSteps.idle;
import static com.android.zhhr.StartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;
import com.android.zhhr.db.helper.DaoHelper;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.ui.activity.ProtocoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import comicserver.ComicServer;

/**
 * MsgActivity's two pages against the server stand-in, logged in as demo:
 * reader2 has replied twice to demo's comment on comic 1; the server has 3 notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {
    /**
     * Assigned in each setUp and stopped in each tearDown.
     */
    private ComicServer server;
    /**
     * demo's login answer: its uid picks demo's comment in setUp, and it is passed as the caller
     * of every server check.
     */
    private JsonObject demo;
    /**
     * Set by a test or by openMsg before the list, row and nextStarted helpers run, since all of
     * them read it.
     */
    private MsgActivity msg;

    @Before
    public void setUp() {
        server = StartSteps.server();
        // Empties the local database so read-notice records left by an earlier test can't change
        // the badges or the listReadMsgs counts checked later.
        new DaoHelper<>(RuntimeEnvironment.getApplication()).deleteAll();
        // reader2 logs in through a plain API call with no caller; its answer then authorises the
        // two replies below.
        JsonObject reader2 = call("login/index?name=reader2&pass=654321", null);
        demo = StartSteps.login(server, "demo", "123456");
        // Scans the first page of comic 1's comments for one with demo's uid; if several match,
        // the last wins, and if none matches, cid stays null and the replies are sent with
        // cid=null.
        String cid = null;
        for (JsonElement c : call("comments/index?mid=1&page=1&size=12", demo).getAsJsonArray("list")) {
            if (c.getAsJsonObject().get("uid").getAsString().equals(demo.get("uid").getAsString())) {
                cid = c.getAsJsonObject().get("id").getAsString();
            }
        }
        // These two replies are what give demo the 2 unread interactions that page 0 and
        // tv_hudong_num show.
        call("comments/add?mid=1&cid=" + cid + "&text=%E5%90%8C%E6%84%9F", reader2);
        call("comments/add?mid=1&cid=" + cid + "&text=%E5%A5%BD%E7%9C%8B", reader2);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("comic.api.base");
    }

    @Test
    public void bothPagesListTheServersMessagesWithBadges() {
        // Follows the user's path, Mine tab then the icon that starts MsgActivity; the started
        // intent is checked and then used to build the activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mine).performClick();
        idle(10);
        main.findViewById(R.id.iv_kaquan).performClick();
        Intent toMsg = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), toMsg.getComponent().getClassName());
        msg = Robolectric.buildActivity(MsgActivity.class, toMsg).setup().get();
        // The lists fill asynchronously, so waitFor polls until page 0 holds the 2 replies and
        // page 1 the 3 notices.
        waitFor("both pages", () -> list(0).getAdapter().getItemCount() == 2 && list(1).getAdapter().getItemCount() == 3);
        waitFor("badges", () -> msg.tv_msg_num.getVisibility() == View.VISIBLE);
        assertEquals("2", msg.tv_hudong_num.getText().toString());
        assertEquals("3", msg.tv_msg_num.getText().toString());
        // Compared as sets because the order of the two replies in the list is not fixed by this
        // test.
        assertEquals(Set.of("同感", "好看"), Set.of(text(row(0, 0), R.id.tv_content), text(row(0, 1), R.id.tv_content)));
        assertEquals("五一活动", text(row(1, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(0, 0).findViewById(R.id.view_dot).getVisibility());
    }

    @Test
    public void oneReadOpensItsComicAndOneDeleted() {
        openMsg();
        String read = text(row(0, 0), R.id.tv_content);
        // Clicking a reply marks it read and opens its comic: the badge drops from 2 to 1, the
        // row's dot becomes invisible and the server's unread count nums falls to 1.
        row(0, 0).performClick();
        waitFor("read one", () -> "1".equals(msg.tv_hudong_num.getText().toString()));
        Intent detail = nextStarted();
        assertEquals("1", detail.getStringExtra("comic_id"));
        // The expected title is taken from the server's comic/info answer for comic 1 rather than
        // written as a literal.
        assertEquals(call("comic/info?id=1", demo).getAsJsonObject("comic").get("name").getAsString(), detail.getStringExtra("comic_title"));
        assertEquals(View.INVISIBLE, row(0, 0).findViewById(R.id.view_dot).getVisibility());
        assertEquals(1, comments().get("nums").getAsInt());

        // A long click opens a confirm dialog; tv_ok in the latest dialog confirms the delete.
        row(0, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("deleted one", () -> list(0).getAdapter().getItemCount() == 1);
        // The row left at position 0 must be the other reply, so its text differs from the one
        // read.
        assertNotEquals(read, text(row(0, 0), R.id.tv_content));
        assertEquals(1, comments().getAsJsonArray("list").size());
        // The badge stays at 1 because the reply deleted was the one already read.
        assertEquals("1", msg.tv_hudong_num.getText().toString());
    }

    @Test
    public void allReadThenAllDeleted() {
        openMsg();
        // tv_clear on the reply page marks every reply read, which hides the badge and brings nums
        // on the server to 0.
        msg.findViewById(R.id.tv_clear).performClick();
        waitFor("all read", () -> msg.tv_hudong_num.getVisibility() == View.GONE);
        assertEquals(0, comments().get("nums").getAsInt());
        assertEquals(View.INVISIBLE, row(0, 1).findViewById(R.id.view_dot).getVisibility());

        idle(10);
        msg.findViewById(R.id.tv_delete_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("all deleted", () -> list(0).getAdapter().getItemCount() == 0);
        // With no rows left, the reply fragment shows its empty view.
        assertEquals(View.VISIBLE, msg.fragments.get(0).getView().findViewById(R.id.rl_empty_view).getVisibility());
        assertEquals(0, comments().getAsJsonArray("list").size());

        // the notices page: "mark all read" is kept in the local database
        idle(10);
        // Switches to the notices page; here the check is the hidden badge plus all 3 notices
        // recorded in listReadMsgs.
        msg.findViewById(R.id.tv_msg).performClick();
        idle(10);
        msg.findViewById(R.id.tv_clear).performClick();
        waitFor("notices read", () -> msg.tv_msg_num.getVisibility() == View.GONE
                && new DaoHelper<>(msg).listReadMsgs().size() == 3);
    }

    @Test
    public void aNoticeOpensInFullAndTheHomeDotGoesDown() {
        openMsg();
        // Opening the first notice starts ProtocoActivity with type noReadMsg and that notice's
        // id, and the notices badge drops from 3 to 2.
        row(1, 0).performClick();
        Intent open = nextStarted();
        assertEquals("noReadMsg", open.getStringExtra("protoco_type"));
        assertEquals("2", open.getStringExtra("no_read_msg_id"));
        waitFor("badge", () -> "2".equals(msg.tv_msg_num.getText().toString()));

        // The notice body is loaded into a WebView, so the check reads the last data the shadow
        // saw loaded.
        ProtocoActivity notice = Robolectric.buildActivity(ProtocoActivity.class, open).setup().get();
        WebView web = notice.findViewById(R.id.tv_content);
        waitFor("notice text", () -> shadowOf(web).getLastLoadData() != null);
        assertEquals("<p>五一期间每日签到经验翻倍。</p>", shadowOf(web).getLastLoadData().data);

        // Opening the notice stores one read record; a new MainActivity then counts 3 − 1 = 2
        // unread notices and shows its dot.
        waitFor("stored", () -> new DaoHelper<>(msg).listReadMsgs().size() == 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home dot", () -> main.mNoReadNo == 2);
        assertEquals(View.VISIBLE, main.mViewRead.getVisibility());
    }

    /**
     * Starts MsgActivity directly, without MainActivity, and waits for both lists and both badges,
     * so each caller starts from 2 replies, 3 notices and visible badges.
     */
    private void openMsg() {
        msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitFor("both pages", () -> list(0).getAdapter().getItemCount() == 2 && list(1).getAdapter().getItemCount() == 3
                && msg.tv_msg_num.getVisibility() == View.VISIBLE && msg.tv_hudong_num.getVisibility() == View.VISIBLE);
    }

    private JsonObject comments() {
        return call("comments/comment_message?page=1&size=12", demo);
    }

    private Intent nextStarted() {
        // Waits until an activity start is queued, then takes it: peek leaves it in the queue,
        // getNextStartedActivity removes it.
        waitFor("next screen", () -> shadowOf(msg).peekNextStartedActivity() != null);
        return shadowOf(msg).getNextStartedActivity();
    }

    private RecyclerView list(int page) {
        // Page 0 is the replies fragment and page 1 the notices fragment, as indices into
        // msg.fragments.
        return msg.fragments.get(page).getView().findViewById(R.id.rv_msg);
    }

    private View row(int page, int pos) {
        return StartSteps.row(list(page), pos);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject call(String pathAndQuery, JsonObject as) {
        return StartSteps.api(server, pathAndQuery, as);
    }
}

/*
 * Drives the square screens under Robolectric against a ComicServer that is started before each
 * test and stopped after it, and checks both what the screens show and which requests and
 * submissions reach the server. Each test builds its own screens through the private steps at the
 * bottom. square() starts MainActivity and finds the square fragment, openTab() taps a category
 * and waits for its FragmentContent page, and next()/start() follow a started intent into a newly
 * built activity. Server data is set up and read back through call(), which sends the session kept
 * by login(), so login must come first in any test that acts as a user. Every picker is built as a
 * separate activity, so its result is handed back to the opener with receiveResult.
 */
package com.android.zhhr.ui.fragment;

import static com.android.zhhr.StartSteps.idle;
import static com.android.zhhr.StartSteps.row;
import static com.android.zhhr.StartSteps.tap;
import static com.android.zhhr.StartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.activity.CircleFriendAddActivity;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.CircleFriendReplyActivity;
import com.android.zhhr.ui.activity.CircleFriendSelectComicActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.ShudanSelectActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.wight.pagerslidingtab.FragmentContent;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsStore;
import comicserver.ComicServer;
import comment.ReplyNode;

/**
 * The square against the comic server stand-in: categories as tabs, posts newest and
 * hottest, likes and reports in the list, writing a post with a comic or a book list, a post's detail with its
 * comments, commenting, replying, liking and reporting there, and a comment's replies screen.
 * Seed: posts 1 (demo, 漫画推荐, comic 3), 2 (reader2, 书单分享, book list 1), 3 (official, 闲聊);
 * post 1 has comment 3 (reader2) with reply 2 (demo).
 */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {
    /**
     * Replaced in startServer before every test, so no test sees another test's server object.
     */
    private ComicServer server;
    /**
     * Stays null until login() runs. call() passes it as it is, so requests made before login
     * carry no session.
     */
    private JsonObject session;

    @Before
    public void startServer() {
        server = StartSteps.server();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property after the stop means no later test class picks up this test's
        // server address through comic.api.base.
        System.clearProperty("comic.api.base");
    }

    @Test
    public void categoriesAreTabsEachShowingItsPosts() {
        GuangchangFragment square = square();
        // texts() walks the whole tab strip depth-first and collects every TextView, so this list
        // is in tab order and holds nothing besides the three titles.
        assertEquals(List.of("漫画推荐", "书单分享", "闲聊"), texts(square.tabs));
        String[] posts = {"强推《雾城疑案》，第2话钟楼那段太绝了！", "整理了一个悬疑书单，欢迎收藏。", "大家最近在追什么？评论区聊聊～"};
        // Tab i is paired with posts[i]: each category must show exactly its one seeded post.
        for (int i = 0; i < 3; i++) {
            assertEquals(List.of(posts[i]), posts(openTab(square, i)));
        }
        // the book-list category asks for book-list posts, and shows the list's card
        FragmentContent lists = openTab(square, 1);
        // The match is on substrings of any logged request, so one request carrying cid=2 and
        // type=1 for square/data is enough.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("square/data") && r.contains("cid=2") && r.contains("type=1")));
        // In a book-list post's row, tv_name_item holds the list's name.
        assertEquals("熬夜也要看完的悬疑", text(post(lists, 0), R.id.tv_name_item));
    }

    @Test
    public void postsComeNewestOrHottestAndLoadMoreStopsAtTheLastPage() {
        login("reader2", "654321");
        // The post is created straight through the API as reader2 in category 1, so it exists
        // before the list is loaded and is the newest post there.
        call("square/add_posts", "cid=1&type=0&mid=&text=" + enc("新帖子"));
        FragmentContent page = openTab(square(), 0);
        // The newest sort puts the new post ahead of post 1.
        assertEquals(List.of("新帖子", "强推《雾城疑案》，第2话钟楼那段太绝了！"), posts(page));
        tap(page.tv_hot);
        // Three conditions are needed: the hits request was sent, the refresh has settled, and the
        // first row has changed. Until the response arrives, the list still shows the old order.
        waitFor("the hottest posts", () -> server.requests().stream().anyMatch(r -> r.contains("sort=hits"))
                && StartSteps.atRest(page.mRefreshLayout) && posts(page).get(0).startsWith("强推"));
        assertEquals(List.of("强推《雾城疑案》，第2话钟楼那段太绝了！", "新帖子"), posts(page));
        // two posts are less than a page: nothing more to load
        assertFalse(((SmartRefreshLayout) page.mRefreshLayout).autoLoadMore());
        // Idling for 500 ms gives a load-more request time to go out before the log is checked for
        // page=2.
        idle(500);
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("square/data") && r.contains("page=2")));
    }

    @Test
    public void likingAPostInTheListReachesTheServer() {
        login("reader2", "654321");
        FragmentContent page = openTab(square(), 0);
        tap(post(page, 0).findViewById(R.id.iv_zan));
        // The wait asks for exactly 1 like on the server, so post 1 must start this test with no
        // likes.
        waitFor("the like", () -> call("square/info", "id=1").getAsJsonObject("info").get("zan").getAsInt() == 1);
        // tv_zan in the row shows the new count once the like is accepted.
        assertEquals("1", text(post(page, 0), R.id.tv_zan));
    }

    @Test
    public void reportingAPostSendsTheServersReason() {
        login("reader2", "654321");
        FragmentContent page = openTab(square(), 0);
        // The reason sheet builds its chips from PrefsStore's list, so the long-press has to wait
        // until that list is filled.
        waitFor("the report reasons from the home page", () -> PrefsStore.getReportReasonList() != null);
        // A long-press opens the delete/report sheet that report() then works on.
        post(page, 0).performLongClick();
        report("广告骚扰");
        // A post report is logged with the post's id as mpid and status=2. The comment report
        // further down uses status=3 with the comment's id.
        waitFor("the report", () -> server.submissions().stream().anyMatch(s -> s.contains("mpid=1 status=2") && s.endsWith("msg=广告骚扰")));
    }

    @Test
    public void aPostWrittenWithAComicShowsInTheList() {
        login("demo", "123456");
        // Reading comic 3 puts it in demo's reading history, which the picker lists.
        read("3");
        FragmentContent page = openTab(square(), 0);
        tap(page.getView().findViewById(R.id.tv_add));
        CircleFriendAddActivity add = next(page.getActivity(), CircleFriendAddActivity.class);
        tap(add.rlAddComic);
        // The add screen's pick intent is kept so that the same request can be answered with
        // receiveResult below.
        Intent pick = shadowOf(add).getNextStartedActivity();
        CircleFriendSelectComicActivity select = start(CircleFriendSelectComicActivity.class, pick);
        // The picker's rows come from the reading history and load asynchronously, so the test
        // waits for the single comic read above.
        waitFor("my reading history", () -> select.mRecycleView.getAdapter().getItemCount() == 1);
        tap(row(select.mRecycleView, 0));
        tap(select.findViewById(R.id.tv_submit));
        // The result code and data set by the picker's submit are delivered to the add screen as
        // the answer to its pick intent.
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The chosen comic shows as the first row of the add screen's own comic list.
        assertEquals("雾城疑案", text(row(add.mRecycleView, 0), R.id.tv_name_item));
        add.tv_content.setText("再推一次");
        tap(add.submit);
        // The add screen finishes itself only after a successful send.
        waitFor("the post to be sent", add::isFinishing);
        // tv_time switches the page to the newest sort, which reloads the list so that the new
        // post appears first.
        tap(page.tv_time);
        waitFor("the new post in the list", () -> StartSteps.atRest(page.mRefreshLayout) && posts(page).get(0).equals("再推一次"));
        // rv_comment inside a post row lists the comics attached to that post.
        RecyclerView comics = post(page, 0).findViewById(R.id.rv_comment);
        assertEquals("雾城疑案", text(row(comics, 0), R.id.tv_name_item));
    }

    @Test
    public void aPostSharingABookListShowsTheList() {
        login("demo", "123456");
        // Tab 1 is the book-list category, so rlAddComic there starts the book-list picker instead
        // of the comic picker.
        FragmentContent page = openTab(square(), 1);
        tap(page.getView().findViewById(R.id.tv_add));
        CircleFriendAddActivity add = next(page.getActivity(), CircleFriendAddActivity.class);
        tap(add.rlAddComic);
        Intent pick = shadowOf(add).getNextStartedActivity();
        ShudanSelectActivity lists = start(ShudanSelectActivity.class, pick);
        waitFor("my book lists", () -> lists.mRecycleView.getAdapter().getItemCount() == 1);
        // Tapping a list row alone sets the picker's result; unlike the comic picker, no submit
        // tap is needed.
        tap(row(lists.mRecycleView, 0));
        shadowOf(add).receiveResult(pick, shadowOf(lists).getResultCode(), shadowOf(lists).getResultIntent());
        // A chosen book list is shown in tv_name_item on the add screen, not as a row.
        assertEquals("下饭漫画", add.tv_name_item.getText().toString());
        add.tv_content.setText("饭点必看");
        tap(add.submit);
        waitFor("the post to be sent", add::isFinishing);
        tap(page.tv_time);
        waitFor("the new post in the list", () -> StartSteps.atRest(page.mRefreshLayout) && posts(page).get(0).equals("饭点必看"));
        assertEquals("下饭漫画", text(post(page, 0), R.id.tv_name_item));
    }

    @Test
    public void aFailedPostLetsTheUserSendAgain() {
        login("demo", "123456");
        // The add screen is started directly with the extras the square page would pass: category
        // 1, its title, share type 0 and reply type 1.
        CircleFriendAddActivity add = start(CircleFriendAddActivity.class, new Intent()
                .putExtra("typeId", "1").putExtra("title", "漫画推荐").putExtra("shareType", 0).putExtra("mReplyType", 1));
        // The text is only spaces, so the server is expected to refuse the post.
        add.tv_content.setText("   ");
        // performClick is used so that the button's state can be read right after the click,
        // before the looper runs the request.
        add.submit.performClick();
        // The button is disabled as soon as the send starts.
        assertFalse(add.submit.isEnabled());
        // The server's refusal enables the button again, and the screen stays open for another
        // try.
        waitFor("the server's refusal", () -> add.submit.isEnabled());
        assertFalse(add.isFinishing());
    }

    @Test
    public void thePickerTakesAtMostThreeComics() {
        login("demo", "123456");
        // Four comics are read, one more than the picker accepts.
        for (String comic : new String[]{"1", "2", "3", "4"}) {
            read(comic);
        }
        CircleFriendSelectComicActivity select = start(CircleFriendSelectComicActivity.class, new Intent().putExtra("type", 0));
        waitFor("my reading history", () -> select.mRecycleView.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            tap(row(select.mRecycleView, i));
        }
        // After all four rows are tapped, the count still reads 3, so the fourth tap was not
        // taken.
        assertEquals("已选3个", select.tvSelectNum.getText().toString());
    }

    @Test
    public void aPostOpensWithItsComicsAndComments() {
        CircleFriendDetailActivity detail = openPost();
        // The detail screen shows the post's text in et_pinglun.
        assertEquals("强推《雾城疑案》，第2话钟楼那段太绝了！", detail.et_pinglun.getText().toString());
        assertEquals("漫友小明", detail.tv_nickname.getText().toString());
        assertEquals("雾城疑案", text(row(detail.rv_comment, 0), R.id.tv_name_item));
        // The count reflects post 1's single seeded comment (comment 3).
        assertEquals("1条评论", detail.tvCommentCount.getText().toString());
        assertEquals("同意，钟楼那段反转很精彩。", text(row(detail.mRecyclerView, 0), R.id.first_tvCommentContent));
    }

    @Test
    public void aCommentWithASharedComicReachesThePost() {
        login("demo", "123456");
        // Comic 6 is read so that the comment picker has exactly one comic to offer.
        read("6");
        CircleFriendDetailActivity detail = openPost();
        // tv_add opens the comment input dialog, which then becomes the latest dialog.
        tap(detail.findViewById(R.id.tv_add));
        Dialog input = ShadowDialog.getLatestDialog();
        // ll_share in the input dialog starts the comic picker from the detail screen.
        tap(input.findViewById(R.id.ll_share));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        CircleFriendSelectComicActivity select = start(CircleFriendSelectComicActivity.class, pick);
        waitFor("my reading history", () -> select.mRecycleView.getAdapter().getItemCount() == 1);
        tap(row(select.mRecycleView, 0));
        tap(select.findViewById(R.id.tv_submit));
        // The picked comic is returned to the detail screen while the input dialog is still open,
        // so the send below carries it.
        shadowOf(detail).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        send(input, "一起看");
        // The count goes from 1 to 2: seeded comment 3 plus the new one.
        waitFor("the comment", () -> comments(1).size() == 2);
        // The server lists the newest comment first, so index 0 is the one just sent.
        JsonObject comment = comments(1).get(0).getAsJsonObject();
        assertEquals("一起看", comment.get("text").getAsString());
        // The comment's lists array holds the shared comic, which is comic 6.
        assertEquals("6", comment.getAsJsonArray("lists").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aReplyToACommentReachesThePost() {
        login("demo", "123456");
        CircleFriendDetailActivity detail = openPost();
        // first_tvReply on comment 3's row opens the input dialog for a reply to that comment.
        tap(row(detail.mRecyclerView, 0).findViewById(R.id.first_tvReply));
        send(ShadowDialog.getLatestDialog(), "确实");
        // Comment 3 starts with reply 2, so a count of 2 means the new reply arrived.
        waitFor("the reply", () -> call("square/reply", "pid=1&cid=3").getAsJsonArray("list").size() == 2);
        // Replies are listed oldest first, so the new one is at index 1.
        assertEquals("确实", call("square/reply", "pid=1&cid=3").getAsJsonArray("list").get(1).getAsJsonObject().get("text").getAsString());
        // the new reply has no id at the server yet: a like on it is refused, not sent
        List<BaseNode> shown = ((BaseNodeAdapter) detail.mRecyclerView.getAdapter()).getData();
        int mine = -1;
        // The last ReplyNode with the sent text wins. If none is found, mine stays -1 and the row
        // lookup below fails.
        for (int i = 0; i < shown.size(); i++) if (shown.get(i) instanceof ReplyNode && "确实".equals(((ReplyNode) shown.get(i)).getContent())) mine = i;
        tap(row(detail.mRecyclerView, mine).findViewById(R.id.second_rlLike));
        // A short idle lets any like request go out before the log is checked.
        idle(10);
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("square/posts_comment_zan")));
    }

    @Test
    public void likesOnThePostAndOnACommentReachTheServer() {
        login("demo", "123456");
        CircleFriendDetailActivity detail = openPost();
        // tv_zan on the detail screen likes the post itself.
        tap(detail.tv_zan);
        waitFor("the post's like", () -> call("square/info", "id=1").getAsJsonObject("info").get("zan").getAsInt() == 1);
        // the like reloads the post, then its comments
        waitFor("the comments again", () -> server.requests().stream().filter(r -> r.contains("square/posts_comment?facility")).count() >= 2
                && hasComment(detail) && StartSteps.atRest(detail.mRefreshLayout));
        tap(row(detail.mRecyclerView, 0).findViewById(R.id.first_rlLike));
        // The comment's like is read back from the server as comment 3's zan count.
        waitFor("the comment's like", () -> comments(1).get(0).getAsJsonObject().get("zan").getAsInt() == 1);
    }

    @Test
    public void aCommentIsReportedWithAReasonAndThePostsSheetDeletesNothing() {
        login("demo", "123456");
        CircleFriendDetailActivity detail = openPost();
        waitFor("the report reasons from the home page", () -> PrefsStore.getReportReasonList() != null);
        // A long-press on the comment's text opens the same delete/report sheet as on a post.
        row(detail.mRecyclerView, 0).findViewById(R.id.first_tvCommentContent).performLongClick();
        report("人身攻击");
        // mpid=3 is comment 3, and status=3 marks a comment report, against status=2 for a post.
        waitFor("the report", () -> server.submissions().stream().anyMatch(s -> s.contains("mpid=3 status=3") && s.endsWith("msg=人身攻击")));
        // the post's own sheet: "delete" leaves the comments as they are
        tap(detail.findViewById(R.id.tv_report));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete));
        // This idle gives a delete time to take effect before the first comment is checked.
        idle(100);
        assertEquals("同意，钟楼那段反转很精彩。", text(row(detail.mRecyclerView, 0), R.id.first_tvCommentContent));
    }

    @Test
    public void aCommentsRepliesScreenShowsRepliesAndSendsOne() {
        login("reader2", "654321");
        // The replies screen is opened directly: comicId names post 1 and replyId names comment 3.
        CircleFriendReplyActivity replies = start(CircleFriendReplyActivity.class, new Intent()
                .putExtra("comicId", "1").putExtra("replyId", "3"));
        // Comment 3's seeded reply 2 makes one row.
        waitFor("the comment and its replies", () -> replies.mRecycle.getAdapter().getItemCount() == 1);
        // The screen shows the comment being replied to in et_pinglun.
        assertEquals("同意，钟楼那段反转很精彩。", replies.et_pinglun.getText().toString());
        assertEquals("对吧！", text(row(replies.mRecycle, 0), R.id.tv_content));
        // On this screen tv_add is the input field, and btn_submit sends what it holds.
        replies.tv_add.setText("是吧");
        tap(replies.btn_submit);
        waitFor("the new reply in the list", () -> replies.mRecycle.getAdapter().getItemCount() == 2);
        assertEquals("是吧", text(row(replies.mRecycle, 1), R.id.tv_content));
        // tv_zan here likes comment 3, which is why the check reads the comment's zan and not the
        // post's.
        tap(replies.tv_zan);
        waitFor("the comment's like", () -> comments(1).get(0).getAsJsonObject().get("zan").getAsInt() == 1);
    }

    // ---------------------------------------------------------------- steps

    /** The app from its start, on the square tab, with its categories loaded. */
    private GuangchangFragment square() {
        // setup() runs the activity through create, start and resume, so its fragments exist
        // before the tab tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_guangchang is the bottom tab that shows the square fragment.
        tap(main.findViewById(R.id.rl_guangchang));
        GuangchangFragment square = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuangchangFragment) {
                square = (GuangchangFragment) f;
            }
        }
        // The copy is effectively final, so the lambda below can capture it.
        GuangchangFragment found = square;
        // The pager gets its adapter only once the categories have arrived.
        waitFor("the square's categories", () -> found.pager.getAdapter() != null);
        return found;
    }

    /** Taps category tab i and waits for its posts. */
    private FragmentContent openTab(GuangchangFragment square, int i) {
        // The tab strip's first child is the container of the tab views, so its child i is tab i.
        tap(((ViewGroup) square.tabs.getChildAt(0)).getChildAt(i));
        // The pager's title for page i is the same string the page fragment carries as its "title"
        // argument, and it is used to pick the right child fragment.
        String title = square.pager.getAdapter().getPageTitle(i).toString();
        // A one-element array lets the wait lambda hand the found page back.
        FragmentContent[] page = new FragmentContent[1];
        waitFor("the posts of " + title, () -> {
            for (Fragment f : square.getChildFragmentManager().getFragments()) {
                if (f instanceof FragmentContent && title.equals(f.getArguments().getString("title"))) {
                    page[0] = (FragmentContent) f;
                }
            }
            // The page counts as ready once it exists, shows at least one post, and its refresh
            // layout is at rest.
            return page[0] != null && !posts(page[0]).isEmpty() && StartSteps.atRest(page[0].mRefreshLayout);
        });
        return page[0];
    }

    /** Post 1, opened from the first category's list. */
    private CircleFriendDetailActivity openPost() {
        FragmentContent page = openTab(square(), 0);
        // Tapping a post row starts the detail activity, which next() then builds from the started
        // intent.
        tap(post(page, 0));
        CircleFriendDetailActivity detail = next(page.getActivity(), CircleFriendDetailActivity.class);
        // et_pinglun is filled once the post has loaded, and hasComment checks that the comment
        // list has arrived.
        waitFor("the post and its comments", () -> detail.et_pinglun.getText().length() > 0
                && hasComment(detail) && StartSteps.atRest(detail.mRefreshLayout));
        return detail;
    }

    /** On the open delete/report sheet: report, pick the reason, submit. */
    private void report(String reason) {
        // tvReport on the sheet opens the reasons dialog, which becomes the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvReport));
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView chips = reasons.findViewById(R.id.id_top_flowlayout);
        // Each chip whose text equals the reason is tapped. If none matches, nothing is selected
        // before submit.
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            if (text(row(chips, i), R.id.tv_text).equals(reason)) {
                tap(row(chips, i));
            }
        }
        tap(reasons.findViewById(R.id.tv_submit));
    }

    private void send(Dialog input, String text) {
        ((TextView) input.findViewById(R.id.et_input)).setText(text);
        tap(input.findViewById(R.id.tv_send));
    }

    private JsonArray comments(int post) {
        // This reads the first page of up to 12 comments of the post. The "list" array comes
        // newest first.
        return call("square/posts_comment", "pid=" + post + "&type=0&page=1&size=12").getAsJsonArray("list");
    }

    /** Logs in at the server and keeps the session as the app's login does. */
    private void login(String name, String pass) {
        session = StartSteps.login(server, name, pass);
    }

    /** Reads a comic's first chapter, so it is in the reading history the comic picker lists. */
    private void read(String comic) {
        // The first chapter's id comes from the comic's chapter list, and read/add records a
        // reading of that chapter under this session's user.
        String chapter = call("comic/chapter", "id=" + comic).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        call("read/add", "id=" + comic + "&zid=" + chapter);
    }

    private JsonObject call(String endpoint, String query) {
        // The endpoint and the query are joined with "?", and the session is sent as it is,
        // possibly null.
        return StartSteps.api(server, endpoint + "?" + query, session);
    }

    private static String enc(String s) {
        // UTF-8 is always supported, so the catch only turns the checked exception into a test
        // failure.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The activity is built from the given intent and taken through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This throws if the activity started nothing, because the intent is then null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong target fail here, before the wrong screen is
        // built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The first row is a comment (the list's "no comments" view also counts as a row). */
    private static boolean hasComment(CircleFriendDetailActivity detail) {
        return detail.mRecyclerView.getAdapter().getItemCount() > 0
                && row(detail.mRecyclerView, 0).findViewById(R.id.first_tvCommentContent) != null;
    }

    /** The texts of the posts a square page shows (its ad rows aside). */
    private static List<String> posts(FragmentContent page) {
        List<String> out = new ArrayList<>();
        // Adapter data index i is also the RecyclerView position, so row(page.mRecycle, i) is the
        // row for data item i.
        List<CircleFriendListBean.ListBean> rows = ((CircleFriendAdapter) page.mRecycle.getAdapter()).getDatas();
        for (int i = 0; i < rows.size(); i++) {
            // Only rows with adsType 0 are posts; other rows are skipped.
            if (rows.get(i).getAdsType() == 0) {
                out.add(text(row(page.mRecycle, i), R.id.tv_content));
            }
        }
        return out;
    }

    /** The row of post k of a square page. */
    private static View post(FragmentContent page, int k) {
        List<CircleFriendListBean.ListBean> rows = ((CircleFriendAdapter) page.mRecycle.getAdapter()).getDatas();
        for (int i = 0; i < rows.size(); i++) {
            // k counts down past each post row. For k=1 the first post fails the test (1==0) and
            // leaves k at 0, so the second post matches.
            if (rows.get(i).getAdsType() == 0 && k-- == 0) {
                return row(page.mRecycle, i);
            }
        }
        throw new AssertionError("no post " + k);
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row; a missing id throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first in child order. Views that are neither TextViews nor groups add
        // nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

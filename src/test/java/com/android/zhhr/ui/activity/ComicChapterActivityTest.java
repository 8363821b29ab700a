/*
 * Exercises the reader ComicChapterActivity against the comic server: pages decoded and shown, a
 * session ended elsewhere, a refused chapter, the saved read position, switching chapters, reading
 * modes, taps and a pinch, night mode, collecting, error reports and danmu. setUp resets Hawk and
 * the reader's database, then logs demo in through ComicTestSupport.login and keeps the query
 * string it returns for direct API checks. Tests build the reader with chapter extras, open waits
 * until the first chapter's pages are listed, and the helpers click, type into the reader's
 * dialogs and tap at fractions of a view, each running the main looper afterwards so debounced
 * listeners and the single-tap wait settle before the next step.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.api;
import static com.android.zhhr.ui.activity.ComicTestSupport.login;
import static com.android.zhhr.ui.activity.ComicTestSupport.server;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.StartSteps;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.db.helper.DaoHelper;
import com.android.zhhr.ui.adapter.ChapterRecycleAdapter;
import com.android.zhhr.wight.biliDanmuku.DanmakuGlobal;
import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.util.PrefsStore;
import master.flame.danmaku.danmaku.model.android.b_2;
import model.DanmakuItem;

/** The reader against the comic server stand-in: comic 1, chapters 101-105, page ids chapter*100+n. */
public class ComicChapterActivityTest extends ComicTestSupport {
    /**
     * The query string login returns, appended after the ? of cases/index to list demo's shelf.
     */
    private String auth;

    @Before
    public void setUp() throws Exception {
        // Hawk is built again on each test's new Application; the night-mode test reads its model
        // key.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        new DaoHelper<>(RuntimeEnvironment.getApplication()).deleteAll(); // the database outlives a test (DaoSessionManager keeps its first helper)
        auth = login("demo", "123456");
    }

    /** Starts a chapter of comic 1 with Navigator.startComicChapter's extras. */
    private static ActivityController<ComicChapterActivity> start(int index, int chapterId, String name) {
        // Only id and name are set; id 1 is the comic whose chapters the server holds.
        ComicDetailBean.ComicBean comic = new ComicDetailBean.ComicBean();
        comic.setId("1");
        comic.setName("星海漫游");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicChapterActivity.class)
                .putExtra("comic_chapter", index).putExtra("comic", comic).putExtra("comic_chapter_id", chapterId).putExtra("comic_chapter_name", name);
        return Robolectric.buildActivity(ComicChapterActivity.class, intent).setup();
    }

    /** Opens chapter 101 and waits for its pages. */
    private static ActivityController<ComicChapterActivity> open() throws Exception {
        ActivityController<ComicChapterActivity> c = start(0, 101, "第1话 启航");
        ComicChapterActivity a = c.get();
        // Also ends when the reader finishes, so a reader closed by a session error returns
        // instead of timing out; the caller checks which happened.
        waitFor(a, () -> a.isFinishing() || a.mRLloading.getVisibility() == View.GONE && a.mIndex.list.getAdapter().getItemCount() > 0);
        return c;
    }

    private static List<ComicChaptersBean> pages(ComicChapterActivity a) {
        // The adapter's own list, so a test sees each decoded page with its URL and page id.
        return ((ChapterRecycleAdapter) a.mRecycleView.getAdapter()).getDatas();
    }

    /** Clicks, then runs the main looper: the bindings' debounced listeners take no click until it has run. */
    private static void click(ComicChapterActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the reader's one-field dialog and presses its send button. */
    private static void send(String text) {
        // Feedback and danmu both show an AlertDialog whose one field has android.R.id.edit.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(android.R.id.edit)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void pagesDecodedFromThePiclistAreShown() throws Exception {
        ComicChapterActivity a = open().get();
        List<ComicChaptersBean> pages = pages(a);
        // Chapter 101 has four pages; the fourth's id is 101*100+4 = 10104 and its image is
        // 101_4.jpg.
        assertEquals(4, pages.size());
        assertEquals(server.baseUrl() + "img/1/101_4.jpg", pages.get(3).getUrl());
        assertEquals(10104, pages.get(3).getpId());
        assertEquals("第1话 启航", text(a.mTitle));
        // The centre counter reads current page over page count.
        assertEquals("1/4", text(a.tvScrollCenter));
        assertTrue(a.mRecycleView.getChildCount() > 0);
        // Opening the chapter also reports it read, with zid=101.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("read/add") && r.contains("zid=101")));
    }

    @Test
    public void aLoginOnAnotherDeviceClosesTheReader() throws Exception {
        // Logging demo in again at the server ends the app's session, so the reader finishes once
        // its request is answered.
        api("login/index?name=demo&pass=123456");
        assertTrue(open().get().isFinishing());
    }

    @Test
    public void aRefusedChapterShowsTheServersReasonWithTheReloadButton() throws Exception {
        // Index 3 is chapter 104, which the server refuses; its reason shows with the reload
        // button in place of pages.
        ComicChapterActivity a = start(3, 104, "第4话 黑洞边缘").get();
        waitFor(a, () -> a.mReload.getVisibility() == View.VISIBLE);
        assertEquals("本话为VIP章节，开通VIP或观看广告领取免费时间后阅读", text(a.mLoadingText));
    }

    @Test
    public void theReadPositionIsSavedAndRestoredOnReopening() throws Exception {
        ActivityController<ComicChapterActivity> c = open();
        // Jumps to the last page; the pause then saves the position, and comic 1's database row
        // must hold page id 10104.
        click(c.get(), R.id.view_scroll_bottom);
        c.pause();
        DaoHelper<?> db = new DaoHelper<>(RuntimeEnvironment.getApplication());
        waitFor(c.get(), () -> db.getComic(1) != null && db.getComic(1).getpId() == 10104);
        c.stop().destroy();
        ComicChapterActivity b = open().get();
        waitFor(b, () -> "4/4".equals(text(b.tvScrollCenter)));
        // The reopened reader shows page 4 of 4, which is seekbar progress 3 since progress counts
        // from 0.
        assertEquals(3, b.mSeekbar.getProgress());
    }

    @Test
    public void nextChapterLoadsTheNextOne() throws Exception {
        ComicChapterActivity a = open().get();
        click(a, R.id.iv_next);
        waitFor(a, () -> "第2话 小行星带".equals(text(a.mTitle)));
        // Chapter 102 has three pages, the first with id 102*100+1 = 10201.
        assertEquals(3, pages(a).size());
        assertEquals(10201, pages(a).get(0).getpId());
    }

    @Test
    public void theIndexOpensTheChosenChapterNotTheNeighbour() throws Exception {
        ComicChapterActivity a = open().get();
        click(a, R.id.iv_index);
        // Waits until at least three rows are laid out, then taps the third, chapter 103, whose
        // first page is 10301.
        waitFor(a, () -> a.mIndex.list.getChildCount() > 2);
        a.mIndex.list.getChildAt(2).performClick();
        waitFor(a, () -> !pages(a).isEmpty() && pages(a).get(0).getpId() == 10301);
        assertEquals(View.GONE, a.mIndex.getVisibility());
    }

    @Test
    public void theReadingDirectionSwitchesAndIsKept() throws Exception {
        ComicChapterActivity a = open().get();
        // Left-right mode stores read type 1, selects its button and swaps the vertical list for
        // the ViewPager.
        click(a, R.id.tv_watch_leftright);
        assertEquals(1, PrefsStore.getReadType());
        assertTrue(a.mJcomic.isSelected() && !a.mDown.isSelected());
        assertEquals(View.VISIBLE, a.mViewpager.getVisibility());
        assertEquals(View.GONE, a.mRefreshLayout.getLayout().getVisibility());
        // A touch 90% across at mid-height turns forward one page: counter 2/4, pager item 1.
        a.mPresenter.onTouchZone(0.9f, 0.5f);
        assertEquals("2/4", text(a.tvScrollCenter));
        assertEquals(1, a.mViewpager.getCurrentItem());
        // In simple mode the pager stays shown and stands at item 2; a reopened reader starts in
        // the kept mode.
        click(a, R.id.tv_watch_simple);
        assertEquals(2, a.mViewpager.getCurrentItem());
        a.finish();
        ComicChapterActivity b = open().get();
        assertTrue(b.mNormal.isSelected());
        assertEquals(View.VISIBLE, b.mViewpager.getVisibility());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // the window is as big as waitFor lays the screen out, so no layout pass moves a tap's zone
    public void aTapInTheMiddleOfAPageOpensTheMenuInBothModes() throws Exception {
        ComicChapterActivity a = open().get();
        assertFalse(a.menuLayout.isShowing());
        // A centre tap opens the menu in the vertical list; after switching modes and closing the
        // menu with rl_menu, the same tap in the pager opens it too.
        tapAt(a, a.mRecycleView, 0.5f, 0.5f);
        assertTrue(a.menuLayout.isShowing());
        assertEquals(View.VISIBLE, a.mTop.getVisibility());
        click(a, R.id.tv_watch_leftright);
        click(a, R.id.rl_menu);
        // Waits for the pager to have a width, since tapAt places its point from the view's size.
        waitFor(a, () -> !a.menuLayout.isShowing() && a.mViewpager.getWidth() > 0);
        tapAt(a, a.mViewpager, 0.5f, 0.5f);
        assertTrue(a.menuLayout.isShowing());
        assertEquals(View.VISIBLE, a.mTop.getVisibility());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // the window is as big as waitFor lays the screen out, so no layout pass moves a tap's zone
    public void tapsBesideTheMiddleTurnAndScrollThePages() throws Exception {
        ComicChapterActivity a = open().get();
        waitFor(a, () -> a.mRecycleView.canScrollVertically(1)); // the pages' images have come: there is room to scroll
        // A tap low on the page scrolls the list down; the clock steps 16 ms a turn until the
        // counter leaves 1/4.
        tapAt(a, a.mRecycleView, 0.5f, 0.8f);
        assertTrue(StartSteps.loopUntil(16, () -> !"1/4".equals(text(a.tvScrollCenter))));
        click(a, R.id.tv_watch_leftright);
        click(a, R.id.view_scroll_top);
        waitFor(a, () -> "1/4".equals(text(a.tvScrollCenter)) && a.mViewpager.getWidth() > 0);
        // In the pager a tap 80% across goes forward and one 20% across goes back, and neither
        // opens the menu.
        tapAt(a, a.mViewpager, 0.8f, 0.5f);
        assertEquals("2/4", text(a.tvScrollCenter));
        tapAt(a, a.mViewpager, 0.2f, 0.5f);
        assertEquals("1/4", text(a.tvScrollCenter));
        assertFalse(a.menuLayout.isShowing());
    }

    /** A finger down and up on the window at a fraction of the page view, then the double-tap wait that confirms a single tap. */
    private static void tapAt(ComicChapterActivity a, View v, float x, float y) {
        // Down and up share the down time, with up 50 ms later; the looper then runs past the
        // double-tap timeout so a single tap is reported.
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates are the view's offset plus a fraction of its size, for example 0.5 of
        // a 1080-wide view at x 0 gives 540.
        float wx = at[0] + v.getWidth() * x, wy = at[1] + v.getHeight() * y;
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wx, wy, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wx, wy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
    }

    @Test
    public void aPinchZoomsThePages() throws Exception {
        ComicChapterActivity a = open().get();
        View v = a.mRecycleView;
        long t = SystemClock.uptimeMillis();
        // Two pointers with ids 0 and 1; the first down counts one pointer, later events two.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        BiConsumer<Integer, Float> fingers = (action, half) -> {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers sit either side of x 540 at y 960, each half away from the centre, so
            // 200 puts them 400 px apart.
            at[0].x = 540 - half;
            at[1].x = 540 + half;
            at[0].y = at[1].y = 960;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, action == MotionEvent.ACTION_DOWN ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        };
        fingers.accept(MotionEvent.ACTION_DOWN, 200f);
        // Second finger down, its pointer index 1 packed into the action's index bits.
        fingers.accept(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200f);
        // Spreads half from 250 to 400 in steps of 50, the gap growing from 400 to 800 px; the
        // view's private scale field must then pass 1.5.
        for (float half = 250; half <= 400; half += 50) fingers.accept(MotionEvent.ACTION_MOVE, half);
        assertTrue((float) ReflectionHelpers.getField(v, "scale") > 1.5f);
    }

    @Test
    public void nightModeGoesOnAndOff() throws Exception {
        ComicChapterActivity a = open().get();
        View light = a.findViewById(R.id.iv_light);
        click(a, R.id.iv_light);
        // Hawk's model key holds night mode; each assert's default is the opposite of the expected
        // value, so a missing key fails.
        assertTrue(Hawk.get("model", false));
        assertEquals(View.VISIBLE, a.mSwitchNight.getVisibility());
        assertTrue(light.isSelected());
        click(a, R.id.iv_light);
        assertFalse(Hawk.get("model", true));
        assertEquals(View.GONE, a.mSwitchNight.getVisibility());
        assertFalse(light.isSelected());
    }

    private boolean onShelf() throws Exception {
        // True when the shelf list the server returns for demo has an entry with mid 1.
        for (JsonElement e : api("cases/index?" + auth).getAsJsonArray("list")) if (e.getAsJsonObject().get("mid").getAsInt() == 1) return true;
        return false;
    }

    @Test
    public void theComicIsCollectedAndUncollectedFromTheReader() throws Exception {
        ComicChapterActivity a = open().get();
        // The label starts at 收藏 and turns to 已收藏 after collecting, with the server's shelf
        // following each change.
        waitFor(a, () -> "收藏".equals(text(a.mIsCollect)));
        click(a, R.id.ll_collect);
        waitFor(a, () -> "已收藏".equals(text(a.mIsCollect)));
        assertTrue(onShelf());
        click(a, R.id.ll_collect);
        waitFor(a, () -> "收藏".equals(text(a.mIsCollect)));
        assertFalse(onShelf());
    }

    @Test
    public void anErrorReportIsSent() throws Exception {
        ComicChapterActivity a = open().get();
        click(a, R.id.iv_feedback);
        send("第3页空白");
        waitFor(a, () -> "感谢反馈，我们会尽快修复".equals(ShadowToast.getTextOfLatestToast()));
        // The report is recorded as a submission carrying the chapter id 101 and the typed text.
        assertTrue(server.submissions().stream().anyMatch(s -> s.contains("cid=101") && s.contains("msg=第3页空白")));
    }

    @Test
    public void aDanmuIsSentAndShown() throws Exception {
        ComicChapterActivity a = open().get();
        click(a, R.id.tv_add);
        send("好看");
        // Sending a danmu raises the count; a reopened reader loads it again from the server.
        waitFor(a, () -> "1条弹幕".equals(text(a.tvDanmuTotal)));
        a.finish();
        ComicChapterActivity b = open().get();
        assertEquals("1条弹幕", text(b.tvDanmuTotal));
        List<CharSequence> shown = new ArrayList<>();
        // Swaps in a proxy whose a method records the text of each danmaku passed to it.
        DanmakuGlobal.danmakuContext.cacheStufferProxy = new b_2.a_2() {
            @Override
            public void a(DanmakuItem danmaku, boolean fromWorkerThread) {
                shown.add(danmaku.text);
            }

            @Override
            public void b(DanmakuItem danmaku) {
            }
        };
        // One draw onto an offscreen 1080x1920 bitmap passes the loaded danmu through the proxy,
        // so exactly the one sent is recorded.
        b.danmakuView.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertEquals("[好看]", shown.toString());
    }
}

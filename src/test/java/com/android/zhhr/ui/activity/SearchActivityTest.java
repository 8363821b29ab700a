/*
 * Exercises the search screen against the test comic server. The tests cover typed suggestions,
 * results and opening one, the empty result message, hot words and their highlighting, the stored
 * search history and a blank keyword. Each test starts with Hawk initialised and the database
 * emptied, and opens the screen through open(), which waits for the hot words. The helpers read
 * titles and tag texts from adapters and flow layouts. searchRequests counts calls to the two
 * search endpoints, so a test can prove that none was made.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.server;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.db.helper.DaoHelper;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Search against the comic server stand-in, opened as Navigator.startSearch opens it (no extras). */
public class SearchActivityTest extends ComicTestSupport {
    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        new DaoHelper<>(RuntimeEnvironment.getApplication()).deleteAll(); // the database outlives a test
    }

    /** The search screen with its hot words loaded. */
    private static SearchActivity open() throws InterruptedException {
        // An Intent with no extras, matching how the screen is normally opened.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // Hot words arrive from the server asynchronously, so every test starts only once the top
        // flow layout has children.
        waitFor(a, () -> a.mFlowTopLayout.getChildCount() > 0);
        return a;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity a, String key) {
        a.mSearchText.setText(key);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor listener as if the
        // keyboard's search key had been pressed.
        a.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> titles(RecyclerView r) {
        List<String> titles = new ArrayList<>();
        // Every item in the result adapter is cast to Comic.
        for (Object c : ((BaseRecyclerAdapter<?>) r.getAdapter()).getDatas()) titles.add(((Comic) c).getTitle());
        return titles;
    }

    private static List<String> tags(TagFlowLayout flow) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) tags.add(tag(flow, i).getText().toString());
        return tags;
    }

    private static TextView tag(TagFlowLayout flow, int i) {
        // Each flow child is an inflated hot-word or history item whose text sits in
        // tv_top_search.
        return flow.getChildAt(i).findViewById(R.id.tv_top_search);
    }

    private static long searchRequests() {
        // Counts requests to either search endpoint. anEmptyKeywordIsNotSearched compares this
        // count before and after a blank search.
        return server.requests().stream().filter(r -> r.contains("comic/search_index") || r.contains("comic/data")).count();
    }

    @Test
    public void aKeywordShowsTheServersMatchesAndOneOpens() throws Exception {
        SearchActivity a = open();
        // Typing alone, before the search key is pressed, shows the suggestion list with two
        // entries for this author.
        a.mSearchText.setText("陈墨");
        waitFor(a, () -> a.mDynamicRecycle.getVisibility() == View.VISIBLE && a.mDynamicRecycle.getChildCount() == 2);
        a.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(a, () -> a.mResultRecycle.getVisibility() == View.VISIBLE && a.mResultRecycle.getChildCount() == 2);
        assertEquals(List.of("雾城疑案", "午夜列车"), titles(a.mResultRecycle));
        assertEquals(View.GONE, a.mDynamicRecycle.getVisibility());
        assertEquals(View.GONE, a.mNormal.getVisibility());
        TextView author = a.mResultRecycle.getChildAt(0).findViewById(R.id.tv_author);
        assertEquals("陈墨", author.getText().toString());
        // Requests are recorded percent-encoded, so each one is decoded before matching the
        // Chinese keyword.
        assertTrue(server.requests().stream().anyMatch(r -> URLDecoder.decode(r, StandardCharsets.UTF_8).contains("comic/data?")
                && URLDecoder.decode(r, StandardCharsets.UTF_8).contains("key=陈墨")));

        // Clicking the second result opens the comic detail screen, with comic id "7" and the
        // title passed as string extras.
        a.mResultRecycle.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("comic_id"));
        assertEquals("午夜列车", detail.getStringExtra("comic_title"));
    }

    @Test
    public void aKeywordWithoutMatchesSaysSo() throws Exception {
        SearchActivity a = open();
        search(a, "不存在的漫画");
        // A keyword with no match shows the error text and hides the result list.
        waitFor(a, () -> a.mError.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关漫画", a.mError.getText().toString());
        assertEquals(View.GONE, a.mResultRecycle.getVisibility());
    }

    @Test
    public void hotWordsAreShownAndATappedOneIsSearched() throws Exception {
        SearchActivity a = open();
        // The server's first hot word is 星海. Tapping it fills the search field and searches it,
        // and the search returns a single comic.
        assertEquals("星海", tags(a.mFlowTopLayout).get(0));
        a.mFlowTopLayout.getChildAt(0).performClick();
        waitFor(a, () -> a.mResultRecycle.getVisibility() == View.VISIBLE && a.mResultRecycle.getChildCount() > 0);
        assertEquals("星海", a.mSearchText.getText().toString());
        assertEquals(List.of("星海漫游"), titles(a.mResultRecycle));
    }

    @Test
    public void theTypedKeyIsHighlightedInTheHotWords() throws Exception {
        SearchActivity a = open();
        // The position of 樱花 is found by text, so the test does not depend on the hot words'
        // order.
        int sakura = tags(a.mFlowTopLayout).indexOf("樱花");
        a.mSearchText.setText("樱");
        // A condition that is always true just runs the main looper once, so the text watcher's
        // highlighting is applied before the spans are read.
        waitFor(a, () -> true);
        Spanned text = (Spanned) tag(a.mFlowTopLayout, sakura).getText();
        assertEquals("樱花", text.toString());
        // For key "樱" in "樱花", one colour span covers character 0 and none covers character 1.
        // Only the typed part is highlighted.
        assertEquals(1, text.getSpans(0, 1, ForegroundColorSpan.class).length);
        assertEquals(0, text.getSpans(1, 2, ForegroundColorSpan.class).length);
    }

    @Test
    public void theHistoryKeepsSearchesNewestFirstAndClears() throws Exception {
        SearchActivity a = open();
        search(a, "星海");
        // Each search adds a history tag, and the test waits for the count to grow before the next
        // search.
        waitFor(a, () -> tags(a.mFlowLayout).size() == 1);
        search(a, "龙");
        waitFor(a, () -> tags(a.mFlowLayout).size() == 2);
        assertEquals(List.of("龙", "星海"), tags(a.mFlowLayout));
        // A repeated keyword moves to the front instead of adding a second 星海 entry, so the count
        // stays at 2.
        search(a, "星海"); // searched again: one row, now the newest
        waitFor(a, () -> "星海".equals(tags(a.mFlowLayout).get(0)));
        assertEquals(List.of("星海", "龙"), tags(a.mFlowLayout));

        // A newly opened screen reads the same two entries in the same order, which shows that the
        // history is stored, not just kept in the view.
        SearchActivity b = open();
        waitFor(b, () -> tags(b.mFlowLayout).size() == 2);
        assertEquals(List.of("星海", "龙"), tags(b.mFlowLayout));
        DaoHelper<?> db = new DaoHelper<>(RuntimeEnvironment.getApplication());
        Comic read = new Comic();
        read.setId(3);
        db.insertEntity(read); // a reading position, which clearing the history keeps
        b.findViewById(R.id.iv_clear_history).performClick();
        // The wait is on the database itself, then the screen's flow layout must be empty too.
        waitFor(b, () -> db.listSearchHistory().isEmpty());
        assertEquals(0, b.mFlowLayout.getChildCount());
        assertNotNull(db.getComic(3));
        // A third screen opened after clearing shows no history.
        assertTrue(tags(open().mFlowLayout).isEmpty());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        SearchActivity a = open();
        long before = searchRequests();
        // A keyword of only spaces is treated as empty: a toast asks for input, no search request
        // is made, and nothing is added to the history.
        search(a, "   ");
        waitFor(a, () -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, searchRequests());
        assertFalse(a.mResultRecycle.getVisibility() == View.VISIBLE);
        assertTrue(new DaoHelper<>(RuntimeEnvironment.getApplication()).listSearchHistory().isEmpty());
    }
}

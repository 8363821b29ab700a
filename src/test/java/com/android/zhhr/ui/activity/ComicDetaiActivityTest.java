/*
 * Opens the comic detail page for seeded comics 1, 3 and 7 and checks its header, chapter strip,
 * chapter order page, recommendations, top comments and bookshelf toggle against the test server.
 * Each test starts from ComicTestSupport.openDetail, which waits for the comic to load. It then
 * finds the detail or order fragment through page and acts through click and waitFor, which run
 * the main looper and lay the screen out. Reader launches are read from the next started intent,
 * without starting the reader itself. Server state is checked directly with api calls that carry
 * the auth query returned by login.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.api;
import static com.android.zhhr.ui.activity.ComicTestSupport.click;
import static com.android.zhhr.ui.activity.ComicTestSupport.login;
import static com.android.zhhr.ui.activity.ComicTestSupport.openDetail;
import static com.android.zhhr.ui.activity.ComicTestSupport.page;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.ui.fragment.comicDetail.DetailFragment;
import com.android.zhhr.ui.fragment.comicDetail.OrderFragment;
import com.google.gson.JsonElement;
import com.qml.water.aoeig.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The comic detail page against the comic server stand-in. */
public class ComicDetaiActivityTest extends ComicTestSupport {

    /**
     * Reads a chapter row's title; the row must already be laid out, otherwise the view-holder
     * lookup returns null.
     */
    private static String text(RecyclerView rv, int row) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Collects the comic ids on the user's bookshelf as the server reports them; duplicates
     * collapse in the set.
     */
    private static Set<Integer> shelf(String auth) throws Exception {
        Set<Integer> mids = new HashSet<>();
        for (JsonElement e : api("cases/index?" + auth).getAsJsonArray("list")) mids.add(e.getAsJsonObject().get("mid").getAsInt());
        return mids;
    }

    @Test
    public void detailPageShowsTheServersComicAndChapters() throws Exception {
        ComicDetaiActivity a = openDetail("3");
        DetailFragment detail = page(a, DetailFragment.class);
        assertEquals("雾城疑案", a.mTitle.getText().toString());
        assertEquals("陈墨", a.mAuthorTag.getText().toString());
        assertEquals("已更新5话", detail.tv_update_num.getText().toString());
        assertEquals("第1话 雾中来客", text(detail.mRcHistory, 0));
        assertEquals("已更新至5话", page(a, OrderFragment.class).mTvTitle.getText().toString());
        // Recommendations arrive after the detail itself, so the test waits until the adapter
        // exists and holds six items.
        waitFor(a, () -> detail.rv_tuijian.getAdapter() != null && detail.rv_tuijian.getAdapter().getItemCount() == 6);
    }

    @Test
    public void aComicWithoutCoverOrCommentsShowsPlaceholdersAndNoCommentRows() throws Exception {
        // Empties comic 7's cover URL inside the server's comics map before the page opens; the
        // change persists on this class's server for later tests.
        ReflectionHelpers.setField(ReflectionHelpers.<Map<?, ?>>getField(ComicTestSupport.server, "comics").get("7"), "pic", "");
        ComicDetaiActivity a = openDetail("7");
        DetailFragment detail = page(a, DetailFragment.class);
        // Waits until comic 7's comments have been requested, so the checks below see the comment
        // section after that request.
        waitFor(a, () -> ComicTestSupport.server.requests().stream().anyMatch(r -> r.contains("comments/index") && r.contains("mid=7")));
        assertEquals("午夜列车", detail.tv_title.getText().toString()); // the detail page filled past the cover
        // With no comments, the placeholder shows and both comment rows are hidden.
        assertEquals(View.VISIBLE, detail.ll_no_pinglun.getVisibility());
        assertEquals(View.GONE, detail.cons_1.getVisibility());
        assertEquals(View.GONE, detail.cons_2.getVisibility());
        // the header: a dark colour behind the white tab labels, clear of the cover, title, author and pages
        assertTrue(ColorUtils.calculateLuminance(((ColorDrawable) a.mIvTopImage.getDrawable()).getColor()) < 0.1);
        // Window rectangles in order: cover, mSl, then the header, title, author, top bar name and
        // pager that must stay clear of the cover.
        List<Rect> rects = new ArrayList<>();
        for (View v : new View[]{a.mIvTopImage, a.mSl, a.mHeaderView, a.mTitle, a.mAuthorTag, a.mTopBarName, a.mViewpager}) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            rects.add(new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
        }
        // mSl lies entirely within the cover's area, while every later view must not overlap it at
        // all.
        assertTrue(rects.get(0).contains(rects.get(1)));
        for (Rect r : rects.subList(2, rects.size())) assertFalse(r + " under the header", Rect.intersects(rects.get(0), r));
    }

    @Test
    public void collectThenUncollectChangesTheServersBookshelf() throws Exception {
        String auth = login("demo", "123456");
        ComicDetaiActivity a = openDetail("1");
        assertEquals("收藏", a.mIsCollect.getText().toString());
        // Collecting is tapped on the button, and uncollecting on the label that then reads
        // collected.
        click(a.mCollect);
        waitFor(a, () -> "已收藏".contentEquals(a.mIsCollect.getText()));
        assertTrue(shelf(auth).contains(1));
        click(a.mIsCollect);
        waitFor(a, () -> "收藏".contentEquals(a.mIsCollect.getText()));
        assertFalse(shelf(auth).contains(1));
    }

    @Test
    public void tappingAChapterOpensTheReaderOnIt() throws Exception {
        login("demo", "123456");
        ComicDetaiActivity a = openDetail("3");
        RecyclerView strip = page(a, DetailFragment.class).mRcHistory;
        // The third row is chapter id 303 at index 2, so the reader gets id 303, index 2 and that
        // chapter's name.
        click(strip.findViewHolderForAdapterPosition(2).itemView);
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(303, reader.getIntExtra("comic_chapter_id", 0));
        assertEquals(2, reader.getIntExtra("comic_chapter", -1));
        assertEquals("第3话 证词", reader.getStringExtra("comic_chapter_name"));
        assertEquals("雾城疑案", ((ComicDetailBean.ComicBean) reader.getSerializableExtra("comic")).getName());
    }

    @Test
    public void readButtonContinuesAtTheChapterLastRead() throws Exception {
        String auth = login("demo", "123456");
        // Records at the server that chapter 304 was read last; the read button then starts the
        // reader at id 304, index 3.
        api("read/add?id=3&zid=304&" + auth);
        ComicDetaiActivity a = openDetail("3");
        click(a.mRead);
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(304, reader.getIntExtra("comic_chapter_id", 0));
        assertEquals(3, reader.getIntExtra("comic_chapter", -1));
    }

    @Test
    public void readingLoggedOutGoesToLoginInstead() throws Exception {
        // No login happens in this test, so the read button sends the user to the login screen
        // instead of the reader.
        ComicDetaiActivity a = openDetail("3");
        click(a.mRead);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void descendingOrderListsTheLastChapterFirstAndOpensIt() throws Exception {
        login("demo", "123456");
        ComicDetaiActivity a = openDetail("3");
        // The catalogue tap switches the pager to its second page, the order list.
        click(page(a, DetailFragment.class).muluBg);
        assertEquals(1, a.mViewpager.getCurrentItem());
        OrderFragment order = page(a, OrderFragment.class);
        // Descending order puts chapter 5 first and swaps the sort icon to the descending image.
        click(order.mJiangxu);
        waitFor(a, () -> "第5话 真相的一角".equals(text(order.mRecycleView, 0)));
        assertEquals(R.mipmap.daoxu, shadowOf(order.mOrder2.getDrawable()).getCreatedFromResId());
        // The top row in descending order is id 305, yet the index sent is 4, its position in
        // ascending order.
        click(order.mRecycleView.findViewHolderForAdapterPosition(0).itemView);
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(305, reader.getIntExtra("comic_chapter_id", 0));
        assertEquals(4, reader.getIntExtra("comic_chapter", -1));
        // Closing the order page restores ascending order and returns the pager to the detail
        // page.
        click(order.ivClose);
        waitFor(a, () -> "第1话 雾中来客".equals(text(order.mRecycleView, 0)));
        assertEquals(0, a.mViewpager.getCurrentItem());
    }

    @Test
    public void topCommentsShowAndALikeReachesTheServer() throws Exception {
        String auth = login("demo", "123456");
        ComicDetaiActivity a = openDetail("3");
        DetailFragment detail = page(a, DetailFragment.class);
        // The first comment slot fills asynchronously; the like label shows text until liked, then
        // the count 1.
        waitFor(a, () -> "夜读者".contentEquals(detail.tv_name1.getText()));
        assertEquals("夜读者", detail.tv_name1.getText().toString());
        assertEquals("凶手到底是谁啊，猜了三次都错了。", detail.tv_content1.getText().toString());
        assertEquals("点赞", detail.tv_zan1.getText().toString());
        click(detail.iv_zan1);
        waitFor(a, () -> "1".contentEquals(detail.tv_zan1.getText()));
        // The server's first comment for comic 3 must now be liked by this user.
        assertEquals(1, api("comments/index?mid=3&" + auth).getAsJsonArray("list").get(0).getAsJsonObject().get("is_zan").getAsInt());
    }
}

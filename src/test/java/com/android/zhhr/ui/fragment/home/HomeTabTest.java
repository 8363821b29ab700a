/*
 * Exercises the home tab from MainActivity's start: the home sections, the update list, the rank
 * pages, the category filter, the notice and the error view. All of it runs under Robolectric
 * against one ComicServer shared by the whole class. startServer starts the server once and points
 * comic.api.base at it, while startApp builds a fresh MainActivity for each test and finds its
 * NewHomeFragment. Most checks compare what a screen shows with the same endpoint fetched directly
 * through api(), or search the server's request log. idle() runs the main looper for 50 ms so that
 * clicks and the work they post can settle.
 */
package com.android.zhhr.ui.fragment.home;

import static com.android.zhhr.StartSteps.find;
import static com.android.zhhr.StartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;
import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MoreActivity;
import com.android.zhhr.ui.adapter.CategoryListAdapter;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.adapter.ThreeComicGridMoreAdapter;
import com.android.zhhr.ui.adapter.ThreeComicGridUpdateAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.RankHomeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import comicserver.ComicServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home tab, from MainActivity's start, against the comic server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static ComicServer server;
    /**
     * The controller is kept so that a test can recreate the activity, as the rank test does.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private NewHomeFragment newHome;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start(0);
        // The app reads its API base from this property, so from here on every MainActivity built
        // in this class talks to this server.
        System.setProperty("comic.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("comic.api.base");
    }

    @Before
    public void startApp() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // NewHomeFragment holds the home, update, rank and category pages as child fragments.
        newHome = find(main.getSupportFragmentManager(), NewHomeFragment.class);
    }

    @Test
    public void homeShowsServersBannerSectionsAndTopList() throws Exception {
        HomeFragment home = loadedHome();
        // The banner must have one item for each banner the server returns.
        assertEquals(api("comic/banner").getAsJsonArray("list").size(), home.mBanner.getAdapter().getRealCount());
        List<String> shown = new ArrayList<>();
        for (Comic c : sections(home).getDatas()) {
            // Each row is encoded as a string: a section title as "#" plus its name, a section's
            // closing row as "-", and a comic as its id. For example, a section A with comics 1
            // and 2 gives "#A", "1", "2", "-".
            shown.add(c instanceof HomeTitle ? "#" + ((HomeTitle) c).getItemTitle() : c instanceof HomeBottomTitle ? "-" : "" + c.getId());
        }
        List<String> served = new ArrayList<>();
        // The served layout is encoded the same way, so the equality checks the section order, the
        // grouping and the comic order at once.
        for (JsonElement e : api("comic/paiban?type=1").getAsJsonArray("data")) {
            served.add("#" + e.getAsJsonObject().get("name").getAsString());
            served.addAll(ids(e.getAsJsonObject().getAsJsonArray("book")));
            served.add("-");
        }
        assertEquals(served, shown);
        // A size of 50 fetches the whole hits ranking in one page.
        JsonArray served2 = api("comic/data?sort=hits&page=1&size=50").getAsJsonArray("list");
        List<String> top = ids(served2);
        waitFor("top list", () -> home.mRcHistory.getAdapter().getItemCount() > 0);
        assertEquals(name(served2, 0), home.tv_title.getText().toString());
        // The first comic goes to tv_title, and the next nine, at most, fill the list. With 12
        // served, positions 1 to 9 are shown; with 5 served, positions 1 to 4.
        assertEquals(top.subList(1, Math.min(10, top.size())), rowIds(home.mRcHistory));
    }

    @Test
    public void shufflingASectionReplacesItsItems() throws Exception {
        HomeFragment home = loadedHome();
        MainAdapter adapter = sections(home);
        List<Comic> before = new ArrayList<>(adapter.getDatas());
        // nth is zero-based, so 1 picks the second section's title and its closing row.
        int start = indexOf(before, HomeTitle.class, 1), bottom = indexOf(before, HomeBottomTitle.class, 1);
        HomeTitle second = (HomeTitle) before.get(start);
        // The request count before the click marks where to start searching, so only requests
        // caused by the shuffle are looked at.
        int sent = server.requests().size();
        click(home.mRecycleView, bottom, R.id.tv_change);
        // The wait watches for object identity to change in the section's first comic slot.
        waitFor("shuffled", () -> adapter.getDatas().get(start + 1) != before.get(start + 1));
        assertTrue(server.requests().subList(sent, server.requests().size()).stream()
                .anyMatch(r -> r.contains("paiban_suiji") && r.contains("recommend_id=" + second.getTitleType() + "&")));
        for (int i = 0; i < before.size(); i++) {
            Comic now = adapter.getDatas().get(i);
            // Only rows strictly between the title and the closing row are replaced. Each
            // replacement is a new object of the same class with the section's recommend id, and
            // every other row stays the very same object.
            if (i > start && i < bottom) {
                assertNotSame(before.get(i), now);
                assertSame(before.get(i).getClass(), now.getClass());
                assertEquals(second.getTitleType(), now.getRecommendId());
            } else {
                assertSame(before.get(i), now);
            }
        }
    }

    @Test
    public void sectionMoreOpensThatSectionsComics() throws Exception {
        HomeFragment home = loadedHome();
        List<Comic> items = sections(home).getDatas();
        int second = indexOf(items, HomeTitle.class, 1);
        HomeTitle title = (HomeTitle) items.get(second);
        // tv_see_more sits on the section's title row.
        click(home.mRecycleView, second, R.id.tv_see_more);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        // The section's title type travels as a string in the comic_id extra.
        assertEquals("" + title.getTitleType(), intent.getStringExtra("comic_id"));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        JsonObject served = api("comic/panban_details?recommend_id=" + title.getTitleType() + "&type=1");
        waitFor("more list", () -> more.mRecycleView.getAdapter().getItemCount() > 0);
        assertEquals(served.get("title").getAsString(), more.tvTitle.getText().toString());
        // The more screen must show the served comics in the same order.
        assertEquals(ids(served.getAsJsonArray("data")), rowIds(more.mRecycleView));
        assertTrue(more.mAdapter instanceof ThreeComicGridMoreAdapter);
    }

    @Test
    public void updateListShowsLatestFirstAndStopsPagingOnAShortPage() throws Exception {
        newHome.rl_update.performClick();
        // The update tab's page is added on the click, so the looper runs before the page is
        // looked up.
        idle();
        UpdateFragment update = find(newHome.getChildFragmentManager(), UpdateFragment.class);
        waitFor("updates", () -> update.mRecycleView.getAdapter().getItemCount() > 0);
        JsonArray served = api("comic/data?sort=addtime&page=1&size=50").getAsJsonArray("list");
        assertEquals(ids(served), rowIds(update.mRecycleView));
        assertTrue(update.mRecycleView.getAdapter() instanceof ThreeComicGridUpdateAdapter);
        // The served list is shorter than 12, so it is a short page and no second page exists.
        assertTrue(served.size() < 12);
        assertFalse(update.mRefreshLayout.autoLoadMore());
        idle();
        // "page=1&" and "page=2&" end in "&", so that page=1 does not also match page=12.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("sort=addtime") && r.contains("page=1&")));
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("sort=addtime") && r.contains("page=2&")));
    }

    @Test
    public void eachRankSortAsksTheServerForItsKey() throws Exception {
        newHome.getView().findViewById(R.id.rl_rank).performClick();
        idle();
        RankHomeFragment ranks = find(newHome.getChildFragmentManager(), RankHomeFragment.class);
        // The tabs and the keys are paired by index: tab i must show pager page i and ask for sort
        // key i.
        int[] tabs = {R.id.rl_update, R.id.rl_sellgood, R.id.rl_hot, R.id.rl_mouth};
        String[] keys = {"hits", "rhits", "zhits", "yhits"};
        for (int i = 0; i < 4; i++) {
            ranks.getView().findViewById(tabs[i]).performClick();
            idle();
            assertEquals(i, ranks.mViewpager.getCurrentItem());
            RankFragment page = (RankFragment) ranks.mAdapter.getItem(i);
            String key = keys[i];
            // The "sort=" before the key and the "&" after it make the match exact, so hits does
            // not match sort=rhits.
            assertTrue(server.requests().stream().anyMatch(r -> r.contains("comic/data") && r.contains("sort=" + key + "&")));
            JsonArray list = api("comic/data?sort=" + key + "&page=1&size=50").getAsJsonArray("list");
            List<String> served = ids(list);
            waitFor(key, () -> page.mRecycleView.getAdapter().getItemCount() > 0);
            // The podium is shown out of order: tv_top1 holds served item 1, tv_top2 item 0 and
            // tv_top3 item 2, and the list starts at item 3. For served a, b, c, d, e, that gives
            // b, a, c and then the list d, e.
            assertEquals(name(list, 1), page.tv_top1.getText().toString());
            assertEquals(name(list, 0), page.tv_top2.getText().toString());
            assertEquals(name(list, 2), page.tv_top3.getText().toString());
            assertEquals(served.subList(3, served.size()), rowIds(page.mRecycleView));
        }
    }

    @Test
    public void aRecreatedRankPageKeepsItsSort() {
        // Letting the looper run first means the pages exist and have saved their state before
        // recreate().
        idle();
        screen.recreate();
        NewHomeFragment again = find(screen.get().getSupportFragmentManager(), NewHomeFragment.class);
        RankHomeFragment ranks = find(again.getChildFragmentManager(), RankHomeFragment.class);
        // the pager's second page, restored by the system, not the one the new screen builds
        RankFragment page = (RankFragment) ranks.getChildFragmentManager().findFragmentByTag("android:switcher:" + ranks.mViewpager.getId() + ":1");
        waitFor("rhits", () -> page.mRecycleView.getAdapter().getItemCount() > 0);
        // Page 1 is the rhits page, so its first slot must show the second item of the rhits
        // ranking.
        assertEquals(name(api("comic/data?sort=rhits&page=1&size=50").getAsJsonArray("list"), 1), page.tv_top1.getText().toString());
    }

    @Test
    public void categoryFilterNarrowsTheList() throws Exception {
        newHome.getView().findViewById(R.id.rl_category).performClick();
        idle();
        CategoryFragment category = find(newHome.getChildFragmentManager(), CategoryFragment.class);
        RecyclerView top = category.getView().findViewById(R.id.rv_top_select);
        RecyclerView list = category.getView().findViewById(R.id.rv_bookshelf);
        CategoryListAdapter adapter = (CategoryListAdapter) list.getAdapter();
        // The list always ends with a loading row, so more than one item means real comics have
        // arrived.
        waitFor("all comics", () -> adapter.getItemCount() > 1);
        JsonArray themes = api("kxapps/type").getAsJsonArray("list");
        // The fourth theme's id is taken from the server, and position 3 in the top selector is
        // expected to be that same theme.
        String cid = themes.get(3).getAsJsonObject().get("id").getAsString();
        // findViewByPosition needs the selector row to be laid out, which it is once the list has
        // loaded.
        top.getLayoutManager().findViewByPosition(3).performClick();
        List<String> served = ids(api("comic/data?cid=" + cid + "&sort=addtime&state=0&page=1&size=12").getAsJsonArray("list"));
        // The list must both have sent a request with this cid and show exactly the ids the server
        // returns for it.
        waitFor("filtered", () -> server.requests().stream().anyMatch(r -> r.contains("cid=" + cid + "&")) && shownIds(adapter).equals(served));
        // The filtered list must be shorter than the unfiltered cid=0 list, so the filter really
        // narrows the list.
        assertTrue(served.size() < api("comic/data?cid=0&sort=addtime&state=0&page=1&size=12").getAsJsonArray("list").size());
        // The adapter keeps a loading row as its last item, which shownIds leaves out.
        assertTrue(adapter.getItems(adapter.getItemCount() - 1) instanceof LoadingCateGroyItem);
    }

    @Test
    public void openingAComicFromHomeReachesItsDetail() throws Exception {
        HomeFragment home = loadedHome();
        // Position 0 is the first section's title row, so position 1 is its first comic.
        Comic comic = sections(home).getDatas().get(1);
        home.mRecycleView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("" + comic.getId(), intent.getStringExtra("comic_id"));
        // The detail intent carries the comic's id as a string and its title.
        assertEquals(comic.getTitle(), intent.getStringExtra("comic_title"));
    }

    @Test
    public void moreRanksOnHomeMovesToTheRankPage() {
        HomeFragment home = loadedHome();
        home.getView().findViewById(R.id.tv_more_rank).performClick();
        idle();
        // "More" on the home rank block moves the home pager to index 2, the rank page.
        assertEquals(2, newHome.mViewpager.getCurrentItem());
        // The rank indicator shows and the update indicator hides, as they do for a tab switch.
        assertEquals(View.VISIBLE, newHome.iv_rank.getVisibility());
        assertEquals(View.GONE, newHome.iv_home_update.getVisibility());
    }

    @Test
    public void appNoticeShowsInTheMarqueeAndADialog() throws Exception {
        HomeFragment home = loadedHome();
        JsonObject notice = api("kxapps/notice");
        // The notice bar shows only once the notice has arrived.
        waitFor("notice", () -> home.consNotice.getVisibility() == View.VISIBLE);
        assertEquals(notice.get("data").getAsString(), home.tvMarquee.getText().toString());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The same notice also opens as a NoticeDialog.
        assertTrue(dialog instanceof com.android.zhhr.ui.custom.NoticeDialog && dialog.isShowing());
        assertEquals(notice.get("data").getAsString(), ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // tv_ok dismisses the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeShowsTheErrorViewWhenTheServerFailsAndReloadsOnTap() {
        // The activity from startApp is finished, so that only the one built below talks to the
        // server.
        main.finish();
        // The base points at a local address that this class's server does not serve, so the home
        // requests fail.
        System.setProperty("comic.api.base", "http://127.0.0.1:1/");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            newHome = find(main.getSupportFragmentManager(), NewHomeFragment.class);
            HomeFragment home = find(newHome.getChildFragmentManager(), HomeFragment.class);
            waitFor("error view", () -> home.mErrorView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.mRecycleView.getVisibility());
            // The base must be restored before the reload tap, or the reload fails as well.
            System.setProperty("comic.api.base", server.baseUrl());
            home.mReload.performClick();
            waitFor("reloaded", () -> home.mRecycleView.getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, home.mErrorView.getVisibility());
            assertEquals(View.VISIBLE, home.mRecycleView.getVisibility());
        } finally {
            // The finally block restores the base even if the test fails, so later tests in the
            // class still reach the server.
            System.setProperty("comic.api.base", server.baseUrl());
        }
    }

    // ------------------------------------------------------------------ helpers

    private HomeFragment loadedHome() {
        HomeFragment home = find(newHome.getChildFragmentManager(), HomeFragment.class);
        // Home is ready only when both its sections and its banner have loaded; they arrive
        // separately.
        waitFor("home sections", () -> home.mRecycleView.getAdapter().getItemCount() > 0
                && home.mBanner.getAdapter().getRealCount() > 0);
        return home;
    }

    private static MainAdapter sections(HomeFragment home) {
        return (MainAdapter) home.mRecycleView.getAdapter();
    }

    private static int indexOf(List<Comic> items, Class<?> type, int nth) {
        for (int i = 0; i < items.size(); i++) {
            // nth counts matches down from zero, so nth=1 returns the second instance of the type.
            if (type.isInstance(items.get(i)) && nth-- == 0) return i;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(RecyclerView rv, int position, int id) {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null and the click
        // throws.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    private static List<String> rowIds(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseRecyclerAdapter<?>) rv.getAdapter()).getDatas()) {
            // Rank rows hold string ids, while other rows are Comics with numeric ids turned into
            // strings, so both compare with ids().
            ids.add(o instanceof RankListBean.ListBean ? ((RankListBean.ListBean) o).getId() : "" + ((Comic) o).getId());
        }
        return ids;
    }

    private static List<String> shownIds(CategoryListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter.getDatas()) {
            // The loading row is skipped, and every other row is a category list entry.
            if (!(o instanceof LoadingCateGroyItem)) ids.add(((CategroyListBean.ListBean) o).getId());
        }
        return ids;
    }

    private static List<String> ids(JsonArray list) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    private static String name(JsonArray list, int i) {
        return list.get(i).getAsJsonObject().get("name").getAsString();
    }

    private static JsonObject api(String pathAndQuery) {
        // A null session makes these calls without a login.
        return StartSteps.api(server, pathAndQuery, null);
    }

    private static void idle() {
        // idleFor runs every main-looper task due within the next 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

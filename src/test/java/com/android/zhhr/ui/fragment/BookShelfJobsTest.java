/*
 * Tests the bookshelf tab and the book-list screens against the test comic server. Before each
 * test a server is started and demo logs in through the API, which keeps the session that call()
 * sends. shelf() builds one MainActivity per test and switches it to the bookshelf. shudanPage()
 * and openMyList() build on it to reach the book-list page and demo's list. Each test prepares
 * server data with call(), drives the screens, and then checks both the views and the server's
 * answers.
 */
package com.android.zhhr.ui.fragment;

import static com.android.zhhr.StartSteps.find;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;
import com.android.zhhr.ui.activity.CircleFriendSelectComicActivity;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.CreateShudanActivity;
import com.android.zhhr.ui.activity.HistoryActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.ShudanDetailListActivity;
import com.android.zhhr.ui.activity.UpBookActivity;
import com.android.zhhr.ui.custom.CustomContentShowDialog;
import com.android.zhhr.ui.fragment.bookshelf.CollectionFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.util.PrefsStore;
import comicserver.ComicServer;

/**
 * The bookshelf tab and book lists against the comic server stand-in, logged in as demo.
 * Seed: book list 1 "熬夜也要看完的悬疑" (reader2; comics 3, 7), list 2 "下饭漫画" (demo; comics 4, 6, 2);
 * list types 1 热血, 2 治愈, 3 烧脑, 4 下饭.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfJobsTest {
    /**
     * A new server per test, started in startServer and stopped in stopServer.
     */
    private ComicServer server;
    /**
     * The login answer that call() sends with every API request.
     */
    private JsonObject session;
    /**
     * The controller is kept so a test can pause and resume MainActivity to make its pages reload.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Null until shelf() first runs. After that the same MainActivity is reused for the rest of
     * the test.
     */
    private MainActivity main;

    @Before
    public void startServer() {
        server = StartSteps.server();
        // Logging in before every test gives call() a session and lets the screens load demo's
        // data.
        login("demo", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property stops the next test from reading a base URL that points at this
        // stopped server.
        System.clearProperty("comic.api.base");
    }

    @Test
    public void shelfTabsSwitchPagesAndHistoryOpensTheReadingHistory() {
        BookShelfFragment shelf = shelf();
        // The book-list tab moves the pager to page 1 and shows the create button. The collection
        // tab returns to page 0.
        tap(shelf.rlShudan);
        assertEquals(1, shelf.mViewpager.getCurrentItem());
        assertEquals(View.VISIBLE, shelf.mCreateShudan.getVisibility());
        tap(shelf.rlCollect);
        assertEquals(0, shelf.mViewpager.getCurrentItem());
        // The history tab opens HistoryActivity instead of changing the page, so the pager stays
        // on page 0.
        tap(shelf.rlHistory);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shelf.mViewpager.getCurrentItem());
    }

    @Test
    public void collectionListsTheServersComicsOpensOneAndDeletesTheSelected() {
        // Comics 3, 5 and 7 are collected through the API before the screen opens, so the first
        // load already holds three rows.
        for (String id : new String[]{"3", "5", "7"}) {
            call("cases/add", "id=" + id);
        }
        BookShelfFragment shelf = shelf();
        CollectionFragment collection = find(shelf.getChildFragmentManager(), CollectionFragment.class);
        // Waiting for the refresh layout to rest keeps the rows from being read while a reload is
        // still running.
        waitFor("the collection", () -> collection.mRecycleView.getAdapter().getItemCount() == 3 && StartSteps.atRest(collection.mRefreshLayout));
        // The server's order is the expected order. Row positions below are checked against the
        // mids in this array.
        JsonArray served = call("cases/index", "page=1&size=1000").getAsJsonArray("list");
        List<String> names = new ArrayList<>();
        for (JsonElement e : served) {
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(names, rowTexts(collection.mRecycleView, R.id.tv_title));

        // Row 1 opens the detail screen with the mid at index 1 of the server's list.
        tap(row(collection.mRecycleView, 1));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mid(served, 1), detail.getStringExtra("comic_id"));

        // Edit mode shows the bottom bar. Select-all switches its text to 取消全选, and a second tap
        // clears the selection again, so only rows 0 and 2 are selected for deletion.
        tap(shelf.mEdit);
        assertEquals(View.VISIBLE, main.mEditBottom.getVisibility());
        tap(main.mEditBottom.mSelect);
        assertEquals("取消全选", main.mEditBottom.mSelect.getText().toString());
        tap(main.mEditBottom.mSelect);
        assertEquals("全选", main.mEditBottom.mSelect.getText().toString());
        tap(row(collection.mRecycleView, 0));
        tap(row(collection.mRecycleView, 2));
        tap(main.mEditBottom.mDelete);
        // Deleting rows 0 and 2 leaves only the server's middle comic, whose mid is served[1].
        waitFor("the deletion", () -> call("cases/index", "page=1&size=1000").getAsJsonArray("list").size() == 1);
        assertEquals(mid(served, 1), mid(call("cases/index", "page=1&size=1000").getAsJsonArray("list"), 0));
        waitFor("the reloaded collection", () -> collection.mRecycleView.getAdapter().getItemCount() == 1);
        assertEquals(List.of(names.get(1)), rowTexts(collection.mRecycleView, R.id.tv_title));
        // After the deletion the collection leaves edit mode and the bottom bar is hidden.
        assertEquals(View.GONE, main.mEditBottom.getVisibility());
    }

    @Test
    public void collectionWithoutLoginAsksToLogIn() {
        // A null token means logged out. The page shows its empty view and a login toast, and it
        // never requests cases/index.
        PrefsStore.setToken(null);
        CollectionFragment collection = find(shelf().getChildFragmentManager(), CollectionFragment.class);
        waitFor("the empty view", () -> collection.mEmptyView.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("请先登录哦~"));
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("cases/index")));
    }

    @Test
    public void aListCreatedWithLabelsShowsUnderMine() {
        // The book-list page is loaded first, so the lists fragment exists to check after the new
        // list is created.
        ShudanFragment lists = shudanPage();
        tap(shelf().mCreateShudan);
        CreateShudanActivity create = next(main, CreateShudanActivity.class);
        // The four labels are the seed list types 热血, 治愈, 烧脑 and 下饭, in that order.
        waitFor("the labels", () -> create.mFlowLayout.getChildCount() == 4);
        create.tv_book_name.setText("周末补番");
        create.tv_book_content.setText("两天看完");
        // Confirming with no label selected is refused with a toast, and nothing is created.
        tap(create.btnConfirm);
        assertEquals("至少选择一个标签哦~", ShadowToast.getTextOfLatestToast());
        // Children 1 and 3 are type ids 2 and 4, 治愈 and 下饭, which the server list's type names
        // must match.
        tap(create.mFlowLayout.getChildAt(1));
        tap(create.mFlowLayout.getChildAt(3));
        create.check_box.setChecked(true);
        tap(create.btnConfirm);
        waitFor("the new list", create::isFinishing);
        // The first entry of demo's lists on the server is taken as the newly created one.
        JsonObject made = call("shu/index", "page=1&size=5000").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("周末补番", made.get("name").getAsString());
        assertEquals("两天看完", made.get("text").getAsString());
        assertEquals("1", made.get("status").getAsString());
        assertEquals(List.of("治愈", "下饭"), typeNames(made));

        // Pausing and resuming MainActivity makes the lists page reload. Two rows are expected:
        // the new list and the seed list 下饭漫画.
        mainController.pause().resume();
        waitFor("my lists", () -> lists.mRecycleView.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(lists.mRecycleView, R.id.tv_title).containsAll(List.of("周末补番", "下饭漫画")));
    }

    @Test
    public void comicsFromTheReadingHistoryAreAddedToMyList() {
        // Comics 4, 6 and 2 are already in list 2, and comic 1 is not. The select screen therefore
        // starts with three selected, and tapping 星海漫游 makes four.
        for (String id : new String[]{"4", "6", "2", "1"}) {
            read(id);
        }
        // Comic 8 is collected but never read. A four-row list shows that the choices come from
        // the reading history, not the collection.
        call("cases/add", "id=8");
        ShudanDetailListActivity detail = openMyList();
        tap(detail.tv_add_comic);
        CircleFriendSelectComicActivity select = next(detail, CircleFriendSelectComicActivity.class);
        RecyclerView history = select.mRecycleView;
        waitFor("the reading history", () -> history.getAdapter().getItemCount() == 4);
        assertEquals("已选3个", select.tvSelectNum.getText().toString());
        int one = rowTexts(history, R.id.tv_title).indexOf("星海漫游");
        tap(row(history, one));
        assertEquals("已选4个", select.tvSelectNum.getText().toString());
        tap(select.findViewById(R.id.tv_submit));
        waitFor("the saved list", select::isFinishing);
        // After saving, list 2 holds comics 1, 2, 4 and 6. A TreeSet makes the comparison ignore
        // order.
        assertEquals(new TreeSet<>(List.of("1", "2", "4", "6")), listMids("2"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("read/index")));
    }

    @Test
    public void myListOpensWithItsHeaderItsDescriptionAndItsComics() {
        ShudanDetailListActivity detail = openMyList();
        assertEquals("下饭漫画", detail.tv_title.getText().toString());
        assertEquals("漫友小明", detail.tv_history_page.getText().toString());
        // The header joins the comic count with the list's type names.
        assertEquals("共3本  下饭·治愈", detail.tv_chapters_current.getText().toString());
        assertEquals(List.of("快乐食堂", "青春期补习班", "樱花坂的约定"), rowTexts(detail.mRecycleView, R.id.tv_title));
        // The blurred background is produced asynchronously, so the test only waits for it to be
        // set.
        waitFor("the blurred background", () -> detail.iv_backbg.getDrawable() != null);

        // The detail button shows the list's description in a CustomContentShowDialog, which
        // closes from iv_close.
        tap(detail.tv_detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomContentShowDialog);
        assertEquals("吃饭时看刚刚好。", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());

        // The first comic row is comic 4 and opens its detail screen.
        tap(row(detail.mRecycleView, 0));
        Intent comic = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), comic.getComponent().getClassName());
        assertEquals("4", comic.getStringExtra("comic_id"));
    }

    @Test
    public void anotherUsersListIsCollectedLikedAndShownUnderCollected() {
        // List 1 belongs to reader2. A throwaway Activity serves only as the Intent's context.
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), ShudanDetailListActivity.class)
                .putExtra("bookListId", "1").putExtra("selectType", 2);
        ShudanDetailListActivity detail = Robolectric.buildActivity(ShudanDetailListActivity.class, intent).setup().get();
        waitFor("the list", () -> detail.mRecycleView.getAdapter() != null && detail.mRecycleView.getAdapter().getItemCount() == 2
                && StartSteps.atRest(detail.mRefreshLayout));
        // Another user's list hides the add-comic button.
        assertEquals(View.GONE, detail.tv_add_comic.getVisibility());

        tap(detail.tv_comment_more);
        // tv_comment_more collects the list. The server's is_fav becomes "1" and the label then
        // reads 1收藏 once the reload is at rest.
        waitFor("the collect", () -> "1".equals(rows("1").get("is_fav").getAsString()));
        waitFor("the new count", () -> "1收藏".equals(detail.tv_comment_more.getText().toString()) && StartSteps.atRest(detail.mRefreshLayout));
        tap(detail.tv_zan);
        waitFor("the like", () -> rows("1").get("zhits").getAsInt() == 1);
        // the count shown at once, then the list reloaded, so the next tap starts from the server's values
        waitFor("the liked count", () -> "1点赞".equals(detail.tv_zan.getText().toString()) && StartSteps.atRest(detail.mRefreshLayout));
        // a second tap takes the like back, and the count follows the server's, not the first load's
        tap(detail.tv_zan);
        // The second like tap is checked on the server, zhits back to 0, and then on the label.
        waitFor("the like taken back", () -> rows("1").get("zhits").getAsInt() == 0);
        waitFor("the count back", () -> "0点赞".equals(detail.tv_zan.getText().toString()));

        ShudanFragment lists = shudanPage();
        // The collected-lists view shows only list 1.
        tap(lists.mTvMyCollect);
        waitFor("collected lists", () -> rowTexts(lists.mRecycleView, R.id.tv_title).equals(List.of("熬夜也要看完的悬疑")));
    }

    @Test
    public void aComicIsRemovedFromMyList() {
        ShudanDetailListActivity detail = openMyList();
        // tv_download_info on row 0 removes comic 4, so list 2 keeps comics 2 and 6.
        tap(row(detail.mRecycleView, 0).findViewById(R.id.tv_download_info));
        waitFor("the removal", () -> listMids("2").size() == 2);
        assertEquals(new TreeSet<>(List.of("2", "6")), listMids("2"));
        waitFor("the reloaded list", () -> detail.mRecycleView.getAdapter().getItemCount() == 2);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedListClosesItsScreen() {
        ShudanDetailListActivity detail = openMyList();
        // The list is deleted on the server behind the open screen. The next refresh finds it
        // gone, shows a toast and finishes the screen.
        call("shu/del", "id=2");
        detail.mRefreshLayout.autoRefresh();
        waitFor("the screen closing", detail::isFinishing);
        assertEquals("该书单已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myListIsDeleted() {
        ShudanFragment lists = shudanPage();
        // On the book-list page, tv_download_info asks for confirmation first. Only tv_ok deletes
        // demo's only list, which leaves the page empty.
        tap(row(lists.mRecycleView, 0).findViewById(R.id.tv_download_info));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_ok));
        waitFor("the deletion", () -> call("shu/index", "page=1&size=5000").getAsJsonArray("list").size() == 0);
        waitFor("the empty list", () -> lists.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, lists.mRecycleView.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void theBookRequestFormChecksItsFieldsAndSendsNothing() {
        UpBookActivity form = Robolectric.buildActivity(UpBookActivity.class).setup().get();
        // The request count is taken before any tap so the test can prove the form sends nothing
        // to the server.
        int before = server.requests().size();
        tap(form.btnConfirm);
        // An empty form is refused with a toast asking for the book name. Filled in, it reports
        // success and finishes after a second of idling.
        assertEquals("请填写书名", ShadowToast.getTextOfLatestToast());
        form.tv_book_name.setText("星海漫游2");
        form.tv_book_auther.setText("某人");
        form.tv_book_rule.setText("https://example.com/b");
        tap(form.btnConfirm);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        idle(1000);
        assertTrue(form.isFinishing());
        assertEquals(before, server.requests().size());
    }

    // ---- helpers

    /** MainActivity with the bookshelf tab shown and both its pages built. */
    private BookShelfFragment shelf() {
        // MainActivity is built and switched to the bookshelf tab only once per test. Later calls
        // reuse it.
        if (main == null) {
            mainController = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainController.get();
            tap(main.findViewById(R.id.rl_bookshelf));
        }
        BookShelfFragment shelf = find(main.getSupportFragmentManager(), BookShelfFragment.class);
        // Both child pages must exist, and the book-list page must have a view, before its fields
        // can be used.
        waitFor("the bookshelf pages", () -> shelf.getChildFragmentManager().getFragments().size() == 2
                && find(shelf.getChildFragmentManager(), ShudanFragment.class).getView() != null);
        return shelf;
    }

    /** The book-list page, with my lists loaded. */
    private ShudanFragment shudanPage() {
        BookShelfFragment shelf = shelf();
        tap(shelf.rlShudan);
        ShudanFragment lists = find(shelf.getChildFragmentManager(), ShudanFragment.class);
        // Waits for a finished load with at least one row. Demo's seed list makes that row
        // present.
        waitFor("my lists", () -> StartSteps.atRest(lists.mRefreshLayout) && lists.mRecycleView.getAdapter().getItemCount() > 0);
        return lists;
    }

    /** My list 下饭漫画, opened from the bookshelf's book-list page. */
    private ShudanDetailListActivity openMyList() {
        ShudanFragment lists = shudanPage();
        // Row 0 is demo's list 下饭漫画, with comics 4, 6 and 2.
        tap(row(lists.mRecycleView, 0));
        ShudanDetailListActivity detail = next(main, ShudanDetailListActivity.class);
        waitFor("the list's comics", () -> detail.mRecycleView.getAdapter() != null && detail.mRecycleView.getAdapter().getItemCount() == 3
                && StartSteps.atRest(detail.mRefreshLayout));
        return detail;
    }

    private void login(String name, String pass) {
        // Logs in through the API and keeps the answer as the session for call().
        session = StartSteps.login(server, name, pass);
    }

    /** Puts the comic's first chapter into demo's reading history. */
    private void read(String comic) {
        // The comic's first chapter id is read from the server so read/add records a chapter that
        // exists.
        String zid = call("comic/chapter", "id=" + comic + "&page=1&size=50").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        call("read/add", "id=" + comic + "&zid=" + zid);
    }

    private JsonObject rows(String list) {
        // The rows object of a list's comics, holding the flags such as is_fav, the like count
        // zhits, and the comics under "list".
        return call("shu/comic_index", "booklist_id=" + list).getAsJsonObject("rows");
    }

    /**
     * Mids are collected into a TreeSet, so comparisons ignore the server's order.
     */
    private Set<String> listMids(String list) {
        Set<String> mids = new TreeSet<>();
        for (JsonElement e : rows(list).getAsJsonArray("list")) {
            mids.add(e.getAsJsonObject().get("mid").getAsString());
        }
        return mids;
    }

    private static List<String> typeNames(JsonObject list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray("type")) {
            out.add(e.getAsJsonObject().get("type_name").getAsString());
        }
        return out;
    }

    /**
     * The mid of entry i of a server list.
     */
    private static String mid(JsonArray list, int i) {
        return list.get(i).getAsJsonObject().get("mid").getAsString();
    }

    private JsonObject call(String endpoint, String query) {
        // Sends the endpoint with its query and demo's session, and returns the parsed answer.
        return StartSteps.api(server, endpoint + "?" + query, session);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Checks that the last started intent targets the expected class, then builds and sets up
        // that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is fetched by position through StartSteps.row, and the text of the given
            // view id is read from it.
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }
}

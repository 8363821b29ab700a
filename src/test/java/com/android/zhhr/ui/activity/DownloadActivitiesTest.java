/*
 * Drives the chapter download flow end to end. The test resets the download manager and the
 * download table, then logs in as demo. It selects all four chapters of comic 1 and follows the
 * intent into the download list. It pauses chapter 103 before the download thread can take it, and
 * checks the pages written under the app's files dir. Chapter 104 fails, and tapping the paused
 * row resumes 103 until it reports all three pages done. The private helpers look up rows, states
 * and page counts by chapter id.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.click;
import static com.android.zhhr.ui.activity.ComicTestSupport.server;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.db.helper.DaoHelper;
import com.qml.water.aoeig.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import app.download.DownloadManager;

/** Chapters chosen, downloaded from the server stand-in into the app's files, paused and resumed. */
public class DownloadActivitiesTest extends ComicTestSupport {
    @Test
    public void chosenChaptersDownloadAndAPausedOneResumesWhileTheVipOneFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the static field to null makes the next getInstance build a new manager instead
        // of reusing one left over from an earlier test.
        Field instance = DownloadManager.class.getDeclaredField("instance"); // a manager on this test's files dir
        instance.setAccessible(true);
        instance.set(null, null);
        // Removes stored DownInfo rows so that no earlier download shows up in the list or changes
        // its states.
        new DaoHelper<>(app).deleteAll();
        ComicTestSupport.login("demo", "123456");
        Comic comic = new Comic();
        comic.setId(1);
        comic.setTitle("星海漫游");
        SelectDownloadActivity s = Robolectric.buildActivity(SelectDownloadActivity.class, new Intent(app, SelectDownloadActivity.class).putExtra("comic", comic)).setup().get();
        // Chapters 101 to 104 of comic 1 give the four rows that "select all" then counts as 已选4话.
        waitFor(s, () -> s.mRecycleView.getChildCount() == 4);
        click(s.findViewById(R.id.rl_select));
        assertEquals("已选4话", s.mSelectedNum.getText().toString());
        click(s.findViewById(R.id.rl_download));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(DownloadlistActivity.class.getName(), next.getComponent().getClassName());

        DownInfo third = new DownInfo();
        third.setComic_id(1);
        third.setChapters_id(103);
        DownloadManager manager = DownloadManager.getInstance(app);
        DownloadlistActivity started;
        // Both the list screen's setup and the pause of 103 happen while this thread holds the
        // manager's monitor.
        synchronized (manager) { // the download thread takes no chapter before 103 (queued third) is paused
            started = Robolectric.buildActivity(DownloadlistActivity.class, next).setup().get();
            started.mPresenter.pauseDownload(third);
        }
        // `started` is assigned inside the block and so is not effectively final; `d` is the copy
        // the lambdas below can capture.
        DownloadlistActivity d = started;
        // The wait covers every row that settles on its own: 101 and 102 done and 104 failed. Only
        // 103 is left, and it should stay paused.
        waitFor(d, () -> d.mAdapter.getItemCount() == 4 && state(d, 101) == DownloadManager.STATE_DONE
                && state(d, 102) == DownloadManager.STATE_DONE && state(d, 104) == DownloadManager.STATE_FAILED);
        assertEquals(DownloadManager.STATE_PAUSED, state(d, 103));
        // Chapter 101 has four .jpg pages on disk. Chapter 103 has none yet because it was paused
        // before it started.
        assertEquals(4, pages(app, 101));
        assertEquals(0, pages(app, 103));
        assertEquals(0, pages(app, 104)); // VIP chapter, demo is no VIP

        // Tapping the paused row is what resumes it. The row index is looked up by chapter id
        // because the list order is not assumed.
        click(d.mRecyclerview.getChildAt(row(d, 103)));
        waitFor(d, () -> state(d, 103) == DownloadManager.STATE_DONE);
        assertEquals(3, pages(app, 103));
        // The request for page 3 of chapter 103 shows that the resumed download fetched the last
        // page from the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("img/1/103_3.jpg")));
        waitFor(d, () -> "已完成 3/3".contentEquals(((TextView) d.mRecyclerview.getChildAt(row(d, 103)).findViewById(R.id.tv_describe)).getText()));
    }

    /**
     * Linear scan of the adapter for the chapter id. It returns -1 when no row carries it, for
     * example before the list has loaded.
     */
    private static int row(DownloadlistActivity d, int chapter) {
        for (int i = 0; i < d.mAdapter.getItemCount(); i++) if (d.mAdapter.getItems(i).getChapters_id() == chapter) return i;
        return -1;
    }

    /**
     * Returns -1 when the chapter has no row, so a wait on a real state keeps polling until the
     * row appears.
     */
    private static int state(DownloadlistActivity d, int chapter) {
        int i = row(d, chapter);
        return i < 0 ? -1 : d.mAdapter.getItems(i).getState();
    }

    /**
     * Counts .jpg files in download/1/<chapter>. File.list returns null when the directory does
     * not exist, and that case is counted as 0 pages.
     */
    private static int pages(Application app, int chapter) {
        String[] files = new File(app.getFilesDir(), "download/1/" + chapter).list((dir, name) -> name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }
}

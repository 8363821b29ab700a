/*
 * Opens the chapter index of comic 1 with two chapters already recorded as downloaded. The test
 * checks that the list matches the server's chapter order and that the labels show the chapter
 * count, the title and "已下载2话". Each tap on the order icon reverses the list and swaps the icon
 * between daoxu and zhengxu.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.api;
import static com.android.zhhr.ui.activity.ComicTestSupport.click;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.db.helper.DaoHelper;
import com.google.gson.JsonElement;
import com.qml.water.aoeig.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chapter index of a comic, started by its intent: its order switch and downloaded count. */
public class IndexActivityTest extends ComicTestSupport {
    @Test
    public void orderIconFlipsTheChaptersAndTheDownloadedCountComesFromTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The raw DaoHelper is used only to clear the table and save the two DownInfo rows below.
        DaoHelper dao = new DaoHelper<>(app);
        dao.deleteAll();
        // Chapters 101 and 103 of comic 1 are saved as downloaded, so the screen should read
        // 已下载2话.
        for (int chapter : new int[]{101, 103}) {
            DownInfo info = new DownInfo();
            info.setComic_id(1);
            info.setChapters_id(chapter);
            dao.saveDownInfo(info);
        }
        Comic comic = new Comic();
        comic.setId(1);
        comic.setTitle("星海漫游");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra("comic", comic)).setup().get();
        List<String> names = new ArrayList<>();
        // The expected order is the server's own answer. Size 5000 fetches every chapter in one
        // page, so names.size() is also the total shown in 共N话.
        for (JsonElement e : api("comic/chapter?id=1&page=1&size=5000").getAsJsonArray("list")) names.add(e.getAsJsonObject().get("name").getAsString());
        // Both the adapter data and the database-backed label load asynchronously, so the test
        // waits for both together.
        waitFor(a, () -> names(a).equals(names) && "已下载2话".contentEquals(a.mDownload.getText()));
        assertEquals("共" + names.size() + "话", a.mChapterNum.getText().toString());
        assertEquals("星海漫游", a.mTitle.getText().toString());

        // The first tap reverses the adapter data in place and shows the daoxu icon. The second
        // tap, at 145, restores the server order and the zhengxu icon.
        click(a.mOrder);
        Collections.reverse(names);
        assertEquals(names, names(a));
        // The adapter data flips at once, but the first visible row only shows the new first title
        // after it is rebound.
        waitFor(a, () -> names.get(0).contentEquals(((TextView) a.mRecycleView.getChildAt(0).findViewById(R.id.tv_title)).getText()));
        assertEquals(R.mipmap.daoxu, shadowOf(a.mOrder.getDrawable()).getCreatedFromResId());
        click(a.mOrder);
        Collections.reverse(names);
        assertEquals(names, names(a));
        assertEquals(R.mipmap.zhengxu, shadowOf(a.mOrder.getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads titles from the adapter's data rather than from the views, so rows that are not laid
     * out are still compared.
     */
    private static List<String> names(IndexActivity a) {
        List<String> names = new ArrayList<>();
        for (ChapterListBean.ListBean b : a.mAdapter.getDatas()) names.add(b.getName());
        return names;
    }
}

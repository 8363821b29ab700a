/*
 * Starts the rank screen and checks that its list matches the server's comic/data order. The first
 * load uses sort "hits". Each of the four tabs is clicked in turn, and the list must match the
 * server's order for the tab's sort. Only the clicked tab's icon may be visible.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.ui.activity.ComicTestSupport.api;
import static com.android.zhhr.ui.activity.ComicTestSupport.click;
import static com.android.zhhr.ui.activity.ComicTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.zhhr.data.entity.RankListBean;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The stand-alone rank screen, started by its intent, against the server stand-in. */
public class RankActivityTest extends ComicTestSupport {
    @Test
    public void eachOfTheFourTabsShowsTheServerOrderOfItsSort() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RankActivity a = Robolectric.buildActivity(RankActivity.class, new Intent(app, RankActivity.class)).setup().get();
        // The screen's first load must match the server's "hits" order before any tab is clicked.
        List<String> hits = serverOrder("hits");
        waitFor(a, () -> ids(a).equals(hits));
        View[] tabs = {a.rlSellgood, a.rlHot, a.rlMouth, a.rlUpdate};
        ImageView[] icons = {a.iv_sellgood_icon, a.iv_hot_icon, a.iv_mouth_icon, a.iv_update_icon};
        // The sorts are matched to tabs and icons by index: sellgood uses rhits, hot uses zhits,
        // mouth uses yhits and update uses hits.
        String[] sorts = {"rhits", "zhits", "yhits", "hits"};
        for (int i = 0; i < tabs.length; i++) {
            List<String> expected = serverOrder(sorts[i]);
            click(tabs[i]);
            waitFor(a, () -> ids(a).equals(expected));
            // After each click, exactly the icon at index i is VISIBLE and the other three are
            // GONE.
            for (ImageView icon : icons) assertEquals(icon == icons[i] ? View.VISIBLE : View.GONE, icon.getVisibility());
        }
    }

    /**
     * Ids of the first 50 comics the server returns for the sort, in the server's order.
     */
    private static List<String> serverOrder(String sort) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : api("comic/data?sort=" + sort + "&page=1&size=50").getAsJsonArray("list")) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    /**
     * Ids come from the adapter's data, so the comparison does not depend on which rows are laid
     * out.
     */
    private static List<String> ids(RankActivity a) {
        List<String> ids = new ArrayList<>();
        for (RankListBean.ListBean b : a.mAdapter.getDatas()) ids.add(b.getId());
        return ids;
    }
}

package app.util;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.db.DBSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts the stored search history for display.
 */
public class CirclePresenter {
    /** The keywords newest first, each as a Comic whose title is the keyword. */
    public static List<Comic> sortList(List<DBSearchResult> history) {
        List<DBSearchResult> sorted = new ArrayList<>(history);
        Collections.sort(sorted, (a, b) -> Long.compare(b.getSearch_time(), a.getSearch_time()));
        List<Comic> comics = new ArrayList<>();
        for (DBSearchResult result : sorted) {
            Comic comic = new Comic();
            comic.setTitle(result.getTitle());
            comics.add(comic);
        }
        return comics;
    }
}

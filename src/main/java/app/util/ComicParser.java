package app.util;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.data.entity.HomeHorizontalItem;
import com.android.zhhr.data.entity.HomeHorizontalVerticalItem;
import com.android.zhhr.data.entity.HomeRandomBean;
import com.android.zhhr.data.entity.HomeVerticalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns home sections into list items. The layout (moban) picks the item class: 0 three to a row
 * (HomeVerticalItem), 1 two (HomeHorizontalItem), 2 one (HomeHorizontalVerticalItem). Each item
 * carries its section's recommend id and moban, which "换一换" uses to find the items it replaces.
 */
public class ComicParser {
    /** The section's comics, then a HomeBottomTitle row ("换一换", "查看更多"). */
    public static List<Comic> parseMoban0(HomeDataBean.MobanDataBean section) {
        return parseMoban(section, 0);
    }

    public static List<Comic> parseMoban1(HomeDataBean.MobanDataBean section) {
        return parseMoban(section, 1);
    }

    public static List<Comic> parseMoban2(HomeDataBean.MobanDataBean section) {
        return parseMoban(section, 2);
    }

    /** The fresh comics of section recommendId, without the bottom row. */
    public static List<Comic> parseRandom0(List<HomeRandomBean.DataBean> data, int recommendId) {
        return parseRandom(data, 0, recommendId);
    }

    public static List<Comic> parseRandom1(List<HomeRandomBean.DataBean> data, int recommendId) {
        return parseRandom(data, 1, recommendId);
    }

    public static List<Comic> parseRandom2(List<HomeRandomBean.DataBean> data, int recommendId) {
        return parseRandom(data, 2, recommendId);
    }

    private static List<Comic> parseMoban(HomeDataBean.MobanDataBean section, int moban) {
        List<Comic> comics = new ArrayList<>();
        int recommendId = Integer.parseInt(section.getId());
        for (HomeDataBean.MobanDataBean.HomeBookBean book : section.getBook()) {
            comics.add(item(moban, recommendId, book.getId(), book.getName(), book.getAuthor(), book.getPic()));
        }
        comics.add(new HomeBottomTitle());
        return comics;
    }

    private static List<Comic> parseRandom(List<HomeRandomBean.DataBean> data, int moban, int recommendId) {
        List<Comic> comics = new ArrayList<>();
        for (HomeRandomBean.DataBean book : data) {
            comics.add(item(moban, recommendId, book.getId(), book.getName(), book.getAuthor(), book.getPic()));
        }
        return comics;
    }

    private static Comic item(int moban, int recommendId, String id, String title, String author, String cover) {
        Comic comic = moban == 0 ? new HomeVerticalItem() : moban == 1 ? new HomeHorizontalItem() : new HomeHorizontalVerticalItem();
        comic.setId(Long.parseLong(id));
        comic.setTitle(title);
        comic.setAuthor(author);
        comic.setCover(cover);
        comic.setMobanId(moban);
        comic.setRecommendId(recommendId);
        return comic;
    }
}

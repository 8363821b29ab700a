/*
 * Maps comic, search-history, read-notice, chapter and download rows of one SQLiteDatabase to the
 * entity classes and back. The constructor calls DaoSessionManager.init before asking it for the
 * database, and every method then works on that single handle. Reads run raw SQL through the
 * private comics and readMsgs helpers or through inline cursor loops. Writes build ContentValues
 * with the same column names the reads expect, so a renamed column must change in both places.
 * Each cursor is closed by try-with-resources, and getColumnIndexOrThrow makes a missing column
 * throw IllegalArgumentException.
 */
package com.android.zhhr.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.db.DBChapters;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.data.entity.db.DBSearchResult;
import com.android.zhhr.data.entity.db.DownInfo;

import java.util.ArrayList;
import java.util.List;

import database.DaoSessionManager;

/**
 * Reads and writes the local database that DaoSessionManager opened. insertEntity and updateEntity
 * take a Comic, DBSearchResult or DBReadMsgResult (updateEntity a Comic only).
 */
public class DaoHelper<T> {
    private final SQLiteDatabase db;

    /**
     * init runs first because getDatabase is called right after it; the handle is then kept for
     * the helper's whole life.
     */
    public DaoHelper(Context context) {
        DaoSessionManager.init(context);
        db = DaoSessionManager.getDatabase();
    }

    /** The stored comic with this id, or null. */
    public Comic getComic(long id) {
        // Goes through the shared comics reader; if several rows matched, only the first is
        // returned.
        List<Comic> comics = comics("SELECT * FROM comic WHERE id = ?", String.valueOf(id));
        return comics.isEmpty() ? null : comics.get(0);
    }

    /**
     * Picks the table by the entity's runtime type: a Comic goes to comic and a DBSearchResult to
     * search_history. Anything else is cast to DBReadMsgResult, so any other type throws
     * ClassCastException. The result is true when insert or replace returned a row id other than
     * -1, the value SQLiteDatabase returns on failure.
     */
    public boolean insertEntity(Object entity) {
        if (entity instanceof Comic) return db.insert("comic", null, values((Comic) entity)) != -1;
        ContentValues values = new ContentValues();
        if (entity instanceof DBSearchResult) {
            values.put("title", ((DBSearchResult) entity).getTitle());
            values.put("search_time", ((DBSearchResult) entity).getSearch_time());
            // replace is INSERT OR REPLACE: a row clashing on a unique constraint is deleted and
            // the new one written. The plain inserts here return -1 on such a clash instead.
            return db.replace("search_history", null, values) != -1;
        }
        DBReadMsgResult msg = (DBReadMsgResult) entity;
        values.put("id", msg.getId());
        values.put("title", msg.getTitle());
        values.put("search_time", msg.getSearch_time());
        return db.insert("read_msg", null, values) != -1;
    }

    /** Rewrites the stored comic with the same id; false when there is none. */
    public boolean updateEntity(Object entity) {
        // Any non-Comic argument throws ClassCastException here; update returns the changed-row
        // count, so no matching row gives false.
        Comic comic = (Comic) entity;
        return db.update("comic", values(comic), "id = ?", new String[]{String.valueOf(comic.getId())}) > 0;
    }

    /** The stored comics that have downloads. */
    public List<Comic> listDownloadedComics() {
        // The subquery lists comic ids found in down_info; IN ignores repeats, so a comic with
        // several downloaded chapters appears once.
        return comics("SELECT * FROM comic WHERE id IN (SELECT comic_id FROM down_info)");
    }

    /**
     * Only comic_id and chapters_id are read, so name stays null and state, progress and total
     * stay 0 for the caller to fill.
     */
    public List<DownInfo> listDownInfo(long comicId) {
        List<DownInfo> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM down_info WHERE comic_id = ?", new String[]{String.valueOf(comicId)})) {
            while (c.moveToNext()) {
                DownInfo info = new DownInfo();
                info.setComic_id(c.getLong(c.getColumnIndexOrThrow("comic_id")));
                info.setChapters_id(c.getInt(c.getColumnIndexOrThrow("chapters_id")));
                list.add(info);
            }
        }
        return list;
    }

    /** Stores a download record unless that chapter of that comic is stored already. */
    public void saveDownInfo(DownInfo info) {
        String[] args = {String.valueOf(info.getComic_id()), String.valueOf(info.getChapters_id())};
        // Counting matching rows first keeps one record per comic-and-chapter pair; saving chapter
        // 7 of comic 12 twice stores one row.
        if (DatabaseUtils.queryNumEntries(db, "down_info", "comic_id = ? AND chapters_id = ?", args) > 0) return;
        ContentValues values = new ContentValues();
        values.put("comic_id", info.getComic_id());
        values.put("chapters_id", info.getChapters_id());
        db.insert("down_info", null, values);
    }

    /**
     * chapters_x_id fills the next id and chapters_s_id the previous one; comiclist is left null.
     */
    public List<DBChapters> listChapters(long comicId) {
        List<DBChapters> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM chapters WHERE comic_id = ?", new String[]{String.valueOf(comicId)})) {
            while (c.moveToNext()) {
                DBChapters chapters = new DBChapters();
                chapters.setComic_id(c.getLong(c.getColumnIndexOrThrow("comic_id")));
                chapters.setChapters_id(c.getInt(c.getColumnIndexOrThrow("chapters_id")));
                chapters.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                chapters.setChapters(c.getInt(c.getColumnIndexOrThrow("chapters")));
                chapters.setChapters_xId(c.getInt(c.getColumnIndexOrThrow("chapters_x_id")));
                chapters.setChapters_sId(c.getInt(c.getColumnIndexOrThrow("chapters_s_id")));
                list.add(chapters);
            }
        }
        return list;
    }

    /** The stored read-notice row with this id, or null. */
    public DBReadMsgResult getReadMsg(Long id) {
        List<DBReadMsgResult> msgs = readMsgs("SELECT * FROM read_msg WHERE id = ?", String.valueOf(id));
        return msgs.isEmpty() ? null : msgs.get(0);
    }

    public List<DBReadMsgResult> listReadMsgs() {
        return readMsgs("SELECT * FROM read_msg");
    }

    /** Every searched keyword, in the order stored. */
    public List<DBSearchResult> listSearchHistory() {
        List<DBSearchResult> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM search_history", null)) {
            while (c.moveToNext()) {
                DBSearchResult result = new DBSearchResult();
                result.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                result.setSearch_time(c.getLong(c.getColumnIndexOrThrow("search_time")));
                list.add(result);
            }
        }
        return list;
    }

    /** Empties the search history. */
    public boolean deleteSearchHistory() {
        // Returns true whatever delete reports.
        db.delete("search_history", null, null);
        return true;
    }

    /** Empties every table. */
    public boolean deleteAll() {
        // Deletes rows only, so the tables themselves remain.
        for (String table : new String[]{"comic", "search_history", "read_msg", "chapters", "down_info"}) {
            db.delete(table, null, null);
        }
        return true;
    }

    /**
     * Shared by insertEntity and updateEntity, so both write the same six columns that comics
     * reads back.
     */
    private static ContentValues values(Comic comic) {
        ContentValues values = new ContentValues();
        values.put("id", comic.getId());
        values.put("title", comic.getTitle());
        values.put("author", comic.getAuthor());
        values.put("cover", comic.getCover());
        values.put("p_id", comic.getpId());
        values.put("top_offset", comic.getTopOffset());
        return values;
    }

    /**
     * Runs a query with positional ? arguments and turns every row into a Comic; no rows gives an
     * empty list, never null.
     */
    private List<Comic> comics(String sql, String... args) {
        List<Comic> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Comic comic = new Comic();
                comic.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                comic.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                comic.setAuthor(c.getString(c.getColumnIndexOrThrow("author")));
                comic.setCover(c.getString(c.getColumnIndexOrThrow("cover")));
                comic.setpId(c.getLong(c.getColumnIndexOrThrow("p_id")));
                comic.setTopOffset(c.getInt(c.getColumnIndexOrThrow("top_offset")));
                list.add(comic);
            }
        }
        return list;
    }

    /**
     * Same row-to-object loop as comics, for read_msg rows.
     */
    private List<DBReadMsgResult> readMsgs(String sql, String... args) {
        List<DBReadMsgResult> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                DBReadMsgResult msg = new DBReadMsgResult();
                msg.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                msg.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                msg.setSearch_time(c.getLong(c.getColumnIndexOrThrow("search_time")));
                list.add(msg);
            }
        }
        return list;
    }
}

package com.android.zhhr.data.entity.db;

/**
 * A download record: one chapter of one comic.
 */
public class DownInfo {
    private long comic_id;
    private int chapters_id;

    public long getComic_id() { return comic_id; }
    public void setComic_id(long comic_id) { this.comic_id = comic_id; }
    public int getChapters_id() { return chapters_id; }
    public void setChapters_id(int chapters_id) { this.chapters_id = chapters_id; }
}

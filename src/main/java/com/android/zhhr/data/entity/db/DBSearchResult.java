package com.android.zhhr.data.entity.db;

/**
 * A searched keyword and when it was searched (milliseconds since the epoch).
 */
public class DBSearchResult {
    private String title;
    private long search_time;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getSearch_time() { return search_time; }
    public void setSearch_time(long search_time) { this.search_time = search_time; }
}

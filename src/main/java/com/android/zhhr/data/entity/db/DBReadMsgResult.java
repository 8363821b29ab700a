package com.android.zhhr.data.entity.db;

/**
 * The id of a notice already read, stored so it no longer counts as unread.
 */
public class DBReadMsgResult {
    private Long id;
    private String title;
    private long search_time;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getSearch_time() { return search_time; }
    public void setSearch_time(long search_time) { this.search_time = search_time; }
}

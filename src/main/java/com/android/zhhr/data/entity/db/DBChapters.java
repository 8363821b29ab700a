package com.android.zhhr.data.entity.db;

import com.android.zhhr.data.entity.ComicChaptersBean;

import java.util.List;

/**
 * A chapter of a comic: its id, the previous (sId) and next (xId) chapter ids, the chapter count
 * and, in memory only, its pages.
 */
public class DBChapters {
    private long comic_id;
    private String title;
    private int chapters;
    private int chapters_id;
    private int chapters_xId;
    private int chapters_sId;
    private List<ComicChaptersBean> comiclist;

    public void setComic_id(long comic_id) { this.comic_id = comic_id; }
    public void setTitle(String title) { this.title = title; }
    public void setChapters(int chapters) { this.chapters = chapters; }
    public void setChapters_id(int chapters_id) { this.chapters_id = chapters_id; }
    public int getChapters_xId() { return chapters_xId; }
    public void setChapters_xId(int chapters_xId) { this.chapters_xId = chapters_xId; }
    public int getChapters_sId() { return chapters_sId; }
    public void setChapters_sId(int chapters_sId) { this.chapters_sId = chapters_sId; }
    public List<ComicChaptersBean> getComiclist() { return comiclist; }
    public void setComiclist(List<ComicChaptersBean> comiclist) { this.comiclist = comiclist; }
}

package com.android.zhhr.data.entity.db;

/**
 * A download record: one chapter of one comic. name, state (DownloadManager.STATE_*), progress and
 * total (pages saved / pages of the chapter) live in memory only.
 */
public class DownInfo {
    private long comic_id;
    private int chapters_id;
    private String name;
    private int state, progress, total;

    public long getComic_id() { return comic_id; }
    public void setComic_id(long comic_id) { this.comic_id = comic_id; }
    public int getChapters_id() { return chapters_id; }
    public void setChapters_id(int chapters_id) { this.chapters_id = chapters_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}

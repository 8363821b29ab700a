package com.android.zhhr.data.entity;

import java.util.List;

/**
 * A comic as the lists and the local database hold it. id is the server's comic id; pId and
 * topOffset keep the reading position (page id and scroll offset); recommendId and mobanId name the
 * home section and its layout. Serializable (BaseBean), because an Intent carries it.
 */
public class Comic extends BaseBean {
    private long id;
    private String title;
    private String author;
    private String cover;
    private String updates;
    private List<String> tags;
    private int mobanId;
    private int recommendId;
    private long pId;
    private int topOffset;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getUpdates() { return updates; }
    public void setUpdates(String updates) { this.updates = updates; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public int getMobanId() { return mobanId; }
    public void setMobanId(int mobanId) { this.mobanId = mobanId; }
    public int getRecommendId() { return recommendId; }
    public void setRecommendId(int recommendId) { this.recommendId = recommendId; }
    public long getpId() { return pId; }
    public void setpId(long pId) { this.pId = pId; }
    public int getTopOffset() { return topOffset; }
    public void setTopOffset(int topOffset) { this.topOffset = topOffset; }
}

/*
 * Holds one chapter record as plain mutable fields: a url, the string fields mId, zId and zName, a
 * long pId, the ints zTotalIndex, zPostionIndex and comicNowIndex, and a list of danmu entries.
 * Callers either create it empty and fill it through setters, or fill it in one step through the
 * nine-argument constructor. Nothing is checked or derived. Each getter returns exactly what was
 * last stored: null for an unset reference and 0 for an unset number.
 */
package com.android.zhhr.data.entity;

import java.util.List;

public class ComicChaptersBean {
    private String url;

    private String mId;

    private String zId;

    private long pId;

    private String zName;


    private int zTotalIndex;

    private int zPostionIndex;


    /**
     * The element type is the nested DanmuList of ReadDetailBean, so this bean follows that
     * class's structure. The setter and the constructor store the list reference they are given.
     */
    private List<ReadDetailBean.DataBean.PiclistBean.DanmuList> danmuList;

    private int comicNowIndex;


    /**
     * Leaves every reference null and every number 0, for callers that fill the bean through
     * setters afterwards.
     */
    public ComicChaptersBean() {
    }

    public int getComicNowIndex() {
        return comicNowIndex;
    }

    public List<ReadDetailBean.DataBean.PiclistBean.DanmuList> getDanmuList() {
        return danmuList;
    }

    public String getUrl() {
        return url;
    }

    public String getmId() {
        return mId;
    }

    public long getpId() {
        return pId;
    }

    public String getzId() {
        return zId;
    }

    public String getzName() {
        return zName;
    }

    public int getzPostionIndex() {
        return zPostionIndex;
    }

    public int getzTotalIndex() {
        return zTotalIndex;
    }

    public void setComicNowIndex(int comicNowIndex) {
        this.comicNowIndex = comicNowIndex;
    }

    public void setDanmuList(List<ReadDetailBean.DataBean.PiclistBean.DanmuList> danmuList) {
        this.danmuList = danmuList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setpId(long pId) {
        this.pId = pId;
    }

    public void setzId(String zId) {
        this.zId = zId;
    }

    public void setzName(String zName) {
        this.zName = zName;
    }

    public void setzPostionIndex(int zPostionIndex) {
        this.zPostionIndex = zPostionIndex;
    }

    public void setzTotalIndex(int zTotalIndex) {
        this.zTotalIndex = zTotalIndex;
    }

    /**
     * The parameter order differs from the field order: comicNowIndex comes before danmuList here,
     * although the fields declare them the other way round. Positional callers must follow this
     * signature, since swapping the adjacent int arguments would still compile.
     */
    public ComicChaptersBean(String url, String mId, String zId, long pId, String zName, int zTotalIndex, int zPostionIndex, int comicNowIndex, List<ReadDetailBean.DataBean.PiclistBean.DanmuList> danmuList) {
        this.url = url;
        this.mId = mId;
        this.zId = zId;
        this.pId = pId;
        this.zName = zName;
        this.zTotalIndex = zTotalIndex;
        this.zPostionIndex = zPostionIndex;
        this.comicNowIndex = comicNowIndex;
        this.danmuList = danmuList;
    }
}

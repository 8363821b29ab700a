/*
 * Keeps a title string, an int TitleType and an int mobanId on a Comic subtype, so an instance can
 * go wherever a Comic is expected. Because the mobanId accessors override Comic's, calls made
 * through a Comic reference read and write this class's own field.
 */
package com.android.zhhr.data.entity;

public class HomeBottomTitle extends Comic{
    /**
     * Sets only itemTitle; TitleType and mobanId stay 0 until their setters run.
     */
    public HomeBottomTitle(String t){
        itemTitle = t;
    }
    public HomeBottomTitle(){    }
    public String itemTitle;
    public int TitleType;
    public int mobanId;

    @Override
    public int getMobanId() {
        return mobanId;
    }

    @Override
    public void setMobanId(int mobanId) {
        this.mobanId = mobanId;
    }

    public int getTitleType() {
        return TitleType;
    }

    public void setTitleType(int titleType) {
        TitleType = titleType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}

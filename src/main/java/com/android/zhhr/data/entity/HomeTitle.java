/*
 * Holds a title string, an int TitleType and an int mobanId as a Comic subtype, with the same
 * shape as HomeBottomTitle. The overriding mobanId accessors mean that reads through a Comic
 * reference return this class's field.
 */
package com.android.zhhr.data.entity;

public class HomeTitle extends Comic{
    /**
     * Only itemTitle is set here; the two int fields default to 0.
     */
    public HomeTitle(String t){
        itemTitle = t;
    }
    public HomeTitle(){    }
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

package com.android.zhhr.data.entity;

/**
 * Holds display values for one entry: an int ResID, a Title string, a showLeftIcon flag, a size
 * string and an int noReadNum, and it extends BaseBean. Title and ResID keep capitalised field
 * names, while their accessors use the usual getTitle and getResID forms.
 */
public class MineTitle extends BaseBean {
    private int ResID;
    private String Title;
    private boolean showLeftIcon;
    private String size;

    public boolean isShowLeftIcon() {
        return showLeftIcon;
    }

    public void setShowLeftIcon(boolean showLeftIcon) {
        this.showLeftIcon = showLeftIcon;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    /**
     * Declared after its accessors, which Java allows; it defaults to 0 until setNoReadNum is
     * called.
     */
    private int noReadNum;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getResID() {
        return ResID;
    }

    public void setResID(int resID) {
        ResID = resID;
    }

    public String getTitle() {
        return Title;
    }


}

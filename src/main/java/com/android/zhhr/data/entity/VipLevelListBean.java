package com.android.zhhr.data.entity;

/**
 * One VIP grade badge in the VIP centre: its level, its icons and whether it is selected.
 */
public class VipLevelListBean {
    private boolean select;
    private final int level;
    private final int icon;
    private final int selectIcon;

    public VipLevelListBean(boolean select, int level, int icon, int selectIcon) {
        this.select = select;
        this.level = level;
        this.icon = icon;
        this.selectIcon = selectIcon;
    }

    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public int getLevel() { return level; }
    public int getIcon() { return icon; }
    public int getSelectIcon() { return selectIcon; }
}

package com.android.zhhr.data.entity;

/**
 * Square category titles; the screens take a list of ListBean, and read no member of it.
 */
public class CircleFriendTitleBean {
    public static class ListBean {
    }
}

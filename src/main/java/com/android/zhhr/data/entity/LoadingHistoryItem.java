package com.android.zhhr.data.entity;

/**
 * Adds an isLoading flag to HistoryBean.ListBean, so the marker fits lists of that element type.
 */
public class LoadingHistoryItem extends HistoryBean.ListBean {
    public boolean isLoading;

    public LoadingHistoryItem(boolean isLoading) {
        this.isLoading = isLoading;
    }
    public boolean isLoading() {
        return isLoading;
    }
}

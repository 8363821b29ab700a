package com.android.zhhr.data.entity;

/**
 * Adds an isLoading flag to a Comic subtype, so it can sit in Comic lists.
 */
public class LoadingItem extends Comic {
    public boolean isLoading;

    public LoadingItem(boolean isLoading) {
        this.isLoading = isLoading;
    }
    public boolean isLoading() {
        return isLoading;
    }
}

package com.android.zhhr.ui.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid whose own vertical scrolling can be switched off, for lists placed inside a scroll view.
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

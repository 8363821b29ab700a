/*
 * NestedScrollView that reports each scroll position change to one optional listener, without
 * passing the offsets.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that tells its listener each time its content scrolls.
 */
public class ElasticScrollView extends NestedScrollView {
    private ScrollListener listener;

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call runs first, so the view's own scroll handling is done before the
        // listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolls are simply not reported.
        if (listener != null) {
            listener.onScroll();
        }
    }

    public interface ScrollListener {
        void onScroll();
    }
}

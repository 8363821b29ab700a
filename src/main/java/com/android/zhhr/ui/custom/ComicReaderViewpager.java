package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The page-by-page reader: reports single taps as fractions of its size (the tap zones), and
 * ignores the pointer errors ViewPager throws on a multi-finger gesture.
 */
public class ComicReaderViewpager extends ViewPager {
    public ZoomRecyclerView.OnTouchZoneListener touchZoneListener;
    private final GestureDetector tapper;

    public ComicReaderViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapper = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return ZoomRecyclerView.tap(ComicReaderViewpager.this, touchZoneListener, e);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

/**
 * The reader's menu cover: fades in and out with the menu, and takes every touch that reaches it,
 * a tap being its click (the reader closes the menu on it).
 */
public class ReaderMenuLayout extends RelativeLayout {
    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show(boolean show) {
        if (show == isShowing()) return;
        setVisibility(show ? VISIBLE : GONE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), show ? android.R.anim.fade_in : android.R.anim.fade_out));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}

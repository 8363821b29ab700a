package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that stretches at its top: pulled down while at the top, its content follows the
 * finger at 40% of the pull and springs back on release.
 */
public class ElasticImageScrollView extends NestedScrollView {
    private float startY = -1;

    public ElasticImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
                if (startY < 0) startY = ev.getY();
                float pull = (ev.getY() - startY) * 0.4f;
                if (pull > 0) {
                    content.setTranslationY(pull);
                    return true;
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                startY = -1;
                content.animate().translationY(0).setDuration(200).start();
            }
        }
        return super.onTouchEvent(ev);
    }
}

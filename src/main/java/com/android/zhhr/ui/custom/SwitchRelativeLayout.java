package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Reading-direction chooser: marks the chosen option selected (and coloured) and the other
 * options not.
 */
public class SwitchRelativeLayout extends RelativeLayout {
    public SwitchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void select(TextView chosen, TextView... options) {
        for (TextView v : options) {
            v.setSelected(v == chosen);
            v.setTextColor(v == chosen ? 0xFFFF6D6D : 0xFF333333);
        }
    }
}

package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Reading-direction chooser: marks the chosen option selected (and coloured) and every other
 * text option in it not.
 */
public class SwitchRelativeLayout extends RelativeLayout {
    public SwitchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void select(View chosen) {
        select(this, chosen);
    }

    private static void select(ViewGroup group, View chosen) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                v.setSelected(v == chosen);
                ((TextView) v).setTextColor(v == chosen ? 0xFFFF6D6D : 0xFF333333);
            } else if (v instanceof ViewGroup) {
                select((ViewGroup) v, chosen);
            }
        }
    }
}

package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Night cover: a translucent dark layer over the whole screen, shown (VISIBLE) in night mode and
 * hidden (GONE) by day. It takes no touches, so the screen under it works as usual.
 */
public class SwitchNightRelativeLayout extends RelativeLayout {

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0x66000000);
        }
    }
}

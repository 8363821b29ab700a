/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (bilibili, served by no registry here), under the name the app uses:
 * one bullet comment — its text, colour and size, and the size its cache stuffer measured.
 */
package model;

import android.graphics.Color;

public class DanmakuItem {
    public CharSequence text;
    public int textColor = Color.WHITE;
    public float textSize;
    public float paintWidth;
    public float paintHeight;

    public DanmakuItem(CharSequence text) {
        this.text = text;
    }
}

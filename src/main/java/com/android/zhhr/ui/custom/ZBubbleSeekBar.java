/*
 * Seek bar that draws a round bubble with the progress number over the thumb while the user drags.
 * It registers its own change listener with the superclass once and forwards every callback to the
 * listener the caller sets. The start and stop callbacks toggle the dragging flag that onDraw
 * checks.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that shows its value in a bubble on the thumb while it is dragged. shownOffset is added
 * to the progress in the bubble (1 for a 0-based page bar that shows page numbers).
 */
public class ZBubbleSeekBar extends AppCompatSeekBar {
    public int shownOffset;
    private boolean dragging;
    private OnSeekBarChangeListener listener;
    /**
     * Two paints: a translucent dark fill for the bubble, and white centred text sized 11 dp in
     * pixels.
     */
    private final Paint bubble = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble.setColor(0xCC333333);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * getResources().getDisplayMetrics().density);
        // This is registered through super because the override below only stores the caller's
        // listener, so callers never replace this forwarding listener.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                if (listener != null) listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                // Redraws once more so the bubble disappears after the drag ends.
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dragging || getThumb() == null) return;
        // x is the thumb centre in view coordinates: the thumb bounds are relative to the padded
        // track shifted by the thumb offset, so left padding minus that offset is added. The
        // circle's radius is half the view height, centred vertically.
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX(), y = getHeight() / 2f;
        canvas.drawCircle(x, y, getHeight() / 2f, bubble);
        // The baseline moves down by half of (ascent + descent) to centre the text vertically; for
        // example, progress 4 with shownOffset 1 shows 5.
        canvas.drawText(String.valueOf(getProgress() + shownOffset), x, y - (text.ascent() + text.descent()) / 2, text);
    }
}

/*
 * Vertical reader list that draws its children through its own scale and offset in dispatchDraw,
 * leaving the RecyclerView layout itself unchanged. A ScaleGestureDetector and a GestureDetector
 * both see every event first, in dispatchTouchEvent. Pinch and double tap go through zoom, a drag
 * while zoomed shifts tx, and a confirmed single tap goes to tap. zoom keeps the scale in 1 to 3
 * and clamps the offsets so the scaled content always covers the view.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical reader list: pinch or double tap zooms (1x-3x; around the centre when onlyCenterScale,
 * else around the fingers), a drag pans the zoomed page sideways, and a single tap reports where it
 * landed as fractions of the width and height.
 */
public class ZoomRecyclerView extends RecyclerView {
    public interface OnTouchZoneListener {
        void onTouchZone(float x, float y);
    }

    public boolean onlyCenterScale = true;
    public OnTouchZoneListener touchZoneListener;
    /**
     * scale is the zoom factor; tx and ty are the pixel offsets of the scaled content, each kept
     * between size*(1-scale) and 0.
     */
    private float scale = 1f, tx, ty;
    private final ScaleGestureDetector scaler;
    private final GestureDetector tapper;

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(scale * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        tapper = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tap(ZoomRecyclerView.this, touchZoneListener, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom above 1 returns to 1, otherwise it zooms to 2 about
                // the tap point.
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // While zoomed, a drag pans sideways by the scroll's x distance through zoom's NaN
                // branch. Returning false leaves vertical scrolling to the RecyclerView.
                if (scale > 1f) zoom(scale, Float.NaN, dx);
                return false;
            }
        });
    }

    /**
     * Also used by ComicReaderViewpager. It turns the tap into fractions of the view's size; for
     * example, x 540 on a 1080 wide view gives 0.5. A view not yet laid out reports nothing, and
     * true is returned either way.
     */
    static boolean tap(View v, OnTouchZoneListener l, MotionEvent e) {
        if (l != null && v.getWidth() > 0 && v.getHeight() > 0) l.onTouchZone(e.getX() / v.getWidth(), e.getY() / v.getHeight());
        return true;
    }

    /** A NaN focus x means a sideways pan by focusY pixels at the current scale. */
    private void zoom(float s, float fx, float fy) {
        if (Float.isNaN(fx)) {
            tx -= fy;
        } else {
            s = Math.max(1f, Math.min(3f, s));
            if (onlyCenterScale) {
                fx = getWidth() / 2f;
                fy = getHeight() / 2f;
            }
            // Keeps the focus point fixed on screen: with scale 1, tx 0, focus x 540 and new scale
            // 2, tx becomes 540 - 540*2/1 = -540.
            tx = fx - (fx - tx) * s / scale;
            ty = fy - (fy - ty) * s / scale;
            scale = s;
        }
        // Clamping: at scale 2 on a 1080 wide view, tx stays within -1080..0, so no gap shows at
        // either edge. At scale 1, both offsets become 0.
        tx = Math.min(0, Math.max(getWidth() * (1 - scale), tx));
        ty = Math.min(0, Math.max(getHeight() * (1 - scale), ty));
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        tapper.onTouchEvent(e);
        scaler.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While a pinch is in progress, events are consumed here so the list does not scroll under
        // the fingers.
        return scaler.isInProgress() || super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Translating before scaling keeps tx and ty in screen pixels rather than scaled pixels.
        canvas.translate(tx, ty);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}

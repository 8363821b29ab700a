/*
 * Frame layout that reports single taps and double taps to an optional OnTapListener. Every touch
 * is first fed to a GestureDetector, whose inner listener forwards confirmed single taps and
 * double taps. The touch is then handled by the normal FrameLayout logic. With no listener set,
 * taps are detected but go nowhere.
 */
package com.android.zhhr.wight.pagerslidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TitleView extends FrameLayout {
    public OnTapListener listener;

    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() is already
     * valid here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());

    public interface OnTapListener {
        void onSingleTapConfirmed(MotionEvent event);
        void onDoubleTap(MotionEvent event);
    }

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base onTouchEvent consume ACTION_DOWN, so the rest of each
        // gesture reaches this view and the detector sees complete taps.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; passing null stops tap reporting, since both callbacks check
     * for it.
     */
    public void setDoubleSingleClickListener(OnTapListener listener) {
        this.listener = listener;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (listener != null) {
                listener.onSingleTapConfirmed(event);
            }
            return super.onSingleTapConfirmed(event);
        }
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (listener != null) {
                listener.onDoubleTap(event);
            }
            return super.onDoubleTap(event);
        }
    }
}

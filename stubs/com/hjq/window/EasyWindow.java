/*
 * Stand-in for getActivity's EasyWindow (com.hjq.window, served by no registry here): a floating window over an
 * activity, added to the activity's WindowManager with the given content, gravity and y offset; clicks on a child view
 * go to an OnClickListener; cancel() removes it.
 */
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {
    private final Activity mActivity;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mContentView;
    private boolean mShowing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        mActivity = activity;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.format = PixelFormat.TRANSLUCENT;
    }

    public X setContentView(int layoutId) {
        mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
        return (X) this;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        return (X) this;
    }

    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        mContentView.findViewById(viewId).setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(this, v));
        return (X) this;
    }

    public void show() {
        // A second show() does nothing here, while the library re-applies the current layout
        // parameters to the window already showing.
        if (mShowing) return;
        mActivity.getWindowManager().addView(mContentView, mParams);
        mShowing = true;
    }

    public void cancel() {
        if (!mShowing) return;
        mActivity.getWindowManager().removeViewImmediate(mContentView);
        mShowing = false;
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }
}

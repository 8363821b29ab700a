/*
 * Stand-in for the skeleton-screen library's ViewSkeletonScreen (com.ethanhua:skeleton), used by the
 * app under this renamed package: show() puts the skeleton layout, with a moving shimmer band, in the
 * place of the bound view; hide() puts the view back.
 */
package screen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swaps the bound view out of its parent for a Shimmer frame holding the inflated skeleton layout,
 * at the same child index and with the view's layout params, and swaps it back in hide(). show()
 * does nothing while the view has no parent or a skeleton is already shown. The shimmer always
 * runs in this stub, unlike the library, whose builder can turn it off with shimmer(false).
 */
public class LoadingScreen {
    private final View view;
    private int layoutId, angle = 20, duration = 1000, colorRes;
    private Shimmer skeleton;

    public LoadingScreen(View view) {
        this.view = view;
    }

    public LoadingScreen layout(int layoutId) { this.layoutId = layoutId; return this; }

    public LoadingScreen angle(int angle) { this.angle = angle; return this; }

    public LoadingScreen duration(int duration) { this.duration = duration; return this; }

    public LoadingScreen color(int colorRes) { this.colorRes = colorRes; return this; }

    public LoadingScreen show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) return this;
        Context c = view.getContext();
        skeleton = new Shimmer(c, colorRes == 0 ? 0x80FFFFFF : c.getResources().getColor(colorRes), angle, duration);
        LayoutInflater.from(c).inflate(layoutId, skeleton, true);
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(skeleton, index, view.getLayoutParams());
        return this;
    }

    public void hide() {
        if (skeleton == null) return;
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        skeleton.anim.cancel();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(view, index, view.getLayoutParams());
        }
        skeleton = null;
    }

    /** Draws a band of the colour, tilted by angle, across the skeleton's shapes, once per duration. */
    static class Shimmer extends FrameLayout {
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        final Paint paint = new Paint();
        final int color, angle;

        Shimmer(Context context, int color, int angle, int duration) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            anim.setDuration(duration);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.addUpdateListener(a -> invalidate());
            anim.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            if (w == 0) {
                super.dispatchDraw(canvas);
                return;
            }
            int save = canvas.saveLayer(0, 0, w, h, null);
            super.dispatchDraw(canvas);
            float x = -w + 2 * w * (float) anim.getAnimatedValue();
            float dy = (float) Math.tan(Math.toRadians(angle)) * w / 2;
            paint.setShader(new LinearGradient(x, 0, x + w / 2f, dy, new int[]{0, color, 0}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            canvas.restoreToCount(save);
        }

        @Override
        protected void onDetachedFromWindow() {
            anim.cancel();
            super.onDetachedFromWindow();
        }
    }
}

/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (bilibili, served by no registry here): shows the bullet comments it is
 * given (addDanmaku), each crossing the view from right to left in the first free row, drawn by the DanmakuContext's
 * cache stuffer (a plain TextCacheStuffer if it has none) with its text scale, speed, transparency and row limit.
 * prepare(context) then start(); pause() freezes the comments, release() drops them.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.b_2;
import model.DanmakuItem;
import render.TextCacheStuffer;

public class DanmakuView extends View {
    /** Time a comment takes to cross the view at speed factor 1 (DFM's default duration). */
    private static final long DURATION = 3800;
    private final List<DanmakuItem> mPending = new ArrayList<>();
    private final List<Shown> mShown = new ArrayList<>();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DanmakuContext mContext;
    private boolean mStarted;
    private long mTime, mLastFrame;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(DanmakuContext context) {
        mContext = context;
    }

    public boolean isPrepared() {
        return mContext != null;
    }

    public void addDanmaku(DanmakuItem item) {
        mPending.add(item);
        invalidate();
    }

    public void start() {
        mStarted = true;
        mLastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        mStarted = false;
    }

    public void release() {
        pause();
        mPending.clear();
        for (Shown s : mShown) if (mContext.cacheStufferProxy != null) mContext.cacheStufferProxy.b(s.item);
        mShown.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mContext == null) return;
        long now = SystemClock.uptimeMillis();
        if (mStarted) mTime += now - mLastFrame;
        mLastFrame = now;
        b_2 stuffer = mContext.cacheStuffer != null ? mContext.cacheStuffer : (mContext.cacheStuffer = new TextCacheStuffer());
        float scale = mContext.scaleTextSize, duration = DURATION * mContext.scrollSpeedFactor;
        mPaint.setAlpha((int) (255 * mContext.transparency));
        for (Iterator<DanmakuItem> it = mPending.iterator(); mStarted && it.hasNext(); ) {
            DanmakuItem item = it.next();
            if (item.textSize <= 0) item.textSize = 16 * getResources().getDisplayMetrics().density;
            stuffer.measure(item, mPaint, false);
            int row = freeRow((item.paintHeight * scale + mContext.margin));
            if (row < 0) break;
            it.remove();
            if (mContext.cacheStufferProxy != null) mContext.cacheStufferProxy.a(item, false);
            mShown.add(new Shown(item, row, mTime));
        }
        for (Iterator<Shown> it = mShown.iterator(); it.hasNext(); ) {
            Shown s = it.next();
            float x = s.x(getWidth(), scale, duration, mTime);
            if (x + s.item.paintWidth * scale < 0) {
                it.remove();
                if (mContext.cacheStufferProxy != null) mContext.cacheStufferProxy.b(s.item);
                continue;
            }
            canvas.save();
            canvas.translate(x, s.row * (s.item.paintHeight * scale + mContext.margin));
            canvas.scale(scale, scale);
            stuffer.drawDanmaku(s.item, canvas, 0, 0, mPaint);
            canvas.restore();
        }
        if (mStarted && !(mShown.isEmpty() && mPending.isEmpty())) postInvalidateOnAnimation();
    }

    /** The first row whose last comment has fully come in from the right edge, or -1 if all rows are busy. */
    private int freeRow(float rowHeight) {
        int rows = Math.max(1, (int) (getHeight() / rowHeight));
        if (mContext.maxLines > 0) rows = Math.min(rows, mContext.maxLines);
        float scale = mContext.scaleTextSize, duration = DURATION * mContext.scrollSpeedFactor;
        for (int row = 0; row < rows; row++) {
            boolean free = true;
            for (Shown s : mShown) {
                if (s.row == row && s.x(getWidth(), scale, duration, mTime) + s.item.paintWidth * scale > getWidth()) free = false;
            }
            if (free) return row;
        }
        return -1;
    }

    private static class Shown {
        final DanmakuItem item;
        final int row;
        final long start;

        Shown(DanmakuItem item, int row, long start) {
            this.item = item;
            this.row = row;
            this.start = start;
        }

        /** Left edge: from the right edge of the view to fully out on the left in {@code duration} ms. */
        float x(int width, float scale, float duration, long time) {
            return width - (width + item.paintWidth * scale) * (time - start) / duration;
        }
    }
}

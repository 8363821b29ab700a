/*
 * Builds and caches one shared danmaku configuration for the app, and defines the two hooks that
 * configuration receives: a cache stuffer that sizes danmaku text and paints a translucent rounded
 * backdrop behind each item, and a span stripper that blanks styled text. buildDanmakuContext
 * compares the danmu count, alpha and speed preferences with the copies kept in MyApplication. It
 * rebuilds only when one of them changed or nothing was built yet. Callers share the static
 * danmakuContext, so a rebuild replaces it for every later caller.
 */
package com.android.zhhr.wight.biliDanmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.TextPaint;

import com.android.zhhr.application.MyApplication;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.b_2;

import model.DanmakuItem;

import render.TextCacheStuffer;

import app.util.PrefsStore;

public class DanmakuGlobal {
    public static DanmakuContext danmakuContext;

    public static DanmakuContext buildDanmakuContext(Context context) {
        // The shared context is built once and reused. It is rebuilt only when it is null or when
        // a danmu setting differs from the one it was last built with.
        if (danmakuContext == null || PrefsStore.getDanmuNum() != MyApplication.danmuNum || PrefsStore.getDanmuAlpha() != MyApplication.danmuAlpha || PrefsStore.getDanmuSpeed() != MyApplication.danmuSpeed) {
            // Storing the values just used means the next call finds no difference and returns the
            // cached context until a preference changes again.
            MyApplication.danmuNum = PrefsStore.getDanmuNum();
            MyApplication.danmuAlpha = PrefsStore.getDanmuAlpha();
            MyApplication.danmuSpeed = PrefsStore.getDanmuSpeed();
            danmakuContext = DanmakuContext.a();
            // The count preference goes in under key 1 and is passed to r below.
            HashMap<Integer, Integer> maxSameScreenMap = new HashMap<Integer, Integer>(16);
            maxSameScreenMap.put(1, PrefsStore.getDanmuNum());
            HashMap<Integer, Boolean> banTypeMap = new HashMap<Integer, Boolean>(16);
            banTypeMap.put(1, true);
            banTypeMap.put(5, true);

            danmakuContext.t(1.2f)
                    .s(0)
                    .o(false)
                    .r(maxSameScreenMap)
                    .u(PrefsStore.getDanmuSpeed())// 弹幕运动速度
                    .n(PrefsStore.getDanmuAlpha())// 弹幕不透明度
                    .i(banTypeMap)
                    .l(new BackgroundCacheStuffer(context), spanStripper);
        }
        // The same instance is returned on every later call until a compared setting changes.
        return danmakuContext;

    }

    /**
     * This stuffer is installed by buildDanmakuContext. Every item is measured at 12dp text and
     * drawn over a dark rounded background.
     */
    public static class BackgroundCacheStuffer extends TextCacheStuffer {

        public Context context;
        public Paint borderPaint, backgroundPaint;

        public BackgroundCacheStuffer(Context context) {
            borderPaint = new Paint();
            backgroundPaint = new Paint();
            this.context = context;
        }

        @Override
        public void measure(DanmakuItem danmaku, TextPaint paint, boolean fromWorkerThread) {
            // This fixed size replaces whatever size the item carried. It is set before
            // super.measure so that the measured paint width and height use it.
            danmaku.textSize = dpToPx(12);
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(DanmakuItem danmaku, Canvas canvas, float l, float t) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.TRANSPARENT);
            RectF rect = new RectF(l, t, l + danmaku.paintWidth, t + danmaku.paintHeight);
            canvas.drawRect(rect, borderPaint);

            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(Color.BLACK);
            // An alpha of 77 out of 255 gives a black fill at about 30% opacity.
            backgroundPaint.setAlpha(77);// 背景透明度
            backgroundPaint.setAntiAlias(true); // 去掉锯齿
            // The backdrop is inset 2px left and right and dpToPx(5) top and bottom inside the
            // measured box. The 100dp corner radius is larger than half the height, so the ends
            // come out fully rounded.
            canvas.drawRoundRect(new RectF(l + 2, t + dpToPx(5), l + danmaku.paintWidth - 2, t + danmaku.paintHeight - dpToPx(5)), dpToPx(100), dpToPx(100), backgroundPaint);
        }

        @Override
        public void drawText(DanmakuItem danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }

        public int dpToPx(float value) {
            float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 1.5 gives
            // 18.5, which is cast to 18.
            return (int) (value * density + 0.5f);
        }

    }

    /**
     * This is passed together with the stuffer to l in buildDanmakuContext; its a method does
     * nothing.
     */
    public static b_2.a_2 spanStripper = new b_2.a_2() {
        @Override
        public void a(DanmakuItem danmaku, boolean fromWorkerThread) {
        }

        // 清空含span的弹幕文字
        @Override
        public void b(DanmakuItem danmaku) {
            // Only Spanned text is replaced with an empty string, and plain strings pass through
            // unchanged.
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };
}

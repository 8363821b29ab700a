/*
 * Stand-in for DanmakuFlameMaster's BaseCacheStuffer (bilibili, served by no registry here; obfuscated in the app as
 * b_2): measures a bullet comment and draws it. a_2 is its Proxy: a() before a comment is drawn first
 * (prepareDrawing), b() once it has left the screen (releaseResource).
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import model.DanmakuItem;

public abstract class b_2 {
    public abstract void measure(DanmakuItem danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(DanmakuItem danmaku, Canvas canvas, float left, float top, TextPaint paint);

    public static abstract class a_2 {
        public abstract void a(DanmakuItem danmaku, boolean fromWorkerThread);

        public abstract void b(DanmakuItem danmaku);
    }
}

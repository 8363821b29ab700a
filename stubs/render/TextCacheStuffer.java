/*
 * Stand-in for DanmakuFlameMaster's SimpleTextCacheStuffer (bilibili, served by no registry here), under the name the
 * app uses: measures a comment's text and draws background, stroke (drawText, DFM's drawStroke: override it empty for
 * no outline) and the text itself.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.android.b_2;
import model.DanmakuItem;

public class TextCacheStuffer extends b_2 {
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(DanmakuItem danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(danmaku.textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(danmaku.text.toString());
        danmaku.paintHeight = fm.descent - fm.ascent;
    }

    public void drawBackground(DanmakuItem danmaku, Canvas canvas, float left, float top) {
    }

    public void drawText(DanmakuItem danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText != null ? lineText : danmaku.text.toString(), left, top, paint);
    }

    @Override
    public void drawDanmaku(DanmakuItem danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        paint.setTextSize(danmaku.textSize);
        paint.setColor(danmaku.textColor);
        float baseline = top - paint.ascent();
        drawBackground(danmaku, canvas, left, top);
        mStrokePaint.set(paint);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(3);
        mStrokePaint.setColor(Color.BLACK);
        mStrokePaint.setAlpha(paint.getAlpha());
        drawText(danmaku, null, canvas, left, baseline, mStrokePaint);
        canvas.drawText(danmaku.text.toString(), left, baseline, paint);
    }
}

/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (bilibili, served by no registry here), with the obfuscated
 * one-letter setters the app calls: the display settings a DanmakuView draws its bullet comments with.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {
    public float scaleTextSize = 1f, scrollSpeedFactor = 1f, transparency = 1f;
    public int margin, maxLines;
    public b_2 cacheStuffer;
    public b_2.a_2 cacheStufferProxy;

    /** create() */
    public static DanmakuContext a() {
        return new DanmakuContext();
    }

    /** setScaleTextSize: text size factor */
    public DanmakuContext t(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** setDanmakuMargin: px between rows */
    public DanmakuContext s(int margin) {
        this.margin = margin;
        return this;
    }

    /** setDuplicateMergingEnabled: the view never merges equal comments, so only false is supported */
    public DanmakuContext o(boolean enabled) {
        return this;
    }

    /** setMaximumLines: rows of scrolling comments (type 1); 0 or none = as many as fit */
    public DanmakuContext r(Map<Integer, Integer> maxLinesPair) {
        Integer lines = maxLinesPair == null ? null : maxLinesPair.get(1);
        maxLines = lines == null ? 0 : lines;
        return this;
    }

    /** setScrollSpeedFactor: the crossing time is multiplied by it (bigger = slower) */
    public DanmakuContext u(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    /** setDanmakuTransparency: 0 (invisible) .. 1 (opaque) */
    public DanmakuContext n(float alpha) {
        transparency = alpha;
        return this;
    }

    /** preventOverlapping: the view's rows never overlap anyway */
    public DanmakuContext i(Map<Integer, Boolean> preventPair) {
        return this;
    }

    /** setCacheStuffer */
    public DanmakuContext l(b_2 stuffer, b_2.a_2 proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }
}

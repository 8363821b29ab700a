/*
 * Converts pixel sizes, including the screen width, to dp for ad sizing.
 */
package app.adutil;

import android.content.Context;

/**
 * Pixel / dp conversions for ad sizes.
 */
public class ScreenUtil {
    public static int px2dp(Context context, int px) {
        // Adding 0.5 before truncating rounds the result: 1080 px at density 3.0 gives 360 dp, and
        // 100 px at density 1.5 gives 67.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDp(Context context) {
        return px2dp(context, context.getResources().getDisplayMetrics().widthPixels);
    }
}

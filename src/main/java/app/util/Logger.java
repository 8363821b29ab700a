/*
 * Wraps android.util.Log under one shared tag, and each method logs only when level is at or below
 * that method's threshold.
 */
package app.util;

import android.util.Log;

public class Logger {

    /**
     * With this default of Log.ERROR (6), none of the thresholds 2, 5 and 1 is met, so nothing is
     * logged until setConfig lowers level.
     */
    public static int level = Log.ERROR;
    public static String tag = "comic_log";

    public static void setConfig(int level, String tag) {
        Logger.level = level;
        Logger.tag = tag;
    }

    public static void debug(String msg) {
        if (level <= 2) {
            Log.d(tag, msg);
        }
    }

    public static void error(String msg) {
        if (level <= 5) {
            Log.e(tag, msg);
        }
    }

    public static void verbose(String msg) {
        if (level <= 1) {
            Log.v(tag, msg);
        }
    }
}

/*
 * Stand-in for Baidu Mobile Statistics' StatService (com.baidu.mobstat, obfuscated here as b0_2; a vendor download,
 * served by no registry): the statistics service is not rebuilt, so these calls do nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class b0_2 {
    /** setAuthorizedState(context, authorized) */
    public static void h(Context context, boolean authorized) {
    }

    /** autoTrace(context, autoTrace, autoTrackWebview) */
    public static void e(Context context, boolean autoTrace, boolean autoTrackWebview) {
    }

    /** start(context) */
    public static void j(Context context) {
    }
}

// Stands in for the SJM ad SDK's Pangle context (com.sjm.sjmsdk.adSdk.ttt.SjmTTContext): the app context, plus a package name.
package com.sjm.sjmsdk.adSdk.ttt;

import android.content.Context;
import android.content.ContextWrapper;

public class SjmTTContext extends ContextWrapper {
    private static SjmTTContext instance;
    public String packageName;

    private SjmTTContext(Context base) { super(base); }

    public static synchronized SjmTTContext getInstance(Context context) {
        if (instance == null) instance = new SjmTTContext(context.getApplicationContext());
        return instance;
    }
}

// Stands in for the SJM ad SDK's Kuaishou context (com.sjm.sjmsdk.adSdk.ks.SjmKsContext): holds the package name.
package com.sjm.sjmsdk.adSdk.ks;

import android.content.Context;

public class SjmKsContext {
    private static SjmKsContext instance;
    public String packageName;

    public static synchronized SjmKsContext getInstance(Context context) {
        if (instance == null) instance = new SjmKsContext();
        return instance;
    }
}

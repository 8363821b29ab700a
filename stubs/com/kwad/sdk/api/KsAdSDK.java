// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsAdSDK): no ad network here; init and start do nothing and there is no load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static void setPersonalRecommend(boolean on) {}
    public static void init(Context context, SdkConfig config) {}
    public static void start() {}
    public static KsLoadManager getLoadManager() { return null; }
}

// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBNativeHandler): no ad network here, load loads nothing.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {
    public MBNativeHandler(Map<String, Object> properties, Context context) {}
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) { return new HashMap<>(); }
    public void registerView(View view, Campaign campaign) {}
    public void release() {}
    public void load() {}
    public void setAdListener(NativeListener.NativeAdListener listener) {}
}

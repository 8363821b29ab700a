// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBSplashHandler): no ad network here, never ready, loads nothing.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

public class MBSplashHandler {
    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countDownS) {}
    public boolean isReady() { return false; }
    public void show(ViewGroup container) {}
    public void loadAndShow(ViewGroup container) {}
    public void preLoad() {}
    public void setLoadTimeOut(long timeout) {}
    public void setSplashLoadListener(MBSplashLoadListener listener) {}
    public void setSplashShowListener(MBSplashShowListener listener) {}
}

// Stands in for the Mintegral ad SDK (com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler): no ad network here, never ready, loads nothing.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {}
    public boolean isReady() { return false; }
    public void show() {}
    public void playVideoMute(int mute) {}
    public void setInterstitialVideoListener(NewInterstitialListener listener) {}
    public void load() {}
}

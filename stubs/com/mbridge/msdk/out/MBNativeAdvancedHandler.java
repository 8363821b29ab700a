// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBNativeAdvancedHandler): no ad network here, load loads nothing and there is no ad view.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

public class MBNativeAdvancedHandler {
    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {}
    public void setNativeViewSize(int width, int height) {}
    public void setCloseButtonState(MBMultiStateEnum state) {}
    public void setPlayMuteState(int state) {}
    public void autoLoopPlay(int mode) {}
    public void setAdListener(NativeAdvancedAdListener listener) {}
    public void load() {}
    public ViewGroup getAdViewGroup() { return null; }
}

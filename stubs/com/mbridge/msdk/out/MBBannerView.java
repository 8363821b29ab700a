// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBBannerView): an empty view; no ad network here, load loads nothing.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    public MBBannerView(Context context) { super(context); }
    public void init(BannerSize size, String placementId, String unitId) {}
    public void setBannerAdListener(BannerAdListener listener) {}
    public void setRefreshTime(int seconds) {}
    public void load() {}
}

// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.ExpressInterstitialAd): no ad network here; never ready, loads nothing.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    public ExpressInterstitialAd(Context context, String adPlaceId) {}
    public void setLoadListener(ExpressInterstitialListener listener) {}
    public boolean isReady() { return false; }
    public void show(Activity activity) {}
    public void load() {}
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(LinkedHashMap<String, Object> extra, BiddingListener listener) {}
    public void biddingFail(LinkedHashMap<String, Object> extra, BiddingListener listener) {}
}

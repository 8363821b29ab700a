// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.ExpressInterstitialListener).
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();
    void onAdClick();
    void onAdClose();
    void onAdFailed(int code, String msg);
    void onNoAd(int code, String msg);
    void onADExposed();
    void onADExposureFailed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onVideoDownloadSuccess();
    void onVideoDownloadFailed();
    void onLpClosed();
}

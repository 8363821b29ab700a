// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsLoadManager): the load calls and their listeners.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);
    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}

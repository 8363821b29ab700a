// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTAdNative): the load calls and their listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Declares only four load calls, while Pangle's real TTAdNative also has others, such as
 * loadSplashAd and loadFeedAd.
 */
public interface TTAdNative {
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}

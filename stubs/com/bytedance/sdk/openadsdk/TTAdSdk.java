// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk): no ad network here; init does nothing, start never answers,
// and the ad loader loads nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) {}
    public static void start(Callback callback) {}
    public static void updateAdConfig(TTAdConfig config) {}
    public static TTAdManager getAdManager() { return context -> NO_ADS; }

    private static final TTAdNative NO_ADS = new TTAdNative() {
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {}
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {}
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {}
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {}
    };

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public interface TTAdManager {
        TTAdNative createAdNative(Context context);
    }
}

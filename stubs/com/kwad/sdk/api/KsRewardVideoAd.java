// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsRewardVideoAd): the calls the adapter makes and its listener.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public interface KsRewardVideoAd {
    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
    void setBidEcpm(int ecpm, long bidTime);
    int getECPM();
    boolean isAdEnable();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long playDuration);
        void onRewardVerify();
        void onAdClicked();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onRewardVerify(Map<String, Object> extraInfo);
        void onExtraRewardVerify(int extraRewardType);
    }
}

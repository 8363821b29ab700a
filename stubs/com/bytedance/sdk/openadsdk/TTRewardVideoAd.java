// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTRewardVideoAd): the calls the adapter makes and its listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean valid, int amount, String name, int errorCode, String errorMsg);
        void onRewardArrived(boolean valid, int type, Bundle extra);
        void onSkippedVideo();
    }
}

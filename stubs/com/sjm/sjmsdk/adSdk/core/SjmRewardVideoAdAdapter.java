// Stands in for the SJM ad SDK's reward video adapter base (com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter):
// the members the project's adapters use; the notify methods do nothing (no SDK core behind them).
package com.sjm.sjmsdk.adSdk.core;

import android.app.Activity;

import org.json.JSONObject;

import ad.AdError;
import ad.AdParams;

/**
 * Abstract base for reward video adapters: the constructor keeps only the activity and posId and
 * ignores params and flag, both eCPM getters return price, and getAdData hands out a new AdData on
 * each call.
 */
public abstract class SjmRewardVideoAdAdapter {
    public Activity activity;
    public String posId, appId, userId, rewardName, mediaExtra;
    public int rewardAmount, price;
    public float sharing, shareRatio;

    public SjmRewardVideoAdAdapter(Activity activity, String posId, AdParams params, boolean flag) {
        this.activity = activity;
        this.posId = posId;
    }

    public interface c_2 { void w(String slotId, String requestId, AdError error); }

    public static class AdData { public long expireTime; }

    public abstract void loadAd();
    public abstract void showAD();
    public abstract void showAD(Activity activity);
    public abstract boolean hasShown();
    public abstract void destroy();
    public abstract long getExpireTimestamp();
    public void setParams(JSONObject params) {}
    public void sendLossInfo(int winnerEcpm, int ecpm, String adnId) {}
    public void sendWindInfo() {}
    public int getECPM() { return price; }
    public int getRealEcpm() { return price; }
    public Activity getActivity() { return activity; }
    public Activity getHostActivity() { return activity; }
    public AdData getAdData() { return new AdData(); }
    public void startShowAd() {}
    public void notifyFailure(AdError e) {}
    public void notifyError(AdError e) {}
    public void notifyAdError(AdError e) {}
    public void notifyAdSuccess(String id) {}
    public void notifyAdLoaded(String id) {}
    public void notifyVideoCached(String id) {}
    public void notifyVideoCached() {}
    public void reportLoad(String id) {}
    public void notifyLoaded() {}
    public void notifyPlayStart() {}
    public void notifyVideoStarted() {}
    public void notifyAdShow() {}
    public void notifyShow() {}
    public void notifyVideoPaused() {}
    public void notifyRewardVerify(String id) {}
    public void notifyReward(String id) {}
    public void notifyRewarded() {}
    public void notifyClicked() {}
    public void notifyAdClick() {}
    public void notifyClick() {}
    public void notifyPageDismissed() {}
    public void notifyVideoClosed(String id) {}
    public void notifyAdClose() {}
    public void reportClose(String id) {}
    public void notifyClose() {}
    public void notifyPlayEnd() {}
    public void notifyVideoEnded() {}
    public void notifyVideoComplete() {}
    public void notifyVideoSkipped() {}
}

/*
 * Reward video for one slot. loadAd, also reached through load, reports ready under three callback
 * names. show fires every event in one callback, from start through completion and reward to
 * close, calling both names of each paired event. setUserId should come before show, since the
 * reward passes userId.
 */
package ad;

import android.app.Activity;

import com.sjm.sjmsdk.SjmSdk;

/**
 * Reward video for one slot: loadAd (also called load) reports it ready, show plays it and pays
 * the reward once.
 */
public class RewardVideoAd {
    public String posId;
    public String userId;
    public AdParams params;
    public boolean shown;

    public RewardVideoAd(Activity activity, String posId, AdParams params) {
        this.posId = posId;
        this.params = params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void load() {
        loadAd();
    }

    public void loadAd() {
        SjmSdk.answer(() -> {
            params.onSjmAdLoaded(posId);
            params.onAdLoaded();
            params.onAdReady();
        });
    }

    public void show() {
        SjmSdk.answer(() -> {
            // shown is never reset, not even by another loadAd, so an instance pays its reward at
            // most once.
            if (shown) {
                return;
            }
            shown = true;
            params.onSjmAdShow();
            params.onAdStart();
            params.onAdExposed();
            params.onVideoComplete();
            // An empty reason with isError false reports the play as finished normally.
            params.onAdComplete(posId, "", false);
            params.onAdStatus(posId, "", false);
            params.onRewardEarned(posId, userId);
            params.onReward(posId, userId);
            params.onAdClosed();
        });
    }
}

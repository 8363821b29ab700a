/*
 * Connects a RewardVideoLoader to the SjmRewardVideoAdAdapter base. loadAd creates the loader
 * once, copies the user id, reward name and reward amount into it, then loads. showAD shows
 * through the loader and then marks the show as started in the base. Video callbacks map one to
 * one onto the base notify methods, and both load and playback errors become an AdError.
 */
package app.ads;

import android.app.Activity;

import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import app.error.LoadError;
import app.loader.RewardVideoListener2;
import app.loader.RewardVideoLoader;
import ad.AdError;
import ad.AdParams;

public class RewardVideoAd extends SjmRewardVideoAdAdapter implements RewardVideoListener2 {

    public RewardVideoLoader rewardLoader;

    public RewardVideoAd(Activity activity, String posId, AdParams params, boolean jump) {
        super(activity, posId, params, jump);
    }

    @Override
    public void onVideoError(LoadError loadError) {
        notifyError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }

    @Override
    public boolean hasShown() {
        // Reports false until loadAd has created a loader.
        if (rewardLoader != null) {
            return rewardLoader.hasShown();
        }
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public long getExpireTimestamp() {
        // Always 0, so no expiry time is reported.
        return 0;
    }


    @Override
    public void onVideoLoadError(LoadError loadError) {
        notifyError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }

    @Override
    public void onVideoCached(String id) {
        // The id from the loader is not used; the base is notified with this ad's posId.
        notifyVideoCached(posId);
    }

    @Override
    public void onVideoStarted() {
        notifyVideoStarted();
    }

    @Override
    public void onVideoPaused() {
        notifyVideoPaused();
    }

    @Override
    public void onVideoRewarded() {
        notifyRewarded();
    }

    @Override
    public void onVideoClosed(String id) {
        // As with caching, the base gets posId rather than the id the loader passed in.
        notifyVideoClosed(posId);
    }

    @Override
    public void onVideoEnded() {
        notifyVideoEnded();
    }

    @Override
    public void onVideoSkipped() {
        notifyVideoSkipped();
    }

    @Override
    public void showAD() {
        Activity activity = getActivity();
        showAD(activity);
    }

    @Override
    public void showAD(Activity activity) {
        // Before any loadAd this does nothing, and startShowAd is not reached.
        if (rewardLoader != null) {
            rewardLoader.show(activity);
            super.startShowAd();
        }
    }

    @Override
    public void loadAd() {
        if (rewardLoader == null) {
            rewardLoader = new RewardVideoLoader(getActivity(), this, appId, posId);
        }
        // The reward settings are copied on every loadAd, so changes made before a reload take
        // effect.
        rewardLoader.setUserId(userId);
        rewardLoader.setRewardName(rewardName);
        rewardLoader.setRewardAmount(rewardAmount);
        rewardLoader.load();
    }


}

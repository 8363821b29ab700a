package ad;

/**
 * Reward video listener. The screens name the same events in two ways (onAdLoaded/onAdReady,
 * onRewardEarned/onReward, onAdFailed/onShowError, onAdComplete/onAdStatus, onAdStart/onAdExposed);
 * RewardVideoAd calls both names, and each screen overrides only its own.
 */
public abstract class AdParams {
    public void onSjmAdLoaded(String posId) {}
    public void onSjmAdError(AdError error) {}
    public void onAdLoaded() {}
    public void onAdReady() {}
    public void onSjmAdShow() {}
    public void onAdStart() {}
    public void onAdExposed() {}
    public void onSjmAdClick() {}
    public void onAdSkip() {}
    public void onVideoComplete() {}
    public void onAdComplete(String posId, String reason, boolean isError) {}
    public void onAdStatus(String posId, String reason, boolean isError) {}
    public void onRewardEarned(String posId, String userId) {}
    public void onReward(String posId, String userId) {}
    public void onAdFailed(AdError error) {}
    public void onShowError(AdError error) {}
    public void onAdClosed() {}
}

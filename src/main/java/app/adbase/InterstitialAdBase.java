package app.adbase;

import android.app.Activity;

import org.json.JSONObject;

import ad.AdError;
import ad.InterstitialParams;

/**
 * Base of the interstitial adapters: onResume loads, onPause shows; the network's events go to
 * the InterstitialParams listener. ecpm holds the price.
 */
public class InterstitialAdBase {
    public Activity activity;
    public String posId;
    public String appId;
    public InterstitialParams listener;
    public int ecpm;
    public JSONObject extendParams;

    public InterstitialAdBase(Activity activity, String posId, InterstitialParams listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public Activity getActivity() { return activity; }
    public void onResume() {}
    public void onPause() {}
    public void setExtras(JSONObject extras) { extendParams = extras; }
    public int getEcpm() { return ecpm; }
    public void setSilentMode(boolean silent) {}
    public void sendLossInfo(int winnerEcpm, int ecpm, String adnId) {}
    public void onAdReady() {}
    public void onVideoFailed(int winnerEcpm, int ecpm, String adnId) {}
    public void onSjmAdLoaded() { listener.onSjmAdLoaded(); }
    public void onSjmAdShow() { listener.onSjmAdShow(); }
    public void onSjmAdClicked() { listener.onSjmAdClicked(); }
    public void notifyClosed() { listener.onSjmAdClosed(); }
    public void onSjmAdError(AdError error) { listener.onSjmAdError(error); }

    /** Nothing to show: not loaded, not ready, or already shown for this load. */
    public void onAdNotLoaded() { onSjmAdError(new AdError(1003, "暂无可用插屏广告，请等待缓存加载或者重新刷新")); }
    public void onAdNotReady() { onAdNotLoaded(); }
    public void notifyNotLoaded() { onAdNotLoaded(); }
    public void notifyAlreadyShown() { onAdNotLoaded(); }
    public void retryableShow() { onAdNotLoaded(); }

    /** Not ready when asked to show: load again. */
    public void retryableLoad() { onResume(); }
}

/*
 * Shared base for splash adapters that maps each network's step names onto one state and one
 * listener. The six show-style methods only record the container, and the three load-style methods
 * only set loadOnly; subclasses override them to do the real work. The notify methods forward to
 * the SplashParams listener, several of them as aliases, so a subclass can call whichever name
 * matches its network.
 */
package app.adbase;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import ad.AdError;
import ad.SplashParams;

/**
 * Base of the splash adapters. Each network names the steps its own way (show in a container,
 * load only, load and show); all of them end up here, and the network's events go to the
 * SplashParams listener: closed or skipped -> onAdDismissed, played to the end -> onAdFinish,
 * time over -> onAdTimeout.
 */
public class BaseSplashAdapter {
    public Activity activity;
    public SplashParams listener;
    public String posId;
    public String placementId;
    public String appId;
    public ViewGroup container;
    public boolean loadOnly;
    public int loadTimeout;
    public int adHeight;
    public int price;
    public int bidPrice;

    public BaseSplashAdapter(Activity activity, SplashParams listener, String posId, int loadTimeout) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
        // placementId starts equal to posId, so adapters that read either name get the slot id
        // until one of them is reassigned.
        this.placementId = posId;
        this.loadTimeout = loadTimeout;
    }

    public Activity getActivity() { return activity; }
    public Context getAdContext() { return activity; }

    /**
     * Stores the container and leaves loadOnly unchanged; the overriding adapter does the actual
     * showing.
     */
    public void onViewAttached(ViewGroup container) { this.container = container; }
    public void showInGroup(ViewGroup container) { this.container = container; }
    public void showAdIn(ViewGroup container) { this.container = container; }
    public void renderSplashView(ViewGroup container) { this.container = container; }
    public void showOrRefresh(ViewGroup container) { this.container = container; }
    public void fetchAndShowIn(ViewGroup container) { this.container = container; }
    /**
     * loadOnly is set here and never cleared in this class, so after any load-only call it stays
     * true for the instance.
     */
    public void startLoad() { loadOnly = true; }
    public void loadAd() { loadOnly = true; }
    public void preloadAd() { loadOnly = true; }

    public void applyParams(JSONObject params) {}
    public void parseConfig(JSONObject config) {}
    /**
     * getEcpm answers bidPrice and getPrice answers price. The two fields are set separately and
     * both default to 0.
     */
    public int getEcpm() { return bidPrice; }
    public int getPrice() { return price; }
    public void sendWinInfo() {}
    public void sendLossInfo(int winnerEcpm, int ecpm, String adnId) {}
    public void onAdResult(int winnerEcpm, int ecpm, String adnId) {}
    public void onSkip() {}
    public void onResumeAd() {}
    public void onPauseAd() {}
    public void onDestroyAd() {}

    public void notifyLoaded() { listener.onSjmAdLoaded(); }
    public void notifySplashLoaded() { notifyLoaded(); }
    public void notifyShown() { listener.onSjmAdShow(); }
    public void notifyAdShown() { notifyShown(); }
    public void notifyClicked() { listener.onSjmAdClicked(); }
    public void notifySplashClicked() { notifyClicked(); }
    public void notifyError(AdError error) { listener.onSjmAdError(error); }
    /**
     * Closing and skipping both end in onAdDismissed, so the listener cannot tell them apart. Only
     * notifyShowEnd reaches onAdFinish, and only notifyTimeOver reaches onAdTimeout.
     */
    public void notifyClosed() { listener.onAdDismissed(); }
    public void notifyAdClosed() { notifyClosed(); }
    public void notifySkipped() { notifyClosed(); }
    public void notifyShowEnd() { listener.onAdFinish(); }
    public void notifyTimeOver() { listener.onAdTimeout(); }
    /**
     * Resume, pause and destroy notices have no listener callback and are dropped.
     */
    public void notifyResumed() {}
    public void notifyPaused() {}
    public void notifyDestroyed() {}
}

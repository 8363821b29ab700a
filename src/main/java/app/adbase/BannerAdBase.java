/*
 * Shared state and event relay for banner adapters. Subclasses fill in onResume and onPause, and
 * each onSjm method forwards straight to the AdConfig listener, which must not be null. adIndex
 * holds the refresh interval, set through either setAdIndex or setRefreshInterval. The raw price
 * is reported as the eCPM, and a ratio-scaled price as the bid.
 */
package app.adbase;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

import ad.AdConfig;
import ad.AdError;

/**
 * Base of the banner adapters: onResume loads the banner into the container, the network's events
 * go to the AdConfig listener. adIndex is the refresh interval (s).
 */
public class BannerAdBase {
    public Activity activity;
    public String posId;
    public String appId;
    public AdConfig listener;
    public ViewGroup container;
    public int adIndex;
    public int price;
    public float bidRatio;
    public boolean silentMode;
    public JSONObject extendParams;
    public JSONObject config;

    /**
     * Leaves container null, so setContainer must supply it before the banner is loaded into it.
     */
    public BannerAdBase(Activity activity, String posId, AdConfig listener) { this(activity, posId, listener, null); }

    public BannerAdBase(Activity activity, String posId, AdConfig listener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.container = container;
    }

    public Activity getActivity() { return activity; }
    public void onResume() {}
    public void onPause() {}
    public void setContainer(ViewGroup container) { this.container = container; }
    public void setAdIndex(int adIndex) { this.adIndex = adIndex; }
    public void setRefreshInterval(int interval) { adIndex = interval; }
    /**
     * The bid is price scaled by bidRatio and truncated toward zero: price 1000 with bidRatio 0.85
     * gives 850, and with bidRatio left at 0 it gives 0.
     */
    public int getBiddingPrice() { return (int) (price * bidRatio); }
    public int getEcpm() { return price; }
    public void reportBiddingSuccess() {}
    public void reportBiddingFail(int winnerEcpm, int ecpm, String adnId) {}
    public void onSjmAdLoaded() { listener.onSjmAdLoaded(); }
    public void onSjmAdShow() { listener.onSjmAdShow(); }
    public void onSjmAdClicked() { listener.onSjmAdClicked(); }
    public void onSjmAdClosed() { listener.onSjmAdClosed(); }
    public void onSjmAdError(AdError error) { listener.onSjmAdError(error); }
}

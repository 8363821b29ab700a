/*
 * Shared state and event relay for native adapters that render one ad into a container. loadAd,
 * showAd and parseParams are empty hooks for subclasses. Each notify and onSjm method forwards to
 * the FeedAdParams listener, which must be non-null.
 */
package app.adbase;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

import ad.AdError;
import ad.AdSize;
import app.model.FeedAdParams;

/**
 * Base of the native (feed) adapters that render one ad into a container; the network's events go
 * to the FeedAdParams listener.
 */
public class BaseNativeAdvancedAdapter {
    public Activity activity;
    public String posId;
    public String appId;
    public FeedAdParams listener;
    public ViewGroup container;
    public AdSize adSize;
    public float shareRatio;
    public int price;
    public boolean preloadOnly;
    public boolean autoRefresh;

    /**
     * The container is taken up front; adSize stays null unless setAdSize is called.
     */
    public BaseNativeAdvancedAdapter(Activity activity, String posId, FeedAdParams listener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.container = container;
    }

    public Activity getActivity() { return activity; }
    public void loadAd() {}
    public void showAd() {}
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAutoRefresh(boolean autoRefresh) {}
    public void parseParams(JSONObject params) {}
    public int getPrice() { return price; }

    public void onSjmAdLoaded() { listener.onSjmAdLoaded(); }
    public void onSjmAdShow() { listener.onSjmAdShow(); }
    public void onSjmAdClicked() { listener.onSjmAdClicked(); }
    public void notifyClosed() { listener.onSjmAdClosed(); }
    public void onSjmAdError(AdError error) { listener.onSjmAdError(error); }
    /**
     * A render failure goes out as an ordinary error with code 999987, so the listener sees it
     * through onSjmAdError and has no separate callback for it.
     */
    public void notifyRenderFail() { onSjmAdError(new AdError(999987, "广告渲染失败")); }
}

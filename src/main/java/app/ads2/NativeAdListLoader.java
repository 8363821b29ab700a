/*
 * Loads a batch of MBridge native campaigns on request and hands them to the base class as
 * NativeAdForwarder objects, each over its own CampaignViewBinder. onAdEvent starts a load only
 * when none is in flight, and every load builds a new handler asking for adCount ads. handlerBound
 * marks a handler whose campaigns went to binders, so createHandler releases only handlers that
 * delivered none. Impression and click callbacks go to the listener on the binder field.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import ad.base.BaseNativeExpressAd;

import ad.AdError;

import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdsLoadListener;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdListLoader extends BaseNativeExpressAd implements NativeListener.NativeAdListener {
    public MBNativeHandler nativeHandler;
    /**
     * Defaults to 1 and is replaced by the count passed to each accepted onAdEvent call.
     */
    public int adCount = 1;
    public String unitId;
    /**
     * Stays true until onAdLoaded or onAdLoadError runs; while it is true every onAdEvent call is
     * ignored.
     */
    public boolean loading;

    public NativeAdListLoader(Activity activity, String slotId, String unitId, NativeAdsLoadListener loadListener) {
        super(activity, slotId, loadListener);
        this.unitId=unitId;
    }


    @Override
    public void onAdEvent(int adCount) {
        // Overlapping requests are dropped, not queued: onAdEvent(3) during a load neither loads
        // nor changes adCount.
        if(loading) return;
        String posId = this.slotId;
        Log.d("main","nativeAd.executeLoadAd=="+posId);
        this.adCount = adCount;
        loading=true;
        prepareAndLoad();
    }


    public void prepareAndLoad() {
        // Each load gets a new handler because ad_num is fixed when the handler is built.
        // createHandler releases the previous one unless its campaigns were handed to binders.
        createHandler(); nativeHandler.load();
    }


    @Override
    public void onAdLoadError(String message) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdLoadError=="+posId);
        loading=false;
        handleError(new AdError(1001, message));
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int i) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdLoaded=="+posId);
        List<NativeAdForwarder> adForwarders;
        if (list != null && list.size() > 0) {
            // Cleared in both branches so the next onAdEvent call is accepted.
            loading=false;
            // The binders built below keep references to this handler, so the next createHandler
            // must not release it.
            handlerBound = true;
            adForwarders = new ArrayList<>();
            for (Campaign campaign : list) {
                // Every binder from one load shares the same handler.
                CampaignViewBinder viewBinder = new CampaignViewBinder(nativeHandler, campaign);
                adForwarders.add(new NativeAdForwarder(viewBinder));
            }
            onAdLoaded2(adForwarders);
        } else {
            loading=false;
            // A null or empty campaign list is reported as error 1001, like a load error.
            handleError(new AdError(1001, "没有广告数据"));
        }
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdFramesLoaded=="+posId);
    }

    @Override
    public void onLoggingImpression(int i) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onLoggingImpression=="+posId);
        // Impressions are forwarded only when binder and its listener are set; otherwise they are
        // just logged.
        if (binder != null && binder.listener != null) {
            binder.listener.onSjmAdShow();
        }
    }
    public CampaignViewBinder binder;
    private boolean handlerBound;
    @Override
    public void onAdClick(Campaign campaign) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdClick=="+posId);
        if (binder != null && binder.listener != null) {
            binder.listener.onSjmAdClicked();
        }
    }

    public void createHandler() {
        String posId = this.slotId;
        Log.d("main","nativeAd.posId=="+posId);
        // Only a handler whose campaigns were not handed out is released, e.g. one whose last load
        // failed or never finished.
        if (nativeHandler != null && !handlerBound) nativeHandler.release();
        handlerBound = false;
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(this.slotId, unitId);
        // The requested count is fixed here, e.g. onAdEvent(3) builds a handler asking for 3 ads.
        properties.put("ad_num", adCount);
        nativeHandler = new MBNativeHandler(properties, getActivity());
        nativeHandler.setAdListener(this);
    }
}

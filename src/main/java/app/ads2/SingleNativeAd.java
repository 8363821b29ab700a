/*
 * Loads one MBridge native campaign and delivers it to the base class as a NativeAdForwarder over
 * a CampaignViewBinder. The constructor creates the only handler, asking for one ad, and every
 * loadAd reuses it. loading blocks overlapping loadAd calls until a load callback clears it.
 * Impression and click callbacks go to the listener of the latest binder.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import ad.base.BaseRewardVideoAd;

import ad.AdError;

import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdLoadListener;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public class SingleNativeAd extends BaseRewardVideoAd implements NativeListener.NativeAdListener {
    public MBNativeHandler nativeHandler;
    public String unitId;
    public boolean loading;

    public SingleNativeAd(Activity activity, String slotId, String unitId, NativeAdLoadListener loadListener) {
        super(activity, slotId, loadListener);
        this.unitId = unitId;
        createHandler();
    }

    public void loadNativeAd() {
        nativeHandler.load();
    }

    @Override
    public void loadAd() {
        // A call made while a load is in flight returns at once; the flag clears only in
        // onAdLoaded or onAdLoadError.
        if (loading) return; loading = true;
        String posId = this.slotId;
        Log.d("main","nativeAd.executeLoadAd=="+posId);
        loadNativeAd();
    }


    public void createHandler() {
        String posId = this.slotId;
        Log.d("main","nativeAd.posId=="+posId);
        // If called again, the previous handler is released before it is replaced.
        if (nativeHandler != null) nativeHandler.release();
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(this.slotId, unitId);
        properties.put("ad_num", 1);
        nativeHandler = new MBNativeHandler(properties, getActivity());
        nativeHandler.setAdListener(this);
    }

    @Override
    public void onAdLoadError(String message) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdLoadError=="+posId);
        loading = false;
        handleError(new AdError(1001, message));

    }

    @Override
    public void onAdLoaded(List<Campaign> list, int i) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdLoaded=="+posId);
        // Cleared before the branch, so both success and an empty result allow the next loadAd.
        loading = false;
        if (list != null && list.size() > 0) {
            // Only the first campaign is used, and binder is replaced on each success, so later
            // events reach the newest ad's listener.
            binder = new CampaignViewBinder(nativeHandler, list.get(0));
            onAdShow(new NativeAdForwarder(binder));
        } else {
            // A null or empty list is reported as error 1001.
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
        // Nothing is forwarded until binder and its listener are both set.
        if (binder != null && binder.listener != null) {
            binder.listener.onSjmAdShow();
        }
    }
    public CampaignViewBinder binder;
    @Override
    public void onAdClick(Campaign campaign) {
        String posId = this.slotId;
        Log.d("main","nativeAd.onAdClick=="+posId);
        if (binder != null && binder.listener != null) {
            binder.listener.onSjmAdClicked();
        }
    }

}

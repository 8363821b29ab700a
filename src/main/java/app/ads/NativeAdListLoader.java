/*
 * Loads a batch of native ads for a slot and passes them on as NativeAdForwarder objects.
 * onAdEvent starts a request unless loading3 shows one is pending. onNativeAdLoaded wraps each
 * NativeAdData in a NativeAdHolder and a forwarder and hands the list to onAdLoaded2. An empty
 * result or a load error goes to handleError, and every outcome clears the flag so the next
 * request can start.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ad.base.BaseNativeExpressAd;
import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdsLoadListener;
import app.error.LoadError;
import app.loader.NativeAdData;
import app.loader.NativeAdLoader;
import app.loader.NativeAdLoader.NativeAdListener;
import ad.AdError;

public class NativeAdListLoader extends BaseNativeExpressAd implements NativeAdListener {

    /**
     * Static, so the count that onAdEvent sets on one instance is the count every instance uses on
     * its next requestAds.
     */
    public static int requestCount = 1;
    public NativeAdLoader nativeLoader;


    public boolean loading3;

    public void initLoader() {
        Log.d("main", "nativeAd.posId=" + this.slotId);
        if (nativeLoader == null) {
            String posId = this.slotId;
            // The slot id is passed as both id arguments of NativeAdLoader.
            nativeLoader = new NativeAdLoader(getActivity(), posId, posId, this);
        }
    }


    public NativeAdListLoader(Activity activity, String slotId, NativeAdsLoadListener listener) {
        super(activity, slotId, listener);
        initLoader();
    }


    @Override
    public void onAdEvent(int adCount) {
        // A second event while a load is pending is dropped, together with its ad count.
        if(loading3){
            return;
        }
        requestCount = adCount;
        loading3 = true;
        requestAds();
    }

    /**
     * Does not check loading3, so a direct call skips the guard in onAdEvent.
     */
    public void requestAds() {
        nativeLoader.load(requestCount);
    }

    @Override
    public void onNativeAdLoaded(List<NativeAdData> nativeAdDataList) {
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            // Cleared here, and also after an empty result or an error, so onAdEvent
            // accepts the next request.
            loading3 = false;
            List<NativeAdForwarder> nativeAdForwarders = new ArrayList<>();
            for (NativeAdData ad : nativeAdDataList) {
                NativeAdHolder customNativeAd = new NativeAdHolder(ad);
                nativeAdForwarders.add(new NativeAdForwarder(customNativeAd));
            }
            onAdLoaded2(nativeAdForwarders);
        } else {
            loading3 = false;
            handleError(new AdError(1000, "广告数据为空"));
        }
    }

    @Override
    public void onNativeError(LoadError loadError) {
        loading3 = false;
        handleError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }


}

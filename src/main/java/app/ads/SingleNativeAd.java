/*
 * Loads one native ad for a slot and hands it on as a NativeAdForwarder through onAdShow. loadAd
 * asks the NativeAdLoader built in the constructor for one ad unless loading2 shows a load is
 * pending. The first item of the result is wrapped in a NativeAdHolder, and an empty result or a
 * load error goes to handleError.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import ad.base.BaseRewardVideoAd;
import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdLoadListener;
import app.error.LoadError;
import app.loader.NativeAdData;
import app.loader.NativeAdLoader;
import app.loader.NativeAdLoader.NativeAdListener;
import ad.AdError;

public class SingleNativeAd extends BaseRewardVideoAd implements NativeAdListener {

    /**
     * Set while a load is in flight. Cleared when the load returns, whether with ads, an empty
     * list or an error.
     */
    public boolean loading2;
    public NativeAdLoader nativeLoader;


    public SingleNativeAd(Activity activity, String slotId, NativeAdLoadListener listener) {
        super(activity, slotId, listener);
        initNativeLoader();
    }


    public final void onNativeAdReady(NativeAdData nativeAdData) {
        NativeAdHolder customNativeAd = new NativeAdHolder(nativeAdData);
        onAdShow(new NativeAdForwarder(customNativeAd));
    }

    public void fetchNativeAd() {
        int adCount = 1;
        nativeLoader.load(adCount);
    }

    @Override
    public void loadAd() {
        if (loading2) return;
        loading2 = true;
        fetchNativeAd();
    }

    public void initNativeLoader() {
        Log.d("main", "nativeAd.posId=" + this.slotId);
        if (nativeLoader == null) {
            String posId = this.slotId;
            // The slot id is passed as both id arguments of NativeAdLoader.
            nativeLoader = new NativeAdLoader(getActivity(), posId, posId, this);
        }
    }

    @Override
    public void onNativeAdLoaded(List<NativeAdData> nativeAdDataList) {
        // Cleared before the result is handled, so a loadAd issued from onAdShow or handleError is
        // accepted.
        loading2 = false;
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            // Only the first item is used, and the rest are ignored.
            NativeAdData adData = nativeAdDataList.get(0);
            onNativeAdReady(adData);
        } else {
            handleError(new AdError(1000, "广告数据为空"));
        }
    }

    @Override
    public void onNativeError(LoadError loadError) {
        loading2 = false;
        handleError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }
}

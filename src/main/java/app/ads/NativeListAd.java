/*
 * Loads a list of native ads sized to adSize and reports them to the AdListener. onLoadRequested
 * starts a load only when none is pending. loadNativeList creates the NativeListLoader once and
 * requests the given count. The result, wrapped as NativeAdItem objects, or the error goes to the
 * listener, and loadingFlag is cleared afterwards.
 */
package app.ads;

import android.app.Activity;

import app.base.NativeListAdBase;
import app.callback.AdListener;
import app.error.AdSizeParams;
import app.error.LoadError;
import app.loader.NativeAdRaw;
import app.loader.NativeListLoader;
import app.loader.NativeListLoader.NativeListListener;
import ad.AdError;
import ad.AdSize;

import java.util.ArrayList;
import java.util.List;

public class NativeListAd extends NativeListAdBase implements NativeListListener{

    public boolean loadingFlag = false;

    public NativeListLoader nativeListLoader;

    public NativeListAd(Activity activity, String posId, AdSize size, AdListener adLoadListener) {
        super(activity, posId,size, adLoadListener);
    }

    public final void loadNativeList(int cnt) {
        loadingFlag = true;
        if (nativeListLoader == null) {
            nativeListLoader = new NativeListLoader(this.getActivity(), appId, posId, this);
            // The size is applied only when the loader is created, so adSize must be non-null by
            // the first call.
            AdSizeParams adSizeParams = new AdSizeParams(adSize.getWidth(), adSize.getHeight());
            nativeListLoader.setAdSize(adSizeParams);
        }
        nativeListLoader.load(cnt);
    }


    // Ignores new requests while a load is still in progress.
    @Override
    public void onLoadRequested(int i) {
        if (!loadingFlag) {
            loadNativeList(i);
        }
    }

    @Override
    public void onNativeListLoaded(List<NativeAdRaw> list) {
        // A null or empty list still reaches the listener, as an empty list rather than an error.
        List<Object> items = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (NativeAdRaw raw : list) {
                NativeAdItem item = new NativeAdItem(raw);
                items.add(item);
            }
        }
        if (adListener != null) {
            adListener.onAdsLoaded(items);
        }
        // Cleared only after the listener returns, so a request made from inside onAdsLoaded is
        // ignored.
        loadingFlag = false;
    }

    @Override
    public void onNativeListError(LoadError loadError) {
        if (adListener != null) {
            adListener.onSjmAdError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
        }
        loadingFlag = false;
    }
}

/*
 * Receives a list of loaded native ads or an error.
 */
package ad.listener;

import ad.AdError;

import java.util.List;

public interface NativeAdsLoadListener {
    void onSjmAdsLoaded(List<NativeAdForwarder> advertisements);
    void onSjmAdError(AdError error);
}

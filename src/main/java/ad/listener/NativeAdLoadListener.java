/*
 * Receives either one loaded native ad or an error.
 */
package ad.listener;

import ad.AdError;

public interface NativeAdLoadListener {
    void onSjmAdLoaded(NativeAdForwarder advertisement);
    void onSjmAdError(AdError error);
}

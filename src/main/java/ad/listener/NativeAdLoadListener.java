package ad.listener;

import error.AdError;

/**
 * Single-ad counterpart: one forwarder per load, or an error.
 */
public interface NativeAdLoadListener {
    void onSjmAdLoaded(NativeAdForwarder advertisement);
    void onSjmAdError(AdError error);
}

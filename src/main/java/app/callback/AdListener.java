package app.callback;

import java.util.List;

import ad.AdError;

/**
 * Listener of a native ad list load.
 */
public interface AdListener {
    void onAdsLoaded(List<Object> ads);
    void onSjmAdError(AdError error);
}

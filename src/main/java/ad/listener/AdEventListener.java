package ad.listener;

import ad.AdError;

/**
 * Error, click and close callbacks; errors arrive as an AdError.
 */
public interface AdEventListener {
    void onSjmAdError(AdError error);
    void onSjmAdClicked();
    void onSjmAdClose();
}

package ad.listener;

import ad.AdError;

/**
 * Error, show, click and close callbacks; errors arrive as an AdError.
 */
public interface AdEventListener {
    void onSjmAdError(AdError error);
    void onSjmAdShow();
    void onSjmAdClicked();
    void onSjmAdClose();
}

/*
 * Callbacks an interstitial ad reports: load, show, close, error and click.
 */
package ad;

/**
 * Interstitial listener.
 */
public interface InterstitialParams {
    void onSjmAdLoaded();
    void onSjmAdShow();
    void onSjmAdClosed();
    void onSjmAdError(AdError error);
    void onSjmAdClicked();
}

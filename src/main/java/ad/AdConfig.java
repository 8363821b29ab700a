/*
 * Default no-op banner callbacks; a listener overrides only the events it needs.
 */
package ad;

/**
 * Banner listener.
 */
public abstract class AdConfig {
    public void onSjmAdError(AdError error) {}
    public void onSjmAdClosed() {}
    public void onSjmAdLoaded() {}
    public void onSjmAdShow() {}
    public void onSjmAdClicked() {}
}

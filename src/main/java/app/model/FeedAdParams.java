package app.model;

import ad.AdError;

/**
 * Listener of a native (feed) ad rendered into a container.
 */
public abstract class FeedAdParams {
    public void onSjmAdLoaded() {}
    public void onSjmAdShow() {}
    public void onSjmAdClicked() {}
    public void onSjmAdClosed() {}
    public void onSjmAdError(AdError error) {}
}

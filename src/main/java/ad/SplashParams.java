package ad;

/**
 * Splash listener. A splash ends in exactly one of onSjmAdError, onAdDismissed, onAdTimeout and
 * onAdFinish.
 */
public abstract class SplashParams {
    public void onSjmAdLoaded() {}
    public void onSjmAdShow() {}
    public void onSjmAdClicked() {}
    public void onSjmAdError(AdError error) {}
    public void onAdDismissed() {}
    public void onAdTimeout() {}
    public void onAdFinish() {}
}

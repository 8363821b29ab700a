// Stands in for the app.loader SDK's interstitial listener.
package app.loader;

import app.error.LoadError;

public interface InterstitialListener {
    void onInterstitialError(LoadError error);
    void onInterstitialDismissed();
    void onInterstitialClicked();
    void onInterstitialShown();
    void onInterstitialLoaded();
}

/*
 * Runs an interstitial ad through an InterstitialLoader that getLoader creates on demand. onResume
 * loads and clears the shown flag. onPause shows the ad on its first call after a load and reports
 * it as already shown on later calls. The loader's callbacks go to the base notifications.
 */
package app.ads;

import android.app.Activity;

import app.adbase.InterstitialAdBase;
import app.error.LoadError;
import app.loader.InterstitialListener;
import app.loader.InterstitialLoader;
import ad.AdError;
import ad.InterstitialParams;

public class InterstitialAd extends InterstitialAdBase implements InterstitialListener {


    public InterstitialLoader interstitialLoader;
    /**
     * Set once show() has been called, and cleared by onResume so each new load can be shown once.
     */
    public boolean interstitialShown;

    public InterstitialAd(Activity activity, String posId, InterstitialParams params) {
        super(activity, posId, params);
    }

    @Override
    public void onInterstitialError(LoadError loadError) {
        super.onSjmAdError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }

    @Override
    public void onInterstitialDismissed() {
        notifyClosed();
    }

    @Override
    public void onInterstitialClicked() {
        super.onSjmAdClicked();
    }

    @Override
    public void onInterstitialShown() {
        super.onSjmAdShow();
    }

    @Override
    public void onInterstitialLoaded() {
        super.onSjmAdLoaded();
    }

    // Shows a loaded ad once; later calls are reported as already shown.
    @Override
    public void onPause() {
        if (getLoader() != null) {
            if (!interstitialShown) {
                interstitialLoader.show();
                interstitialShown = true;
            } else {
                notifyAlreadyShown();
            }
        } else {
            notifyNotLoaded();
        }
    }

    /**
     * Creates the loader on first use with this as its listener, and returns that same instance
     * afterwards.
     */
    public final InterstitialLoader getLoader() {
        if (interstitialLoader == null) {
            interstitialLoader = new InterstitialLoader(this.getActivity(), this, appId, posId);
        }
        return interstitialLoader;
    }

    @Override
    public void onResume() {
        getLoader().load();
        interstitialShown = false;
    }

}

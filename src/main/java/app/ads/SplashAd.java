/*
 * Runs a splash ad through a SplashLoader created on demand with adHeight and the timeout given at
 * construction. loadAd, showInGroup and showOrRefresh each call a base step first, then load, show
 * or load-and-show through the loader; showOrRefresh uses the base showInGroup. The loader's
 * display, close and error callbacks and the resume, pause and destroy hooks go to the base notify
 * methods.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.adbase.BaseSplashAdapter;
import app.error.LoadError;
import app.loader.SplashListener;
import app.loader.SplashLoader;
import ad.AdError;
import ad.SplashParams;

public class SplashAd extends BaseSplashAdapter implements SplashListener {

    public SplashLoader splashLoader;
    public int timeout;

    public SplashAd(Activity activity, SplashParams params, String posId, int height, int timeout) {
        super(activity, params, posId, height);
        this.timeout = timeout;
    }

    @Override
    public void onSplashDisplayed() {
        super.notifyAdShown();
    }

    @Override
    public void onSplashClosed() {
        super.notifyAdClosed();
    }

    @Override
    public void onSplashEmpty() {
    }

    @Override
    public void onSplashError(LoadError loadError) {
        super.notifyError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }


    @Override
    public void showInGroup(ViewGroup viewGroup) {
        super.showInGroup(viewGroup);
        // getLoader creates the loader when needed, so the show call runs even without an earlier
        // loadAd.
        if (getLoader() != null) {
            splashLoader.show(viewGroup);
        }
    }

    @Override
    public void showOrRefresh(ViewGroup viewGroup) {
        super.showInGroup(viewGroup);
        if (getLoader() != null) {
            splashLoader.loadAndShow(viewGroup);
        }
    }

    @Override
    public void loadAd() {
        super.loadAd();
        if (getLoader() != null) {
            splashLoader.load();
        }
    }

    @Override
    public void onResumeAd() {
        super.notifyResumed();
    }

    @Override
    public void onPauseAd() {
        super.notifyPaused();
    }


    @Override
    public void onDestroyAd() {
        super.notifyDestroyed();
    }


    public final SplashLoader getLoader() {
        if (splashLoader == null) {
            // Takes timeout and adHeight as they are on first use, so later changes to timeout do
            // not reach an existing loader.
            splashLoader = new SplashLoader(getActivity(), this, appId, posId, adHeight, timeout);
        }
        return splashLoader;
    }

}

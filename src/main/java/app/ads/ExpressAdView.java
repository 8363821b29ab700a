/*
 * Wraps an express banner-style ad. The first onResume that finds a container builds an
 * ExpressAdLoader, and every such call then loads through it. The loader's show, close, click,
 * error and loaded callbacks are forwarded to the matching BannerAdBase notifications, and errors
 * keep the LoadError code and message inside an AdError.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.adbase.BannerAdBase;
import app.error.LoadError;
import app.loader.ExpressAdListener;
import app.loader.ExpressAdLoader;
import ad.AdConfig;
import ad.AdError;

public class ExpressAdView extends BannerAdBase implements ExpressAdListener {

    /**
     * Number of ads handed to the loader; it is fixed at construction.
     */
    public int adCount;
    public ExpressAdLoader expressAdLoader;

    /**
     * Passes a null container, and while no container is set onResume loads nothing.
     */
    public ExpressAdView(Activity activity, String posId, AdConfig config, int adCount) {
        this(activity, posId, config, null, adCount);
    }


    public ExpressAdView(Activity activity, String posId, AdConfig config, ViewGroup container, int adCount) {
        super(activity, posId, config, container);
        this.adCount = adCount;
    }

    @Override
    public void onResume() {
        if (super.container != null) {
            if (expressAdLoader == null) {
                ExpressAdListener listener = this;
                // Created once and kept, so later resumes call load again on the same loader.
                expressAdLoader = new ExpressAdLoader(getActivity(), appId, super.posId, listener, container, adCount);
            }
            expressAdLoader.load();
        }
    }


    @Override
    public void onExpressShow() {
        super.onSjmAdShow();
    }

    @Override
    public void onExpressClosed() {
        super.onSjmAdClosed();
    }

    @Override
    public void onExpressClicked() {
        super.onSjmAdClicked();
    }

    @Override
    public void onExpressError(LoadError loadError) {
        super.onSjmAdError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }

    @Override
    public void onExpressLoaded() {
        super.onSjmAdLoaded();
    }
}

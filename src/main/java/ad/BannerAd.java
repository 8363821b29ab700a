/*
 * Shows a banner in a container. setContainer must run before loadAd, whose SjmSdk.answer callback
 * reports loaded, puts the SDK's ad view into the container and then reports shown.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.sjm.sjmsdk.SjmSdk;

/**
 * Banner ad: loadAd puts the ad into the container set before.
 */
public class BannerAd {
    public Activity activity;
    public AdConfig config;
    public ViewGroup container;

    public BannerAd(Activity activity, String posId, AdConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadAd() {
        SjmSdk.answer(() -> {
            config.onSjmAdLoaded();
            // Clearing first means repeated loads leave one ad view; container is null unless
            // setContainer ran.
            container.removeAllViews();
            container.addView(SjmSdk.adView(activity));
            config.onSjmAdShow();
        });
    }
}

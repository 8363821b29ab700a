package ad;

import android.app.Activity;
import android.app.Dialog;

import com.sjm.sjmsdk.SjmSdk;

/**
 * Interstitial ad: loadAd reports it loaded, showAd shows it in a dialog over the screen; closing
 * the dialog closes the ad.
 */
public class InterstitialAd {
    public Activity activity;
    public InterstitialParams params;

    public InterstitialAd(Activity activity, String posId, InterstitialParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void loadAd() {
        SjmSdk.answer(params::onSjmAdLoaded);
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(SjmSdk.adView(activity));
        dialog.setOnDismissListener(d -> params.onSjmAdClosed());
        dialog.show();
        params.onSjmAdShow();
    }
}

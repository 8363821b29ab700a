package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.sjm.sjmsdk.SjmSdk;

/**
 * Splash ad shown in a container; it is dismissed once shown, which ends it.
 */
public class SplashAdLoader {
    public Activity activity;
    public SplashParams params;

    public SplashAdLoader(Activity activity, SplashParams params, String posId, int timeout) {
        this.activity = activity;
        this.params = params;
    }

    public void show(ViewGroup container) {
        SjmSdk.answer(() -> {
            container.removeAllViews();
            container.addView(SjmSdk.adView(activity), -1, -1);
            params.onSjmAdLoaded();
            params.onSjmAdShow();
            SjmSdk.answer(params::onAdDismissed);
        });
    }
}

/*
 * Hands the listener count new native ads, and each one is bound into a row's container later. A
 * count of zero or less gives an empty list, which is still reported through onAdLoaded.
 */
package ad;

import android.app.Activity;

import com.sjm.sjmsdk.SjmSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native feed ads; each is bound into its row's container later.
 */
public class SjmAdLoader {
    public SjmAdListener listener;
    public boolean autoLoad;
    public AdSize adSize;

    public SjmAdLoader(Activity activity, String posId, SjmAdListener listener) {
        this.listener = listener;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(int count) {
        SjmSdk.answer(() -> {
            List<SjmNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Each ad starts with no listener, so binding it reports nothing until
                // setNativeAdListener is called.
                ads.add(new SjmNativeAd());
            }
            listener.onAdLoaded(ads);
        });
    }
}

package ad;

import java.util.List;

/**
 * Native feed ad listener.
 */
public interface SjmAdListener {
    void onSjmAdError(AdError error);
    void onAdLoaded(List<SjmNativeAd> ads);
}

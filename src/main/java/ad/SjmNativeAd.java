package ad;

/**
 * The native ad a loader hands out; the list row reads it back as app.ad.SjmNativeAd.
 */
public class SjmNativeAd extends app.ad.SjmNativeAd {
}

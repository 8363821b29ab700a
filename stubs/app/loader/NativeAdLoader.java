// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;

import java.util.List;

import app.error.LoadError;

public class NativeAdLoader {
    public NativeAdLoader(Activity activity, String appId, String posId, NativeAdListener listener) {}
    public void load(int count) {}

    public interface NativeAdListener {
        void onNativeAdLoaded(List<NativeAdData> ads);
        void onNativeError(LoadError error);
    }
}

// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;

import java.util.List;

import app.error.AdSizeParams;
import app.error.LoadError;

public class NativeListLoader {
    public NativeListLoader(Activity activity, String appId, String posId, NativeListListener listener) {}
    public void setAdSize(AdSizeParams size) {}
    public void load(int count) {}

    public interface NativeListListener {
        void onNativeListLoaded(List<NativeAdRaw> ads);
        void onNativeListError(LoadError error);
    }
}

// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashLoader {
    public SplashLoader(Activity activity, SplashListener listener, String appId, String posId, int height, int timeout) {}
    public void load() {}
    public void show(ViewGroup container) {}
    public void loadAndShow(ViewGroup container) {}
}

// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;

public class InterstitialLoader {
    public InterstitialLoader(Activity activity, InterstitialListener listener, String appId, String posId) {}
    public void load() {}
    public void show() {}
}

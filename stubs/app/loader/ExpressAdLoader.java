// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;
import android.view.ViewGroup;

public class ExpressAdLoader {
    public ExpressAdLoader(Activity activity, String appId, String posId, ExpressAdListener listener, ViewGroup container, int count) {}
    public void load() {}
}

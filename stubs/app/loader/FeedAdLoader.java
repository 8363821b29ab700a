// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;

import java.util.List;

import app.error.AdSizeParams;
import app.error.LoadError;

public class FeedAdLoader {
    public FeedAdLoader(Activity activity, String appId, String posId, FeedAdLoadListener listener, int count) {}
    public void setAdSize(AdSizeParams size) {}
    public void load(int count) {}

    public interface FeedAdLoadListener {
        void onFeedAdsLoaded(List<FeedAdItem> ads);
        void onLoadError(LoadError error);
    }
}

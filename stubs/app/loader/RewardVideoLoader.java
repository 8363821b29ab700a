// Stands in for the loader SDK of the ad network that app/ads/*.java drive (app.loader): no ad network here, load loads nothing.
package app.loader;

import android.app.Activity;

public class RewardVideoLoader {
    public RewardVideoLoader(Activity activity, RewardVideoListener2 listener, String appId, String posId) {}
    public void setUserId(String userId) {}
    public void setRewardName(String name) {}
    public void setRewardAmount(int amount) {}
    public void load() {}
    public boolean hasShown() { return false; }
    public void show(Activity activity) {}
}

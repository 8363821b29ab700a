package core;

import android.content.Context;

/**
 * The ad SDK's state: whether it is initialised, and for which app id.
 */
public class SdkManager {
    private static SdkManager instance;
    public String appId;
    public boolean initialized;

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void init(Context context, String appName, String version, String appId) {
        this.appId = appId;
        initialized = true;
    }
}

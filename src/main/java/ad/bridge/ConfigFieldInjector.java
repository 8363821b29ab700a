package ad.bridge;

import android.content.Context;

/**
 * Would hand a package name and channel from the ad config into the Kuaishou SDK's settings; the
 * SDK is a stand-in here and has none, so there is nothing to inject.
 */
public class ConfigFieldInjector {
    public static void injectPackageConfig(Context context, String packageName, String channel) {
    }
}

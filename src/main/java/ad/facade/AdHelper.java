package ad.facade;

import android.content.Context;

import core.SdkManager;

/**
 * Static pass-throughs to the SdkManager singleton, so every call reads or initializes one shared
 * instance.
 */
public class AdHelper {
    public static String getConfigValue() {
        return SdkManager.getInstance().configValue;
    }
    public static boolean isConfigEnabled() {
        return SdkManager.getInstance().configEnabled;
    }
    public static void initSdk(Context context, String appId, String mediaId, String spaceId) {
        SdkManager.getInstance().init(context, appId, mediaId, spaceId);
    }

}

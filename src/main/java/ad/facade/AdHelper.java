/*
 * Static entry points that forward to the SdkManager singleton: initSdk passes the app details on,
 * and the getters read its state.
 */
package ad.facade;

import android.content.Context;

import core.SdkManager;

public class AdHelper {
    public static String getAppId() {
        return SdkManager.getInstance().appId;
    }
    public static boolean isInitialized() {
        return SdkManager.getInstance().initialized;
    }
    public static void initSdk(Context context, String appName, String version, String appId) {
        SdkManager.getInstance().init(context, appName, version, appId);
    }

}

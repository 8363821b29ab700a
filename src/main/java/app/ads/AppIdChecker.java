package app.ads;

import android.content.Context;
import android.util.Log;

import com.sjm.sjmsdk.core.config.ConfigManager;

import org.json.JSONObject;

import app.adbase.AppConfigBase;
import ad.facade.AdHelper;

public class AppIdChecker extends AppConfigBase {

    public AppIdChecker(Context context, JSONObject config) {
        super(context, config);
    }

    // Initialises the SDK unless it is already set up for the configured app id.
    @Override
    public boolean verifyAppId() {
        // Returns false without touching the SDK when config or context is missing.
        if (config == null || getContext() == null) {
            return false;
        }
        try {
            // getString throws if appId is absent. The catch below then turns that into false.
            String appId = config.getString("appId");
            if (appId != null) {
                // Initialises when the SDK is not initialised or is set up for a different app id.
                if (!AdHelper.isInitialized()
                    || !AdHelper.getAppId().equals(appId)) {
                    ConfigManager manager = ConfigManager.getInstance();
                    String appName = manager.appName;
                    AdHelper.initSdk(getContext(), appName, "2.4.11", appId);
                }
                // Returns true whether or not initialisation ran.
                return true;
            }
        } catch (Exception e) {
            Log.w("AppIdChecker", "verifyAppId failed", e);
        }
        return false;
    }


}

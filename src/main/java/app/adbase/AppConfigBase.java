package app.adbase;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of the ad network initialisers: the context and the network's config. The init hook has
 * one name per network (initSdkFromConfig, verifyAppId, initSdk); each answers whether it ran.
 */
public class AppConfigBase {
    public Context context;
    public JSONObject config;
    public JSONObject configJson;

    public AppConfigBase(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
        this.configJson = config;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public boolean initSdkFromConfig() {
        return false;
    }

    public boolean verifyAppId() {
        return false;
    }

    public boolean initSdk() {
        return false;
    }
}

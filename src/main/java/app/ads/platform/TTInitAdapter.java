/*
 * Starts the CSJ SDK from the adapter's configJson. buildAdConfig reads the app id, pushes the
 * personalized-ads setting and attaches a privacy controller. initSdk then initializes the SDK,
 * optionally through a context carrying a configured package name, and starts it. A shared
 * initialized flag is set before start and cleared only by the start-failure callback; the ad
 * adapters check readiness before loading.
 */
package app.ads.platform;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sjm.sjmsdk.adSdk.ttt.SjmTTContext;

import app.adbase.AppConfigBase;
import app.ads.adapter.TTSdkInitAdapter;
import w5.AdPrivacyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTInitAdapter extends AppConfigBase {

    public TTInitAdapter(Context context, JSONObject adapter) {
        super(context, adapter);
    }

    @Override
    public boolean initSdk() {
        TTAdConfig config = buildAdConfig();
        // With no app id, no config, or no context, the SDK is never initialized and the flag is
        // left unchanged.
        if (config == null || getContext() == null)
            return false;
        try {
            // Uses the "pkg" key only when the config has that key.
            if (configJson.has("pkg")) {
                String hitokotoPkg = configJson.getString("pkg");
                SjmTTContext ttContext = SjmTTContext.getInstance(getContext());
                ttContext.packageName = hitokotoPkg;
                // An empty "pkg" value falls back to the plain context, although the package name
                // was already set on the shared context.
                if (TextUtils.isEmpty(hitokotoPkg)) {
                    TTAdSdk.init(getContext(), config);
                } else {
                    TTAdSdk.init(ttContext, config);
                }
            } else {
                TTAdSdk.init(getContext(), config);
            }
            // Set as soon as start is requested, before either callback runs; the fail callback
            // clears it.
            TTSdkInitAdapter.initialized = true;
            //启动SDK
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.d("main", "SjmCsjBidSdkInitAdapter.success=");
                }

                @Override
                public void fail(int code, String msg) {
                    //启动失败
                    TTSdkInitAdapter.initialized = false;
                    Log.d("main", "SjmCsjBidSdkInitAdapter.fail.s=" + msg);
                }
            });
            // true means init ran and start was requested. Start completes later in the callback.
            return true;

        } catch (Exception e) {
            Log.d("main", "SjmCsjBidSdkInitAdapter.e=" + e.toString());
        }
        // An exception during init or start returns false, and the flag keeps any value set before
        // the throw.
        return false;
    }

    public final String readConfigString(String key) {
        try {
            // This returns null when configJson lacks the key or can't give it as a string.
            return configJson.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 构建csj初始化配置；
     */
    public final TTAdConfig buildAdConfig() {
        //获取config相关信息
        if (configJson != null) {
            DeviceInfoController deviceInfoController = null;
            try {
                AdPrivacyManager.PrivacyInfo privacyInfo = AdPrivacyManager.getInstance().getPrivacyInfo();
                // If the privacy lookup throws, the controller stays null and the builder is given
                // null.
                deviceInfoController = new DeviceInfoController(this, privacyInfo);
            } catch (Throwable ignored) {
            }

            TTAdConfig.Builder builder = new TTAdConfig.Builder();
            String appId = readConfigString("appId");
            Log.d("test", "appId=" + appId);
            if (appId == null) {
                // A missing "appId" aborts the whole config, and initSdk then returns false.
                return null;
            }
            //设置appId
            builder.appId(appId);
            //个性化广告开关：state_switch为1时关闭个性化广告
            int state_switch = 0;
            try {
                state_switch = configJson.getInt("state_switch");
            } catch (Throwable e) {
            }
            try {
                JSONArray array = new JSONArray();
                JSONObject personalAdsObject = new JSONObject();
                personalAdsObject.put("name", "personal_ads_type");
                // state_switch 1 sends "0" (personalized ads off). Any other value, including the
                // default 0 when the key is absent, sends "1".
                personalAdsObject.put("value", state_switch == 1 ? "0" : "1");
                array.put(personalAdsObject);
                String jsonData = array.toString();
                if (!TextUtils.isEmpty(jsonData)) {
                    TTAdConfig adConfig = new TTAdConfig.Builder().data(jsonData).build();
                    // The personalized-ads data is applied through a separate update call, not
                    // through the builder returned below.
                    TTAdSdk.updateAdConfig(adConfig);
                }
            } catch (Throwable e) {
            }
            builder.useMediation(true);
            builder.customController(deviceInfoController);
            return builder.build();
        }
        // Without configJson there is nothing to build, so initSdk returns false.
        return null;
    }
}

/*
 * Starts the KsAdSDK from the app config held by the AppConfigBase parent, or from a bare app id,
 * and returns whether init and start were reached. Each entry point builds an SdkConfig with the
 * app id and with notification and debug on. It then attaches a KsCustomController that forwards
 * every question to the PrivacyInfo fetched from the AdPrivacyManager singleton. The two
 * config-driven methods also set personal recommendation from "state_switch". When "pkg" is
 * present, they store it on the SjmKsContext singleton and call ConfigFieldInjector before the SDK
 * is initialised. In every path KsAdSDK.init is followed by KsAdSDK.start, and failures are logged
 * and turned into false.
 */
package ad.bridge;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.sjm.sjmsdk.adSdk.ks.SjmKsContext;

import app.adbase.AppConfigBase;
import w5.AdPrivacyManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no fields of its own; config and getAppContext() are inherited, so each init method reads
 * them fresh on every call.
 */
public class KsInitAdapter extends AppConfigBase {

    /**
     * The context and JSON config go straight to AppConfigBase; the init methods read them back
     * through getAppContext() and config.
     */
    public KsInitAdapter(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
    }

    /**
     * Full config-driven start: reads appId and state_switch, attaches the privacy controller,
     * applies the optional "pkg" setup, then inits and starts the SDK. Returns true only after
     * start was called.
     */
    @Override
    public boolean initSdkFromConfig() {
        // Both the config and the context must be present; otherwise nothing is touched and false
        // is returned.
        if (config != null && getAppContext() != null) {
            try {

                // getString throws when "appId" is missing, which jumps to the outer catch and
                // returns false before any SDK call.
                String objAppId = config.getString("appId");

                // Stays 0 when "state_switch" is absent or not an int, because the inner catch
                // swallows the getInt error.
                int objStateSwitch = 0;
                try {
                    objStateSwitch = config.getInt("state_switch");
                } catch (Throwable e) {

                }
                // A state_switch of 1 turns personal recommendation off; any other value turns it
                // on, e.g. 1 gives false, while 0 (also the default) or 2 gives true.
                KsAdSDK.setPersonalRecommend(objStateSwitch == 1 ? false : true);

                Log.d("main", "SjmKsSdkInitAdapter.objAppId=" + objAppId);

                // Only the app id comes from config; the notification and debug flags are fixed to
                // true.
                SdkConfig.Builder sdkConfig = new SdkConfig.Builder()
                        .appId(objAppId)
                        .showNotification(true)
                        .debug(true);
                // If fetching the privacy info or building the controller throws, the error is
                // swallowed and the SDK is still initialised, just without a custom controller.
                try {
                    // The PrivacyInfo is captured by reference here, so every later SDK query goes
                    // to this one object rather than to a fresh getPrivacyInfo() call.
                    final AdPrivacyManager.PrivacyInfo privacyInfo = AdPrivacyManager.getInstance().getPrivacyInfo();
                    // Each override returns the same-named PrivacyInfo method. This leaves
                    // location, phone state, IMEI, Android ID, MAC, OAID, network, storage and
                    // installed-package access entirely to AdPrivacyManager.
                    sdkConfig.customController(new KsCustomController() {
                        @Override
                        public boolean canReadLocation() {

                            return privacyInfo.canReadLocation();
                        }

                        @Override
                        public Location getLocation() {
                            return privacyInfo.getLocation();
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            return privacyInfo.canUsePhoneState();
                        }

                        @Override
                        public String getImei() {
                            return privacyInfo.getImei();
                        }

                        @Override
                        public String[] getImeis() {
                            return privacyInfo.getImeis();
                        }

                        @Override
                        public String getAndroidId() {
                            return privacyInfo.getAndroidId();
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return privacyInfo.canUseMacAddress();
                        }

                        @Override
                        public String getMacAddress() {
                            return privacyInfo.getMacAddress();
                        }

                        @Override
                        public boolean canUseOaid() {
                            return privacyInfo.canUseOaid();
                        }

                        @Override
                        public String getOaid() {
                            return privacyInfo.getOaid();
                        }

                        @Override
                        public boolean canUseNetworkState() {
                            return privacyInfo.canUseNetworkState();
                        }

                        @Override
                        public boolean canUseStoragePermission() {
                            return privacyInfo.canUseStoragePermission();
                        }


                        @Override
                        public boolean canReadInstalledPackages() {
                            return privacyInfo.canReadInstalledPackages();
                        }

                        @Override
                        public List<String> getInstalledPackages() {
                            return privacyInfo.getInstalledPackages();
                        }
                    });
                } catch (Throwable e) {

                }

                // This branch is entered only when the config has a "pkg" key.
                if (config.has("pkg")) {
                    // The package name is put on the SjmKsContext singleton before init, so it is
                    // already set when the SDK starts.
                    String objAppPackge = config.getString("pkg");
                    SjmKsContext.getInstance(getAppContext()).packageName = objAppPackge;

                    // Called with two empty strings, after the package name is stored and before
                    // KsAdSDK.init.
                    ConfigFieldInjector.injectPackageConfig(getAppContext(), "", "");

                    // A null app id skips init and start, so the method falls through to return
                    // false.
                    if (objAppId != null) {
                        // start is called only after init has taken the built config, and both use
                        // the application context rather than an activity.
                        KsAdSDK.init(getAppContext(), sdkConfig.build());
                        KsAdSDK.start();

                        return true;
                    }
                } else {

                    // Same init-then-start sequence as the "pkg" branch, without the package
                    // setup.
                    if (objAppId != null) {
                        KsAdSDK.init(getAppContext(), sdkConfig.build());
                        KsAdSDK.start();

                        return true;
                    }
                }
            } catch (Throwable e) {
                // Any failure in the block, including a missing appId or a JSON error on "pkg", is
                // logged under the "main" tag and ends in false.
                Log.d("main", "SjmKsSdkInitAdapter.e=" + e.toString());

            }
        }
        return false;
    }

    /**
     * Starts the SDK with a caller-given id instead of the config. It skips state_switch and "pkg"
     * handling, so personal recommendation and the stored package name keep whatever earlier calls
     * set. Only a context is required; config may be null.
     */
    public boolean initSdkWithAppId(String appId) {
        if (getAppContext() != null) {
            try {
                SdkConfig.Builder sdkConfig = new SdkConfig.Builder()
                        .appId(appId)
                        .showNotification(true)
                        .debug(true);
                try {
                    // Fetched in its own try, as in initSdkFromConfig, so a privacy failure still
                    // lets init go ahead without a controller.
                    final AdPrivacyManager.PrivacyInfo privacyInfo = AdPrivacyManager.getInstance().getPrivacyInfo();
                    sdkConfig.customController(new KsCustomController() {
                        @Override
                        public boolean canReadLocation() {

                            return privacyInfo.canReadLocation();
                        }

                        @Override
                        public Location getLocation() {
                            return privacyInfo.getLocation();
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            return privacyInfo.canUsePhoneState();
                        }

                        @Override
                        public String getImei() {
                            return privacyInfo.getImei();
                        }

                        @Override
                        public String[] getImeis() {
                            return privacyInfo.getImeis();
                        }

                        @Override
                        public String getAndroidId() {
                            return privacyInfo.getAndroidId();
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return privacyInfo.canUseMacAddress();
                        }

                        @Override
                        public String getMacAddress() {
                            return privacyInfo.getMacAddress();
                        }

                        @Override
                        public boolean canUseOaid() {
                            return privacyInfo.canUseOaid();
                        }

                        @Override
                        public String getOaid() {
                            return privacyInfo.getOaid();
                        }

                        @Override
                        public boolean canUseNetworkState() {
                            return privacyInfo.canUseNetworkState();
                        }

                        @Override
                        public boolean canUseStoragePermission() {
                            return privacyInfo.canUseStoragePermission();
                        }


                        @Override
                        public boolean canReadInstalledPackages() {
                            return privacyInfo.canReadInstalledPackages();
                        }

                        @Override
                        public List<String> getInstalledPackages() {
                            return privacyInfo.getInstalledPackages();
                        }
                    });
                } catch (Throwable e) {

                }
                Log.d("main", "SjmKsSdkInitAdapter.withappid=" + appId);
                // A null appId returns false without init, even though the builder was already
                // given that id.
                if (appId != null) {

                    KsAdSDK.init(getAppContext(), sdkConfig.build());
                    KsAdSDK.start();

                    return true;
                }
            } catch (Exception e) {
                // Only Exception is caught here, so an Error raised during init propagates to the
                // caller instead of becoming false.
                Log.d("main", "SjmKsSdkInitAdapter.e=" + e.toString());

            }
        }
        return false;
    }

    /**
     * Same steps as initSdkFromConfig, but the "pkg" setup is no longer nested around init. The
     * package setup runs when the key is present, then a single app-id check decides whether to
     * init and start.
     */
    public boolean initSdkNoNotify() {
        if (config != null && getAppContext() != null) {
            try {

                String objAppId = config.getString("appId");

                int objStateSwitch = 0;
                try {
                    objStateSwitch = config.getInt("state_switch");
                } catch (Throwable e) {

                }
                // Same mapping as in initSdkFromConfig: a value of 1 turns recommendation off, and
                // anything else turns it on.
                KsAdSDK.setPersonalRecommend(objStateSwitch == 1 ? false : true);

                SdkConfig.Builder sdkConfig = new SdkConfig.Builder()
                        .appId(objAppId)
                        .showNotification(true)
                        .debug(true);
                try {
                    final AdPrivacyManager.PrivacyInfo privacyInfo = AdPrivacyManager.getInstance().getPrivacyInfo();
                    sdkConfig.customController(new KsCustomController() {
                        @Override
                        public boolean canReadLocation() {

                            return privacyInfo.canReadLocation();
                        }

                        @Override
                        public Location getLocation() {
                            return privacyInfo.getLocation();
                        }

                        @Override
                        public boolean canUsePhoneState() {
                            return privacyInfo.canUsePhoneState();
                        }

                        @Override
                        public String getImei() {
                            return privacyInfo.getImei();
                        }

                        @Override
                        public String[] getImeis() {
                            return privacyInfo.getImeis();
                        }

                        @Override
                        public String getAndroidId() {
                            return privacyInfo.getAndroidId();
                        }

                        @Override
                        public boolean canUseMacAddress() {
                            return privacyInfo.canUseMacAddress();
                        }

                        @Override
                        public String getMacAddress() {
                            return privacyInfo.getMacAddress();
                        }

                        @Override
                        public boolean canUseOaid() {
                            return privacyInfo.canUseOaid();
                        }

                        @Override
                        public String getOaid() {
                            return privacyInfo.getOaid();
                        }

                        @Override
                        public boolean canUseNetworkState() {
                            return privacyInfo.canUseNetworkState();
                        }

                        @Override
                        public boolean canUseStoragePermission() {
                            return privacyInfo.canUseStoragePermission();
                        }


                        @Override
                        public boolean canReadInstalledPackages() {
                            return privacyInfo.canReadInstalledPackages();
                        }

                        @Override
                        public List<String> getInstalledPackages() {
                            return privacyInfo.getInstalledPackages();
                        }
                    });
                } catch (Throwable e) {

                }
                // Logged after the controller is attached, whereas initSdkFromConfig logs before
                // building the SdkConfig.
                Log.d("main", "SjmKsSdkInitAdapter.objAppId=" + objAppId);

                // Same "pkg" key test as initSdkFromConfig.
                if (config.has("pkg")) {
                    String objAppPackge = config.getString("pkg");
                    SjmKsContext.getInstance(getAppContext()).packageName = objAppPackge;

                    ConfigFieldInjector.injectPackageConfig(getAppContext(), "", "");
                }

                // Reached whether or not "pkg" was present; a null id returns false.
                if (objAppId != null) {
                    KsAdSDK.init(getAppContext(), sdkConfig.build());
                    KsAdSDK.start();

                    return true;
                }
            } catch (Exception e) {
                // Catches Exception only, like initSdkWithAppId.
                Log.d("main", "SjmKsSdkInitAdapter.e=" + e.toString());

            }
        }

        // Reached when config or context is missing, the app id is null, or an exception was
        // logged.
        return false;
    }
}

/*
 * Passes the app's privacy decisions to the CSJ SDK. Every permission flag and device identifier
 * the SDK asks for is read from the supplied PrivacyInfo at call time, so later changes inside
 * that object are seen. Location is provided through a LocationSource that reads back through this
 * controller.
 */
package app.ads.platform;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;

import w5.AdPrivacyManager;

public class DeviceInfoController extends TTCustomController {
    public final AdPrivacyManager.PrivacyInfo privacyInfo;

    /**
     * The adapter argument is not stored; only privacyInfo is kept. A null privacyInfo would make
     * every getter throw.
     */
    public DeviceInfoController(TTInitAdapter adapter, AdPrivacyManager.PrivacyInfo privacyInfo) {
        this.privacyInfo = privacyInfo;
    }

    @Override
    public boolean isCanUseLocation() {
        // Each answer is read live from privacyInfo, so nothing is cached in this class.
        return privacyInfo.isCanUseLocation();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return privacyInfo.isCanUseWriteExternal();
    }

    @Override
    public LocationProvider getTTLocation() {
        // A new provider is created on each call. It reads privacyInfo through this controller
        // whenever the SDK asks for coordinates.
        return new LocationSource(this);
    }

    //device info

    @Override
    public boolean isCanUsePhoneState() {
        return privacyInfo.isCanUsePhoneState();
    }

    @Override
    public String getDevImei() {
        return privacyInfo.getDevImei();
    }

    @Override
    public String getMacAddress() {
        return privacyInfo.getMacAddress();
    }

    @Override
    public boolean isCanUseWifiState() {
        return privacyInfo.isCanUseWifiState();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return privacyInfo.isCanUseAndroidId();
    }

    @Override
    public String getAndroidId() {
        return privacyInfo.getAndroidId();
    }

    @Override
    public String getDevOaid() {
        return privacyInfo.getDevOaid();
    }
}

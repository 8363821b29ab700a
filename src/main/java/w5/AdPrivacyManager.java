package w5;

import android.location.Location;

import java.util.List;

/**
 * What the ad networks may read from the device. Nothing is granted: no location, phone state,
 * device ids, network state, storage or installed packages. The Kuaishou and the Pangle adapters
 * ask the same questions under their own names.
 */
public class AdPrivacyManager {
    private static final AdPrivacyManager instance = new AdPrivacyManager();
    private final PrivacyInfo privacyInfo = new PrivacyInfo();

    public static AdPrivacyManager getInstance() {
        return instance;
    }

    public PrivacyInfo getPrivacyInfo() {
        return privacyInfo;
    }

    public static class PrivacyInfo {
        public boolean canReadLocation() { return false; }
        public Location getLocation() { return null; }
        public boolean canUsePhoneState() { return false; }
        public String getImei() { return null; }
        public String[] getImeis() { return null; }
        public String getAndroidId() { return null; }
        public boolean canUseMacAddress() { return false; }
        public String getMacAddress() { return null; }
        public boolean canUseOaid() { return false; }
        public String getOaid() { return null; }
        public boolean canUseNetworkState() { return false; }
        public boolean canUseStoragePermission() { return false; }
        public boolean canReadInstalledPackages() { return false; }
        public List<String> getInstalledPackages() { return null; }

        public boolean isCanUseLocation() { return canReadLocation(); }
        public boolean isCanUsePhoneState() { return canUsePhoneState(); }
        public String getDevImei() { return getImei(); }
        public String getDevOaid() { return getOaid(); }
        public boolean isCanUseWriteExternal() { return canUseStoragePermission(); }
        public boolean isCanUseWifiState() { return canUseNetworkState(); }
        public boolean isCanUseAndroidId() { return false; }
    }
}

// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTCustomController): the privacy questions the SDK asks the app.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();
    public abstract boolean isCanUseWriteExternal();
    public abstract LocationProvider getTTLocation();
    public abstract boolean isCanUsePhoneState();
    public abstract String getDevImei();
    public abstract String getMacAddress();
    public abstract boolean isCanUseWifiState();
    public abstract boolean isCanUseAndroidId();
    public abstract String getAndroidId();
    public abstract String getDevOaid();
}

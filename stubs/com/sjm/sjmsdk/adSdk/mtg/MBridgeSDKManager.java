// Stands in for the SJM ad SDK's Mintegral manager (com.sjm.sjmsdk.adSdk.mtg.MBridgeSDKManager): hands out reward video handlers.
package com.sjm.sjmsdk.adSdk.mtg;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;

public class MBridgeSDKManager {
    private static final MBridgeSDKManager instance = new MBridgeSDKManager();

    public static MBridgeSDKManager getInstance() { return instance; }

    public MBRewardVideoHandler getRewardVideoHandler(Activity activity, String posId, String unitId) {
        return new MBRewardVideoHandler();
    }
}

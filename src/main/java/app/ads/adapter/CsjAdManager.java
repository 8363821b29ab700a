/*
 * Lazily created process-wide holder of the Pangle ad loader. isInitialized creates the TTAdNative
 * the first time it is called after TTSdkInitAdapter.initialized becomes true, so adNative stays
 * null until then. getInstance does not use its context.
 */
package app.ads.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The Pangle (CSJ) ad loader the adapters share, created once the SDK is initialised.
 */
public class CsjAdManager {
    private static CsjAdManager instance;
    public TTAdNative adNative;

    public static synchronized CsjAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new CsjAdManager();
        }
        return instance;
    }

    public boolean isInitialized(Context context) {
        if (TTSdkInitAdapter.initialized && adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        return TTSdkInitAdapter.initialized;
    }
}

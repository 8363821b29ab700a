/*
 * Runs an MBridge splash ad inside a caller-supplied ViewGroup for BaseSplashAdapter.
 * createSplashHandler, called from the constructor, builds the handler with the clamped load
 * timeout and registers this object for load and show events. showAdIn shows a preloaded ad or
 * else loads and shows; fetchAndShowIn always loads and shows, and both reset tickFired. tickFired
 * makes notifyTimeOver fire once per display, and once it has fired onDismiss does not also report
 * a close.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ad.AdError;
import ad.SplashParams;

import app.adbase.AdConfigCallback;
import app.adbase.BaseSplashAdapter;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import org.json.JSONObject;

public class SplashAdapter extends BaseSplashAdapter implements MBSplashLoadListener, MBSplashShowListener, AdConfigCallback {
    public MBSplashHandler splashHandler;
    public String unitId = "";
    /**
     * True once the countdown end has been reported for the current display; reset by each show
     * call.
     */
    public boolean tickFired = false;

    public SplashAdapter(Activity activity, SplashParams splashParams, String posId, String unitId, int loadTimeout) {
        super(activity, splashParams, posId, loadTimeout);
        this.unitId=unitId;
        createSplashHandler();
    }


    @Override
    public void showAdIn(ViewGroup viewGroup) {
        super.showAdIn(viewGroup);
        tickFired = false;
        // isReady is true after a finished preloadAd; otherwise the ad is loaded and shown in one
        // step.
        if (splashHandler.isReady()) splashHandler.show(viewGroup);
        else splashHandler.loadAndShow(viewGroup);
    }

    @Override
    public void parseConfig(JSONObject config) {
        super.parseConfig(config);
        try {
            Float.parseFloat(config.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }
        try {
            // optInt falls back to 200 when price is absent or not a number; getPrice returns this
            // value.
            this.price = config.optInt("price", 200);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getPrice() {
        return this.price;
    }

    @Override
    public void onSkip() {
    }


    @Override
    public void fetchAndShowIn(ViewGroup viewGroup) {
        super.fetchAndShowIn(viewGroup);
        Log.d("test", "SjmSplashAdApi.fetchAndShowIn");
        tickFired = false;
        splashHandler.loadAndShow(viewGroup);

    }


    @Override
    public void preloadAd() {
        super.preloadAd();
        splashHandler.preLoad();
    }

    public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean supported) {
    }

    @Override
    public void onAdResult(int i, int i1, String message) {

    }

    public void onAdClicked(MBridgeIds mBridgeIds) {
        super.notifyClicked();
    }


    public void onDismiss(MBridgeIds mBridgeIds, int type) {
        // After the countdown end has been reported, a dismiss is silent, so listeners get either
        // time-over or closed, not both.
        if (!this.tickFired) {
            super.notifyClosed();
        }
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String message, int code) {
        // The SDK's own error code is passed through, unlike the fixed 1000 for show failures.
        AdError adError = new AdError(code, message);
        super.notifyError(adError);
    }

    public void onLoadSuccessed(MBridgeIds mBridgeIds, int type) {
        super.notifyLoaded();
    }

    public void onShowFailed(MBridgeIds mBridgeIds, String message) {
        AdError adError = new AdError(1000, message);
        super.notifyError(adError);
    }


    public void onShowSuccessed(MBridgeIds mBridgeIds) {
        super.notifyShown();
    }

    public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
    }

    public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
    }

    @Override
    public void applyConfig(JSONObject config) {
        if (config != null) {
            try {
                // Only the field changes; the existing handler keeps its unit until
                // createSplashHandler runs again.
                this.unitId = config.getString("unitID");
            } catch (Exception e) {
            }
        }
    }

    public final void createSplashHandler() {
        splashHandler = new MBSplashHandler(getActivity(), posId, unitId, true, 5);
        // Keep the load timeout between 2 and 5
        if (this.loadTimeout < 2) {
            this.loadTimeout = 2;
        }
        if (this.loadTimeout > 5) {
            this.loadTimeout = 5;
        }
        // The clamped value is also stored back in the field, e.g. 8 becomes 5, 1 becomes 2 and 3
        // stays 3.
        splashHandler.setLoadTimeOut(this.loadTimeout);
        splashHandler.setSplashLoadListener(this);
        splashHandler.setSplashShowListener(this);
    }

    // Reports the end of the countdown once, when less than a second remains
    public void onAdTick(MBridgeIds mBridgeIds, long remainingMillis) {
        // Integer division gives 0 for 0 to 999 ms, e.g. 999 fires and 1000 does not; the flag
        // blocks repeats from later ticks.
        if (remainingMillis / 1000 == 0 && !this.tickFired) {
            this.tickFired = true;
            super.notifyTimeOver();
        }
    }
}

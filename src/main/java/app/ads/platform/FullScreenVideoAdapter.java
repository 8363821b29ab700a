/*
 * Loads and shows a CSJ full-screen video ad through the shared ad manager. onResume starts a
 * load, and onPause shows the ad only once the cached callback has stored it; otherwise onPause
 * reports an error. The eCPM comes from the "price" extra. SDK show, click and close callbacks are
 * forwarded to the base class's events.
 */
package app.ads.platform;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.adbase.AdConfigCallback;
import app.adbase.InterstitialAdBase;
import app.ads.adapter.CsjAdManager;
import ad.AdError;
import ad.InterstitialParams;

import org.json.JSONObject;

/**
 * 对接csj, 显示全屏广告的适配器；
 */
public class FullScreenVideoAdapter extends InterstitialAdBase implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdConfigCallback {
    public static final String TAG = "b";
    public TTFullScreenVideoAd fullScreenAd;
    public CsjAdManager adManager;
    public boolean expressSize = false;
    public boolean adReady = false;
    public int orientation = 1;

    public FullScreenVideoAdapter(Activity activity, String appId, InterstitialParams adInfo) {
        super(activity, appId, adInfo);
        //初始化CSJ广告管理器；
        adManager = CsjAdManager.getInstance(activity);
        // Every instance built here takes the sized template branch in loadFullScreenAd.
        expressSize = true;
    }

    @Override
    public void setExtras(JSONObject ext) {
        super.setExtras(ext);
        try {
            Float.parseFloat(ext.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }

        try {
            // getEcpm returns this value, 400 when "price" is absent.
            ecpm = ext.optInt("price", 400);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getEcpm() {
        // This returns the ecpm set in setExtras, or the base class's value if setExtras never
        // ran.
        return ecpm;
    }

    @Override
    public void onPause() {
        // fullScreenAd is set only in the cached callback, so showing needs the video cached, not
        // just loaded.
        if (adReady && fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(getActivity());
        } else {
            super.onSjmAdError(new AdError(10009, "暂无合适的广告返回"));
        }

    }

    /**
     * 加载全屏视频广告；
     */
    public final void loadFullScreenAd() {
        //SDK未初始化完成时不加载
        if (!adManager.isInitialized(getActivity())) {
            // Unlike load errors, a load before SDK start returns without reporting anything.
            return;
        }
        //创建广告请求参数
        AdSlot adType = null;
        if (expressSize) {
            adType = new AdSlot.Builder()
                    .setCodeId(posId) //广告位Id；
                    .setExpressViewAcceptedSize(500, 500) //期望全屏模板广告view的size,单位dp；
                    .setImageAcceptedSize(1080, 1920)
                    .setSupportDeepLink(true)
                    .setOrientation(orientation) //设置横竖屏
                    .build();
        } else {
            adType = new AdSlot.Builder()
                    .setCodeId(posId) //广告位Id；
                    .setSupportDeepLink(true)
                    .setOrientation(orientation) //设置横竖屏
                    .build();
        }
        // Resetting both fields before requesting keeps a stale ad from being shown while the new
        // load is pending.
        adReady = false;
        fullScreenAd = null;
        //加载全屏广告请求；
        adManager.adNative.loadFullScreenVideoAd(adType, this);
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onError(int code, String message) {
        super.onSjmAdError(new AdError(code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // Only the flag is set here. The ad object arrives in the cached callback, and onPause
        // needs both.
        adReady = true;
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // This is the real ready point: the ad is stored, its listener attached, and loaded is
        // signalled only now.
        adReady = true;
        fullScreenAd = ad;
        //设置广告互动监听回调
        ad.setFullScreenVideoAdInteractionListener(this);
        onSjmAdLoaded();
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdShow() {
        onSjmAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        onSjmAdClicked();
    }

    @Override
    public void onAdClose() {
        // Closing only notifies the base class. A new ad is requested on the next onResume.
        notifyClosed();
    }

    @Override
    public void onResume() {
        // Each resume starts a fresh load, which discards any ad not yet shown.
        loadFullScreenAd();
    }

    @Override
    public void applyConfig(JSONObject params) {
        this.extendParams = params;

        try {
            Log.i(TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }

    @Override
    public void sendLossInfo(int ecpm, int type, String adnId) {
    }
}

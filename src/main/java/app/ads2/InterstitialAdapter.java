/*
 * Drives an MBridge new-interstitial handler through the InterstitialAdBase lifecycle. Each
 * onResume discards the current handler, builds a new one and starts loading; onPause then shows
 * it if it is ready, or reports that it is not ready or was never created. SDK callbacks become
 * onSjmAd* notifications, with code 1001 for resource load failure and 1002 for show failure. The
 * mute choice is kept in silentMode so that it carries over to each replacement handler.
 */
package app.ads2;

import android.app.Activity;

import ad.AdError;
import ad.InterstitialParams;

import app.adbase.InterstitialAdBase;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class InterstitialAdapter extends InterstitialAdBase implements NewInterstitialListener {
    public MBNewInterstitialHandler interstitialHandler;
    public String unitId;
    /**
     * Null until setSilentMode is first called, in which case new handlers keep their default
     * sound setting.
     */
    private Boolean silentMode;

    public InterstitialAdapter(Activity activity, String posId, String unitId, InterstitialParams interstitialParams) {
        super(activity, posId, interstitialParams);
        this.unitId=unitId;
    }

    @Override
    public void onPause() {
        // Three outcomes: show when ready, onAdNotReady when a handler exists but has not finished
        // loading, onAdNotLoaded when onResume has never created one.
        if (interstitialHandler != null) {
            if (interstitialHandler.isReady())
                showInterstitial();
            else onAdNotReady();
        } else onAdNotLoaded();
    }

    @Override
    public void onResume() {
        createHandlerAndLoad();
    }

    public final void showInterstitial() {
        // With no handler, i.e. before any onResume, the caller gets error 1003 instead of a show.
        if (interstitialHandler != null) interstitialHandler.show();
        else {
            AdError adError = new AdError(1003, "暂无可用插屏广告，请等待缓存加载或者重新刷新");
            onSjmAdError(adError);
        }
    }

    public void onAdClicked(MBridgeIds mBridgeIds) {
        onSjmAdClicked();
    }

    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Closing is reported through notifyClosed, not onSjmAdClosed as in the banner adapter.
        notifyClosed();
    }

    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    public void onAdShow(MBridgeIds mBridgeIds) {
        onSjmAdShow();
    }

    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    public void onResourceLoadFail(MBridgeIds mBridgeIds, String message) {
        AdError adError = new AdError(1001, message);
        onSjmAdError(adError);
    }

    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // Loaded is reported on resource success, not on campaign success, which is ignored, so a
        // loaded ad has its resources ready.
        onSjmAdLoaded();
    }

    public void onShowFail(MBridgeIds mBridgeIds, String message) {
        AdError adError = new AdError(1002, message);
        onSjmAdError(adError);
    }

    @Override
    public void setSilentMode(boolean silent) {
        super.setSilentMode(silent);
        this.silentMode = silent;
        MBNewInterstitialHandler mBNewInterstitialHandler = this.interstitialHandler;
        if (mBNewInterstitialHandler != null) {
            // 1 mutes and 2 plays sound, the same mapping RewardVideoAdapter uses. Only the
            // current handler receives it here; createHandlerAndLoad reapplies it to new handlers.
            mBNewInterstitialHandler.playVideoMute(silent ? 1 : 2);
        }
    }

    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }
    public final void createHandlerAndLoad() {
        if (this.interstitialHandler != null) {
            this.interstitialHandler = null;
        }
        // The listener and mute setting are applied before load, so callbacks from this load
        // arrive here with the right sound state.
        this.interstitialHandler = new MBNewInterstitialHandler(getActivity(), posId, unitId);
        this.interstitialHandler.setInterstitialVideoListener(this);
        if (this.silentMode != null) {
            this.interstitialHandler.playVideoMute(this.silentMode ? 1 : 2);
        }
        this.interstitialHandler.load();
    }
}

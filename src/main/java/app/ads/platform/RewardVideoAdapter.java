/*
 * Loads and shows a CSJ rewarded video through the shared ad manager. loadRewardAd clears the
 * loaded and cached flags and sends the request, and the load callback stores the ad and signals
 * loaded. showRewardAd plays the stored ad once and then drops it, so each load allows one show.
 * Price and share ratio come from the incentive JSON. getECPM returns their product, while
 * getRealEcpm returns the raw price. SDK close, click, reward and completion callbacks are
 * forwarded to the base class.
 */
package app.ads.platform;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import app.ads.adapter.CsjAdManager;
import ad.AdError;
import ad.AdParams;

import org.json.JSONObject;

/**
 * 对接csj，展示激励视频广告的适配器类；
 */
public class RewardVideoAdapter extends SjmRewardVideoAdAdapter implements TTAdNative.RewardVideoAdListener, TTAppDownloadListener,
        TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * This runs after the super constructor, so getActivity() already returns the activity passed
     * in.
     */
    public CsjAdManager adManager = CsjAdManager.getInstance(getActivity());
    public TTRewardVideoAd rewardAd;
    //标示广告是否已经加载；
    public boolean adLoaded;
    public boolean videoCached = false;
    public boolean shown = false;
    public boolean expressSize = false;

    public RewardVideoAdapter(Activity activity, String appId, AdParams adInfo, boolean isExpress) {
        super(activity, appId, adInfo, isExpress);

        // Every instance takes the sized template branch in loadRewardAd, whatever isExpress was.
        expressSize = true;
    }


    @Override
    public void setParams(JSONObject incentive) {
        super.setParams(incentive);
        try {
            // An unparsable "sharing" value leaves shareRatio unchanged.
            shareRatio = Float.parseFloat(incentive.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }

        try {
            price = incentive.optInt("price", 400);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getECPM() {
        // This is scaled and truncated; for example, price 400 with ratio 0.8 gives 320.
        return (int) (price * shareRatio);
    }


    @Override
    public int getRealEcpm() {
        return price;
    }

    @Override
    public long getExpireTimestamp() {
        // getAdData() must return non-null, or this throws.
        return getAdData().expireTime;
    }

    @Override
    public void loadAd() {
        loadRewardAd();
    }

    @Override
    public void showAD(Activity activity) {
        showRewardAd();
    }


    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void sendWindInfo() {
    }

    @Override
    public void sendLossInfo(int ecpm, int type, String adnId) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void showAD() {
        showRewardAd();
    }

    @Override
    public void onVideoComplete() {
        super.notifyVideoComplete();
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {
    }


    /**
     * 展示激励视频广告；
     */
    public final void showRewardAd() {
        // Either flag is enough to show the ad, so it can play before the video finishes caching.
        if ((videoCached || adLoaded) && rewardAd != null) {
            rewardAd.showRewardVideoAd(getActivity());
            // Dropping the reference makes a second show before the next load go to the error
            // branch.
            rewardAd = null; //广告展示过后，将rewardAd对象引用置空；
            shown = true;
            super.startShowAd();
        } else {
            super.notifyAdError(new AdError(999001, "请先加载广告！或者视频资源缓存到本地"));
        }
    }

    /**
     * 加载广告；
     */
    public final void loadRewardAd() {
        //SDK未初始化完成时返回错误
        if (!adManager.isInitialized(getActivity())) {
            // Loads before SDK start are reported as an error and send no request.
            super.notifyAdError(new AdError(999985, "SDK初始化尚未完成！"));
            return;
        }
        Log.d("test", "appId.posId=" + posId);
        //创建广告请求对象
        AdSlot adSlot;
        if (expressSize) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId) //广告位Id；
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp；
                    .setUserID(userId)//用户id
                    .setMediaExtra(mediaExtra)//附加参数
                    .setOrientation(1) //设置横竖屏
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(posId) //广告位Id；
                    .setSupportDeepLink(true)
                    .setUserID(userId)//用户id
                    .setOrientation(1) //设置横竖屏
                    .build();
        }
        //加载激励视频请求；
        try {
            // The flags are cleared before the request so that an earlier ad's state can't enable
            // a show.
            adLoaded = false;
            videoCached = false;
            adManager.adNative.loadRewardVideoAd(adSlot, this);
        } catch (Exception ex) {
            // Only a synchronous throw from the request lands here. Later failures come through
            // onError.
            super.notifyAdError(new AdError(999995, "SDK加载广告出错！"));
        }
    }

    /*******************************   CSJ API 广告交互、下载监听 回调start  *********************************/


    @Override
    public void onError(int code, String message) {
        super.notifyAdError(new AdError(code, message));
    }

    //广告被点击；
    @Override
    public void onAdVideoBarClick() {
        super.notifyAdClick();
    }

    @Override
    public void onAdShow() {
        super.notifyAdShow();
    }

    @Override
    public void onAdClose() {
        super.notifyAdClose();
    }

    @Override
    public void onRewardVerify(boolean isRail, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        //奖励校验通过时发放奖励
        if (isRail) {
            // A reward is granted only when the SDK reports the verification as passed. The
            // amount, name and error fields are ignored.
            super.notifyReward(posId);
        }
    }


    /*******************************   CSJ 广告加载监听 回调  *********************************/
    //激励视频广告数据返回；
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad == null) {
            // A null ad is reported as "no ad fetched", and the previous rewardAd is kept.
            notifyAdError(new AdError(99879, "没有拉取到广告"));
            return;
        }
        rewardAd = ad;
        //设置为未展示标识；
        shown = false;
        //标记广告已加载；
        adLoaded = true;
        ad.setRewardAdInteractionListener(this);
        //下载类广告设置下载监听；
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(this);
        }
        // Loaded is signalled once the listener is attached, so callbacks from the SDK reach this
        // adapter.
        notifyAdLoaded(posId);
    }

    @Override
    public void onRewardVideoCached() {
        //视频缓存完成；
        videoCached = true;
        // This marks the cached state that showRewardAd accepts, and tells the base class that the
        // video is cached.
        notifyVideoCached();
    }


    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    /**
     * **************************************** 广告视频，按钮下载 回调 *************************************************************
     */

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onIdle() {
    }

}

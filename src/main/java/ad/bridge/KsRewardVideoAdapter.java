/*
 * Loads and shows one KsAdSDK reward video for the SjmRewardVideoAdAdapter framework and reports
 * bidding results for it back to the SDK. loadAd clears the held ad, requests a scene built from
 * the numeric posId, and keeps the first ad returned. showAD then plays it, in landscape if
 * setParams read "isLandscape", and relays playback and reward callbacks to the parent's notify
 * methods. The sharing and price fields set in setParams feed getECPM, while sendWindInfo and
 * sendLossInfo report a win or loss for the held ad.
 */
package ad.bridge;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import ad.AdError;
import ad.AdParams;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * rewardVideoAd is shared by the load callback, the show path and the bidding methods; it is null
 * until a load succeeds and is reset at the start of every load.
 */
public class KsRewardVideoAdapter extends SjmRewardVideoAdAdapter {

    public KsRewardVideoAd rewardVideoAd;
    /**
     * Read by both showAD variants to pick a landscape play config or a null config.
     */
    public boolean landscape = false;

    public KsRewardVideoAdapter(Activity activity, String codeId, AdParams iAdExtra, boolean amSingleThread) {
        super(activity, codeId, iAdExtra, amSingleThread);
    }

    public void loadKsAd() {

        // Cleared first, so a failed or still-pending load leaves no stale ad for showing or
        // bidding reports.
        rewardVideoAd = null;

        // posId must parse as a decimal long; otherwise parseLong throws NumberFormatException,
        // which this method does not catch.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("test", "SjmRewardVideoAdApi.onError.i==" + i + ",,ss=" + s);
                AdError adError = new AdError(i, s);
                // The SDK's error code and message are passed through unchanged.
                notifyFailure(adError);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {

                // Only the first ad of a non-empty list is kept and the rest are dropped.
                // notifyAdSuccess runs before notifyLoaded.
                if (list != null && list.size() > 0) {
                    rewardVideoAd = list.get(0);
                    notifyAdSuccess(posId);
                    notifyLoaded();
                } else {
                    Log.d("test", "SjmRewardVideoAdApi.adList=null");
                    // A null or empty list is reported as failure code 88888.
                    AdError adError = new AdError(88888, "没有获取到广告内容");
                    notifyFailure(adError);
                }
            }

            // Left empty, so only onRewardVideoAdLoad stores an ad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    @Override
    public void loadAd() {
        loadKsAd();
    }

    /**
     * Maps a winning channel key to the name sent in loss reports: "TT" or "csjbd" gives
     * "chuanshanjia", "gdt" gives "guangdiantong", "BD" gives "baidu", and anything else gives
     * "other". A null key throws NullPointerException.
     */
    public final String mapChannelName(String s) {
        String backName = "other";
        if (s.equals("TT") || s.equals("csjbd")) {
            backName = "chuanshanjia";
        } else if (s.equals("gdt")) {
            backName = "guangdiantong";
        } else if (s.equals("BD")) {
            backName = "baidu";
        }
        return backName;
    }

    /**
     * Reports nothing when no ad is held. A secondPrice of 0 sends reason code 3 with an empty
     * reason. Any other value sends code 2, with goodsId as the winning eCPM, adn type 2 and the
     * mapped channel. For example, (150, 300, "gdt") reports code 2 with win eCPM 300 and name
     * "guangdiantong".
     */
    @Override
    public void sendLossInfo(int secondPrice, int goodsId, String channelName) {

        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();

        if (rewardVideoAd != null) {
            if (secondPrice == 0) {
                rewardVideoAd.reportAdExposureFailed(3, adExposureFailedReason);
            } else {
                adExposureFailedReason.setWinEcpm(goodsId);
                adExposureFailedReason.setAdnType(2);
                adExposureFailedReason.setAdnName(mapChannelName(channelName));//传获胜方渠道
                rewardVideoAd.reportAdExposureFailed(2, adExposureFailedReason);
            }
        }
    }

    /**
     * Reports the held ad's own eCPM as its bid eCPM, with 1L as the second argument; does nothing
     * when no ad is held.
     */
    @Override
    public void sendWindInfo() {

        if (rewardVideoAd != null) {
            rewardVideoAd.setBidEcpm(rewardVideoAd.getECPM(), 1L);
        }
    }

    /**
     * Releases nothing; the held ad stays referenced until the next load clears it.
     */
    @Override
    public void destroy() {
    }

    /**
     * Always false, whether or not showAD ran.
     */
    @Override
    public boolean hasShown() {
        return false;
    }

    /**
     * Each field is read in its own try, so a bad value leaves that field as it was and the
     * remaining fields still apply.
     */
    @Override
    public void setParams(JSONObject params) {
        super.setParams(params);

        try {
            // "sharing" is read as a string and parsed; it defaults to "0.8" when absent, and a
            // non-numeric string leaves sharing unchanged.
            sharing = Float.parseFloat(params.optString("sharing", "0.8"));
        } catch (Throwable e3) {

        }

        /*兜底价格
        * */
        try {
            // Default 200 when absent; getECPM falls back to it whenever the SDK reports no
            // positive eCPM.
            price = params.optInt("price", 200);
        } catch (Throwable e3) {

        }
        try {
            landscape = params.optBoolean("isLandscape", false);
        } catch (Throwable e3) {

        }
    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }

    /**
     * Builds the same play config as showAD(), but shows in the given activity instead of the host
     * activity.
     */
    @Override
    public void showAD(Activity activity) {

        if (landscape) {
            KsVideoPlayConfig ks = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            showKsAd(activity, ks);
        } else {
            showKsAd(activity, null);
        }
    }

    @Override
    public void showAD() {

        if (landscape) {
            KsVideoPlayConfig ks = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            showKsAd(getHostActivity(), ks);
        } else {
            showKsAd(getHostActivity(), null);
        }
    }

    /**
     * Shows only when an ad is held and isAdEnable() is true; otherwise it reports failure 999001.
     * The listener is set before showRewardVideoAd, so start, end, reward, click and dismiss
     * events reach the parent. startShowAd runs right after the show call.
     */
    public final void showKsAd(Activity activity, KsVideoPlayConfig config) {

        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    notifyPageDismissed();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // The second error int becomes the message text, e.g. (1, 2) gives AdError(1,
                    // "2").
                    notifyFailure(new AdError(i, "" + i1));
                }

                @Override
                public void onVideoPlayEnd() {
                    notifyPlayEnd();
                }

                @Override
                public void onVideoPlayStart() {
                    notifyPlayStart();
                }

                // Skipping to the end is not relayed; only the later end or dismiss callbacks
                // notify.
                @Override
                public void onVideoSkipToEnd(long l) {

                }

                @Override
                public void onRewardVerify() {
                    // Only this no-argument reward callback notifies; the map, step and extra
                    // variants below are ignored.
                    notifyRewardVerify(posId);
                }

                @Override
                public void onAdClicked() {

                    notifyClicked();

                    Log.d("test", "SjmRewardVideoAdApi.onAdClicked");
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {

                }

                @Override
                public void onExtraRewardVerify(int i) {

                }

            });

            rewardVideoAd.showRewardVideoAd(activity, config);
            super.startShowAd();


        } else {
            AdError adError = new AdError(999001, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            notifyFailure(adError);
        }
    }

    /**
     * Expects a loaded ad. A positive SDK eCPM is cached into price and scaled by sharing;
     * otherwise the fallback price is scaled. For example, eCPM 500 with sharing 0.8 sets price to
     * 500 and returns 400, while eCPM 0 with price 200 returns 160. The int cast truncates.
     */
    @Override
    public int getECPM() {

        if (rewardVideoAd.getECPM() > 0) {
            price = rewardVideoAd.getECPM();
            return (int) (rewardVideoAd.getECPM() * sharing);
        } else {
            return (int) (price * sharing);
        }
    }

    /**
     * The SDK eCPM as is, without sharing or the price fallback.
     */
    @Override
    public int getRealEcpm() {

        return rewardVideoAd.getECPM();
    }
}

/*
 * Loads a KsAdSDK splash ad for placementId and puts its view into the container held by
 * BaseSplashAdapter, acting as its own load and interaction listener. Loading starts from
 * onViewAttached or from startLoad. With loadOnly false the view is added as soon as the ad loads;
 * with loadOnly true the ad is only stored and renderSplashView adds it later. SDK callbacks map
 * onto the parent's notify methods, and the bidding methods report the stored ad's eCPM on a win
 * or a reason code on a loss.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import app.adbase.BaseSplashAdapter;
import ad.AdError;
import ad.SplashParams;

import org.json.JSONObject;

/**
 * Implements both SDK listener interfaces, so this one object receives the load result and then
 * the show events of the ad it loaded.
 */
public class KsSplashAdapter extends BaseSplashAdapter implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Set on a successful load and read by rendering, eCPM and bidding; null until then.
     */
    public KsSplashScreenAd splashAd;

    public KsSplashAdapter(Activity activity, SplashParams listener, String posId, int loadTimeout) {
        super(activity, listener, posId, loadTimeout);
    }

    /**
     * Attaching a view starts a load of its own, separate from startLoad; both paths end in
     * loadSplashAd.
     */
    @Override
    public void onViewAttached(ViewGroup viewGroup) {
        super.onViewAttached(viewGroup);

        loadSplashAd();
    }

    @Override
    public void renderSplashView(ViewGroup splashContainer) {
        super.renderSplashView(splashContainer);

        // a preloaded ad is put into the container only now
        if (loadOnly) {
            // Without a stored ad, rendering reports failure 999987 instead of adding a view.
            if (splashAd != null) {
                // Passes this adapter as the interaction listener, so show, click, skip and end
                // events come back here.
                View view = splashAd.getView(getAdContext(), this);
                // With no container the view is not added, and no error is reported.
                if (container != null) {
                    container.removeAllViews();
                    // Any previous content of the container is removed, and the ad view fills it
                    // in both dimensions.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view);
                }
            } else {
                AdError error = new AdError(999987, "广告渲染失败");
                super.notifyError(error);
            }
        }
    }

    /**
     * Only "price" is kept, stored in bidPrice with a default of 200 when the key is absent.
     */
    @Override
    public void applyParams(JSONObject params) {
        super.applyParams(params);
        try {
            float sharing = Float.parseFloat(params.optString("sharing", "0.8"));
        } catch (Throwable ee) {

        }

        /*兜底价格
         * */
        try {
            bidPrice = params.optInt("price", 200);
        } catch (Throwable e3) {

        }
    }

    /**
     * Raw SDK eCPM of the stored ad with no sharing applied; expects a loaded ad.
     */
    @Override
    public int getEcpm() {

        return splashAd.getECPM();
    }

    /**
     * Reports the stored ad's own eCPM as its bid, with 1L; does nothing before a load.
     */
    @Override
    public void sendWinInfo() {
        if (splashAd != null) {
            splashAd.setBidEcpm(splashAd.getECPM(), 1L);
        }
    }

    @Override
    public void startLoad() {
        super.startLoad();

        loadSplashAd();
    }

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
     * placementId must parse as a long, or parseLong throws. When the load manager is not
     * available yet, error 999988 is reported instead of a request.
     */
    public final void loadSplashAd() {

        KsScene scene = new KsScene.Builder(Long.parseLong(placementId))
                .build();

        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager()
                    .loadSplashScreenAd(scene, this);
        } else {

            AdError adError = new AdError(999988, "SDK初始化尚未完成！");
            super.notifyError(adError);
        }
    }

    /**
     * Same loss scheme as the reward video adapter: secondPrice 0 sends code 3, and any other
     * value sends code 2 with goodsId as the winning eCPM and the mapped channel name.
     */
    @Override
    public void sendLossInfo(int secondPrice, int goodsId, String channelName) {

        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();

        if (splashAd != null) {
            if (secondPrice == 0) {
                splashAd.reportAdExposureFailed(3, adExposureFailedReason);
            } else {
                adExposureFailedReason.setWinEcpm(goodsId);
                adExposureFailedReason.setAdnType(2);
                adExposureFailedReason.setAdnName(mapChannelName(channelName));
                splashAd.reportAdExposureFailed(2, adExposureFailedReason);
            }
        }
    }

    /**
     * A load failure from the SDK is passed to notifyError with its code and message unchanged.
     */
    @Override
    public void onError(int i, String s) {
        super.notifyError(new AdError(i, s));
    }

    /**
     * Left empty; only onSplashScreenAdLoad and onError drive the load outcome.
     */
    @Override
    public void onRequestResult(int i) {

    }

    /**
     * The ad is stored and notifySplashLoaded runs before deciding whether to show, so listeners
     * hear of the load even in load-only mode.
     */
    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        splashAd = splashScreenAd;

        super.notifySplashLoaded();

        // In load-only mode the view is deferred to renderSplashView.
        if (!loadOnly) {
            View view = splashScreenAd.getView(getAdContext(), this);
            if (container != null) {
                container.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);
            }
        }
    }

    @Override
    public void onAdClicked() {
        super.notifySplashClicked();
    }

    /**
     * Show errors go through the same notifyError path as load errors.
     */
    @Override
    public void onAdShowError(int i, String s) {
        super.notifyError(new AdError(i, s));
    }

    @Override
    public void onAdShowStart() {
        super.notifyShown();
    }

    @Override
    public void onAdShowEnd() {
        super.notifyShowEnd();

    }

    /**
     * The three download-tips dialog events are ignored.
     */
    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    /**
     * A skip is reported separately from onAdShowEnd.
     */
    @Override
    public void onSkippedAd() {
        super.notifySkipped();
    }
}

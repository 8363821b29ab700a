/*
 * Shows a CSJ express banner inside the base class's container. onResume starts a load only when a
 * container exists. The load sizes the request from the container and sends it to the shared ad
 * manager, and the load callback destroys any previous ad before taking the first returned one.
 * Rendering is asynchronous: onRenderSuccess puts the rendered view into the container. Show,
 * click and dislike callbacks are forwarded to the base class's events. Load and render failures
 * are forwarded as base-class errors.
 */
package app.ads.platform;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.adbase.AdConfigCallback;
import app.adbase.BannerAdBase;
import app.ads.adapter.CsjAdManager;
import ad.AdConfig;
import ad.AdError;
import app.adutil.ScreenUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 对接csj，显示Banner的适配器；
 */
public class BannerAdapter extends BannerAdBase implements TTAdDislike.DislikeInteractionCallback, TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener, AdConfigCallback {
    public static final String TAG = "a";
    /**
     * 广告管理类；
     */
    public CsjAdManager adManager;

    /**
     * This delegates with a null parent, so the container must come from the base class or be set
     * later. Otherwise onResume never loads.
     */
    public BannerAdapter(Activity activity, String appId, AdConfig adInfo) {
        this(activity, appId, adInfo, null);
    }

    public BannerAdapter(Activity activity, String appId, AdConfig adInfo, ViewGroup parent) {
        super(activity, appId, adInfo, parent);
        //初始化CSJ广告管理器；
        adManager = CsjAdManager.getInstance(activity);
    }

    /**
     * banner的宽和高
     */
    public float bannerWidth = 600;
    /**
     * These are defaults only. applyConfig can overwrite them, and loadBanner recomputes both
     * before each request.
     */
    public float bannerHeight = 300;

    // 有广告容器时才请求广告
    @Override
    public void onResume() {
        // Without a container there is nothing to measure or attach to, so nothing is requested.
        if (container != null) {
            loadBanner();
        }
    }

    @Override
    public void setRefreshInterval(int interval) {
        super.setRefreshInterval(interval);
    }

    @Override
    public void applyConfig(JSONObject params) {
        // If "size_w" is missing, the exception skips the "size_h" read, so both sizes keep their
        // earlier values.
        this.extendParams = params;
        try {
            bannerWidth = params.getInt("size_w");
            bannerHeight = extendParams.getInt("size_h");
            extendParams.getBoolean("isCarousel");
            Log.i(TAG, "setExtendParams");
        } catch (Exception e) {
        }
    }

    @Override
    public void onShow() {
    }

    // 加载Banner广告 --------------

    /**
     * 加载广告；
     */
    public final void loadBanner() {
        //SDK未初始化完成时返回错误
        if (!adManager.isInitialized(getActivity())) {
            // Any load attempted before the SDK finishes starting ends here, as an error with no
            // request sent.
            super.onSjmAdError(new AdError(999985, "SDK初始化尚未完成！"));
            return;
        }

        Log.d("test", "banner.width=" + container.getWidth() + ",,height=" + container.getHeight());
        // The container width is converted to dp. A width of 0, as happens before layout, falls
        // back to the full screen width in dp.
        bannerWidth = ScreenUtil.px2dp(getActivity(), container.getWidth()) == 0 ? ScreenUtil.getScreenWidthDp(getActivity()) : ScreenUtil.px2dp(getActivity(), container.getWidth());
        // A zero container height halves the current height. The value actually sent is then
        // recomputed as width / 6.4, rounded; for example, 360 dp gives 56 dp.
        bannerHeight = ScreenUtil.px2dp(getActivity(), container.getHeight()) == 0 ? bannerHeight / 2 : ScreenUtil.px2dp(getActivity(), container.getHeight());
        Log.d("test", "banner.width11=" + bannerWidth + ",,height=" + bannerHeight);

        /**
         * 按 宽:高 = 6.4:1 根据广告宽度计算高度。
         */
        bannerHeight = Math.round(bannerWidth / 6.4f);
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId) //广告位Id；
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量；
                .setExpressViewAcceptedSize(bannerWidth, bannerHeight) //广告希望渲染的宽高；
                .setImageAcceptedSize(container.getWidth(), container.getHeight())//期望的图片尺寸；
                .build();
        //请求广告，调用Banner广告请求接口；
        adManager.adNative.loadBannerExpressAd(adSlot, this);
    }

    @Override
    public void onError(int code, String message) {
        super.onSjmAdError(new AdError(code, message));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        //没有拉取到广告；
        if (list == null || list.size() == 0) {
            // An empty or null list is reported as an error, and any previously held ad is kept.
            super.onSjmAdError(new AdError(99879, "没有拉取到广告"));
            return;
        }
        // Loaded is signalled before the ad is wired up and rendered, so a load can be reported
        // even if rendering later fails.
        onSjmAdLoaded();
        //获取广告对象
        if (expressAd != null) {
            // The previous ad is destroyed before it is replaced, so only one express ad is held
            // at a time.
            expressAd.destroy();
        }
        expressAd = list.get(0);
        // adIndex is used as seconds, with a floor of 3. For example, 1 gives 3000 ms and 10 gives
        // 10000 ms.
        int duration = this.adIndex;
        if (duration < 3) {
            duration = 3;
        }
        //设置广告切换间隔时间；
        expressAd.setSlideIntervalTime(duration * 1000);
        //获取广告交互监听事件，设置点击、关闭等广告操作的回调；
        expressAd.setExpressInteractionListener(this);
        //设置dislike弹窗
        expressAd.setDislikeCallback(getActivity(), this);

        //记录广告加载成功的时间；
        long startTime2 = System.currentTimeMillis();
        //广告渲染
        expressAd.render();
        expressAd.getInteractionType();
    }

    @Override
    public void onAdShow(View view, int type) {
        // The SDK's show event is passed on as the base class's show event; the view and type are
        // not used.
        onSjmAdShow();
    }

    @Override
    public void onAdClicked(View view, int type) {
        onSjmAdClicked();

    }

    /**
     * ---------------   dislike 弹窗点击事件回调 ---------------
     */

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        //用户选择不感兴趣原因后，移除广告展示；
        container.removeAllViews();
        //回调广告关闭事件；
        onSjmAdClosed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A render failure is reported the same way as a load error; the view is not attached.
        super.onSjmAdError(new AdError(code, msg));
    }

    /**
     * This holds the last loaded ad. onRenderSuccess reads it, so it must have been set by
     * onNativeExpressAdLoad first.
     */
    public TTNativeExpressAd expressAd;

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // If the ad has no view, the container is left unchanged.
        View bannerView = expressAd.getExpressAdView(); //获取广告view
        if (bannerView == null) {
            return;
        }
        // Clearing the container first means each successful render replaces whatever banner was
        // shown before.
        if (container != null) {
            //将广告View添加到容器中
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

}

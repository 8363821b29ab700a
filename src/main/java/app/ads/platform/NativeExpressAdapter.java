/*
 * Loads and renders a CSJ native express (feed) ad into the container. loadAd sizes the request,
 * and the load callback clears the container, destroys any previous ad and takes the first one
 * returned. It then shows the ad unless preloadOnly is set. showAd starts rendering, and
 * onRenderSuccess attaches the rendered view. Render failure, load error and dislike all empty the
 * container before notifying the base class.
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

import app.adbase.BaseNativeAdvancedAdapter;
import app.ads.adapter.CsjAdManager;
import ad.AdError;
import ad.AdSize;
import app.model.FeedAdParams;

import java.util.List;

import org.json.JSONObject;

/**
 * 对接csj的原生模板广告显示的适配器；
 */
public class NativeExpressAdapter extends BaseNativeAdvancedAdapter implements TTAdDislike.DislikeInteractionCallback, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public CsjAdManager adManager;


    public NativeExpressAdapter(Activity activity, String appId, FeedAdParams adInfo, ViewGroup feedLayout) {
        super(activity, appId, adInfo, feedLayout);
        //初始化CSJ广告管理器；
        adManager = CsjAdManager.getInstance(activity);
    }


    @Override
    public void parseParams(JSONObject incentive) {
        super.parseParams(incentive);
        try {
            // This parse can fail, for example on "abc". The catch then keeps the earlier
            // shareRatio.
            shareRatio = Float.parseFloat(incentive.optString("sharing", "0.8"));
        } catch (Throwable e) {
        }

        try {
            // Without a "price" key the price is 400, and getPrice returns it as is, not scaled by
            // shareRatio.
            price = incentive.optInt("price", 400);
        } catch (Throwable e) {
        }
    }

    @Override
    public int getPrice() {
        return price;
    }


    @Override
    public void loadAd() {
        //加载广告；
        loadExpressAd();
    }


    @Override
    public void showAd() {
        super.showAd();
        Log.d("test", "showAd=111");
        // Precondition: a loaded expressAd must exist. Calling this before onNativeExpressAdLoad
        // sets it would throw.
        expressAd.render();
    }

    /**
     * CSJ广告对象；
     */
    public TTNativeExpressAd expressAd;

    /**
     * 加载原生模板广告；
     */
    public final void loadExpressAd() {
        //默认宽360、高0，设置了广告大小时使用设置的宽高；
        int w = 360;
        // Width defaults to 360 and height to 0. Only positive adSize values override these: 320x0
        // gives 320 by 0, and 320x250 gives 320 by 250.
        int h = 0;
        if (adSize != null) {
            if (adSize.getWidth() > 0) {
                w = adSize.getWidth();
            }
            if (adSize.getHeight() > 0) {
                h = adSize.getHeight();
            }
        }

        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                //广告位Id
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w, h)
                .build();
        //请求信息流广告
        adManager.adNative.loadNativeExpressAd(adSlot, this);
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }

    /*----------------    广告事件监听回调  -------------*/


    //渲染失败；
    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The container is emptied before notifying, so no partial ad view is left behind.
        removeAdViews();
        notifyRenderFail();
    }

    //渲染成功；
    @Override
    public void onRenderSuccess(View adView, float width, float height) {
        //渲染成功，在这里可以获取到渲染后的view
        removeAdViews();
        // The rendered view replaces the container's content. The container is assumed non-null
        // here, unlike in removeAdViews.
        container.addView(adView);
    }

    //点击；
    @Override
    public void onAdClicked(View view, int type) {
        onSjmAdClicked();
    }

    //展示；
    @Override
    public void onAdShow(View view, int type) {
        onSjmAdShow();
    }

    /*----------------    Native模板广告事件监听回调   -------------*/

    //加载回调；
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
        // The container is made visible and cleared before the list is checked, so an empty result
        // still leaves it visible and empty.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (adList == null || adList.size() == 0) {
            onSjmAdError(new AdError(201, "数据为空"));
            return;
        }
        //广告对象；
        if (expressAd != null) {
            // The previous ad is destroyed before the new one is taken, so only one ad is held.
            expressAd.destroy();
        }
        expressAd = adList.get(0);
        //设置模板广告交互回调；
        expressAd.setExpressInteractionListener(this);
        //dislike设置；
        expressAd.setDislikeCallback(getActivity(), this);
        onSjmAdLoaded();
        // With preloadOnly set, the ad stays loaded but unrendered until showAd is called.
        if(!preloadOnly){
            showAd();
        }

    }

    @Override
    public void onError(int code, String message) {
        removeAdViews();
        onSjmAdError(new AdError(code, message));
    }

    // ad misc callback

    //用户选择dislike弹窗的原因后回调
    @Override
    public void onSelected(int i, String s, boolean enforce) {
        // The view is removed first, so the ad is gone from the screen before the close is
        // reported.
        removeAdViews();
        // 不喜欢时隐藏广告View
        notifyClosed();
    }

    //将广告View的引用从容器中移除
    public final void removeAdViews() {
        if (container != null && container.getChildCount() > 0) {
            // This is guarded so that a missing or already empty container is a no-op.
            container.removeAllViews();
        }
    }

    // ad misc callback end

    /**
     * 设置广告大小
     *
     * @param size 广告大小
     */
    @Override
    public void setAdSize(AdSize size) {
        super.setAdSize(size);
    }

    /**
     * 设置是否自动刷新
     *
     * @param refresh 是否自动刷新
     */
    @Override
    public void setAutoRefresh(boolean refresh) {
        super.setAutoRefresh(refresh);
        // The flag is stored locally as well as passed to the base class.
        autoRefresh = refresh;
    }


}

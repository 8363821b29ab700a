/*
 * Shows a Baidu feed native ad inside the container held by BannerAdBase. onResume requests an ad
 * through loadFeedAd2 when a container exists. onNativeLoad makes the container visible and
 * empties it, keeps the first response, signals the load and, unless silentMode is set, renders
 * the ad by calling onPause. onPause builds a FeedNativeView in the container and registers the
 * container for click and exposure callbacks. The price getters read the response's ecpm level and
 * fall back to price, and the bidding reports send the auction outcome back to the SDK.
 */
package app.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.adbase.AdConfigCallback;
import app.adbase.BannerAdBase;
import ad.AdConfig;
import ad.AdError;
import org.json.JSONObject;

public class BaiduFeedAd extends BannerAdBase implements BaiduNativeManager.FeedAdListener, AdConfigCallback {
    /**
     * Set in onNativeLoad. onPause, getBiddingPrice and getEcpm dereference it, so they must run
     * only after a load has delivered a response.
     */
    public NativeResponse mNativeResponse;
    public BaiduNativeManager mBaiduNativeManager;

    public BaiduFeedAd(Activity activity, String pagePosId, AdConfig config) {
        // Passes a null container, in which case onResume skips loading.
        this(activity, pagePosId, config, null);
    }

    public BaiduFeedAd(Activity activity, String pagePosId, AdConfig config, ViewGroup container) {
        super(activity, pagePosId, config, container);
    }

    public static final String TAG = "a";

    @Override
    public void setAdIndex(int i) {
        super.setAdIndex(i);
    }

    @Override
    public void onPause() {
        // A new view is built on each call and filled from the response. The response must be an
        // XAdNativeResponse, or the cast throws ClassCastException.
        FeedNativeView mBaiduView = new FeedNativeView(getActivity());
        if (mBaiduView.getParent() != null) {
            ((ViewGroup) mBaiduView.getParent()).removeView(mBaiduView);
        }

        mBaiduView.setAdData((XAdNativeResponse) mNativeResponse);
        container.addView(mBaiduView);
        List<View> li = new ArrayList<>();
        li.add(container);

        // The container is both the registered root and the only click view, so a tap anywhere in
        // it counts. Clicks go to onSjmAdClicked and exposures go to the base onSjmAdShow.
        mNativeResponse.registerViewForInteraction(container, li, null, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                BaiduFeedAd.this.onSjmAdClicked();
            }

            @Override
            public void onADExposed() {
                BaiduFeedAd.super.onSjmAdShow();
            }

            @Override
            public void onADExposureFailed(int i) {
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onADUnionClick");
            }
        });

        mNativeResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void onADFunctionClick() {

            }

            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }
        });

    }

    @Override
    public void onResume() {
        if (container != null) {
            loadFeedAd2();
        }
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // The container is made visible and emptied first, so the new ad replaces any earlier one
        // instead of stacking on it.
        if(container.getVisibility()!=View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }

        if(container.getChildCount()>0){
            container.removeAllViews();
        }

        // Only the first response is kept, and an empty list throws IndexOutOfBoundsException.
        mNativeResponse = list.get(0);
        onSjmAdLoaded();

        // In silent mode the load is signaled, but nothing is rendered until onPause is called.
        if (!silentMode) {
            onPause();
        }
    }


    @Override
    public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
        // The message repeats s around a colon, so "no fill" becomes "no fill:no fill".
        onSjmAdError(new AdError(i, s + ":" + s));
    }

    @Override
    public void onLpClosed() {
        super.onSjmAdClosed();
    }

    @Override
    public void onNoAd(int i, String s, NativeResponse nativeResponse) {
        onSjmAdError(new AdError(i, s + ":" + s));
    }

    @Override
    public void onVideoDownloadFailed() {
        onSjmAdError(new AdError(10000, "视频下载失败"));
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public int getBiddingPrice() {
        // A positive level wins and also overwrites price with its truncated value. For example,
        // level "150.7" with bidRatio 0.8 sets price to 150 and returns (int) 120.56 = 120. An
        // empty or non-positive level returns price times bidRatio, such as 100 * 0.5 = 50.
        if (TextUtils.isEmpty(mNativeResponse.getECPMLevel())) {
            return (int) (price * bidRatio);
        } else {
            double dEcpm = Double.parseDouble(mNativeResponse.getECPMLevel());
            if (dEcpm > 0) {
                price = (int)dEcpm;
                return (int) (dEcpm * bidRatio);
            } else {
                return (int) (price * bidRatio);
            }
        }
    }

    @Override
    public int getEcpm() {
        // Truncates the level, so "99.9" gives 99. An empty level returns price, which
        // getBiddingPrice may already have replaced.
        if (TextUtils.isEmpty(mNativeResponse.getECPMLevel())) {
            return price;
        } else {
            double ecpmSource = Double.parseDouble(mNativeResponse.getECPMLevel());
            return (int) ecpmSource;
        }
    }

    @Override
    public void applyConfig(JSONObject configParams) {
        // config is assigned before the reads, so it stays set even when size_w or size_h is
        // missing or not an integer. In that case the JSON exception is caught and only the log
        // line is skipped.
        config = configParams;
        try {
            configParams.getInt("size_w");
            config.getInt("size_h");

            Log.i(TAG, "setExtendParams");
        } catch (Exception ignored) {

        }
    }

    @Override
    public void reportBiddingSuccess() {
        // Sends the win to the SDK with getEcpm's value as a string and ad_time as the current
        // milliseconds times 1000.
        if (mNativeResponse != null) {
            LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
            extras.put("ecpm", getEcpm() + "");
            extras.put("adn", 2);
            extras.put("ad_t", 1);
            extras.put("ad_time", System.currentTimeMillis() * 1000);
            extras.put("bid_t", 3);

            mNativeResponse.biddingSuccess(extras, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                }
            });
        }
    }

    @Override
    public void reportBiddingFail(int winnerECPM, int ecpmLevel, String ADNId) {

        if (mNativeResponse != null) {
            String reason;
            // The reason is "100" when winnerECPM is 0 and "203" otherwise. ecpm is the caller's
            // ecpmLevel, and adn is the winner's code from adnCodeOf.
            if (winnerECPM == 0) {
                reason = "100";
            } else {
                reason = "203";
            }

            LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
            extras.put("ecpm", ecpmLevel);
            extras.put("adn", adnCodeOf(ADNId));
            extras.put("ad_time", System.currentTimeMillis() * 1000);
            extras.put("bid_t", 3);
            if (winnerECPM == 0) {
                extras.put("reason", reason);
            } else {
                extras.put("reason", reason);
            }
            mNativeResponse.biddingFail(extras, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                }
            });

        }
    }

    // Maps the winning network's id to the adn code reported to Baidu.
    public final int adnCodeOf(String id) {
        // Unknown ids keep 10, while "TT" and "csjbd" both give 1. A null id throws
        // NullPointerException.
        int adn = 10;
        if (id.equals("gdt")) {
            adn = 2;
        } else if (id.equals("TT") || id.equals("csjbd")) {
            adn = 1;
        } else if (id.equals("BD")) {
            adn = 9;
        } else if (id.equals("ks")) {
            adn = 3;
        } else if (id.equals("sig")) {
            adn = 4;
        }

        return adn;
    }


    public final void loadFeedAd2() {
        // Each call builds new request parameters and a new manager for posId. Results come back
        // to onNativeLoad, onNativeFail or onNoAd on this object.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        mBaiduNativeManager = new BaiduNativeManager(getActivity() ,posId);
        mBaiduNativeManager.loadFeedAd(requestParameters, this);
    }


}

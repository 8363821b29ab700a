/*
 * Presents a Baidu feed native ad as an interstitial inside a dialog. onResume calls loadAd, which
 * requests feed ads. onNativeLoad keeps the first response as feedResponse and signals the load,
 * or reports an error for an empty list. onPause calls showAd, which inflates a layout, fills the
 * title, description and images, and opens a SjmCommonDialog once the main image bind succeeds.
 * The frame layout is registered with the SDK for clicks and exposure, and the close button
 * cancels the dialog and notifies the base class.
 */
package app.baidu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.sjm.sjmdaly.R;
import com.sjm.sjmsdk.utils.SjmCommonDialog;

import java.util.ArrayList;
import java.util.List;

import app.adbase.InterstitialAdBase;
import ad.AdError;
import ad.InterstitialParams;
import callback.CommonCallback;
import sjm.xuitls.common.Callback;
import sjm.xuitls.x;

public class BaiduNativeExpressAd extends InterstitialAdBase implements BaiduNativeManager.FeedAdListener {
    public BaiduNativeManager mBaiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and showAd returns at once while it
     * is null.
     */
    public XAdNativeResponse feedResponse;

    public BaiduNativeExpressAd(Activity context, String interstitialId, InterstitialParams params) {
        super(context, interstitialId, params);
    }

     /**
      * Rebuilt by each showAd call. The dialog created in the bind callback wraps whichever view
      * this field holds when the callback runs.
      */
     public View adView;
     public void showAd(Activity activity) {

        Log.d("test", "onShowAd");
        if (feedResponse == null) {
            return;
        }
        adView = LayoutInflater.from(activity).inflate(R.layout.sjm_bd_feed_native_ad, null, false);

        TextView title = adView.findViewById(R.id.sjm_native_title);
        TextView text = adView.findViewById(R.id.sjm_native_text);
        ImageView logo = adView.findViewById(R.id.sjm_native_baidulogo);
        ImageView image = adView.findViewById(R.id.sjm_native_main_image);

        ImageButton mClose = adView.findViewById(R.id.sjm_button_close);

        FrameLayout mFrameLayout = adView.findViewById(R.id.sjm_bd_fl);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is shown only inside the dialog, so dialog is set when it is
                // clicked. Nulling the field keeps showDialog from cancelling the dialog a second
                // time.
                dialog.cancel();
                dialog = null;
                notifyClosed();
            }
        });

        title.setText(feedResponse.getTitle());
        text.setText(feedResponse.getDesc());

        // With no image URL, error 10500 is reported and the method returns before any bind or
        // interaction registration.
        if (TextUtils.isEmpty(feedResponse.getImageUrl())) {
            onSjmAdError(new AdError(10500, "广告素材为空"));
            return;
        } else {
            Log.d("test", "nativeExpressAD.getImageUrl()=" + feedResponse.getImageUrl());
            x.image().bind(logo, feedResponse.getBaiduLogoUrl());

            // Only this bind has a callback. Its onSuccess opens the dialog and its onError
            // reports 10501, so the dialog appears only after the main image succeeds.
            x.image().bind(image, feedResponse.getImageUrl(), new CommonCallback<Drawable>() {

                @Override
                public void onSuccess(Drawable result) {
                   showDialog(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    onSjmAdError(new AdError(10501, "素材加载失败"));
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

                public void showDialog(Drawable d) {
                    // Any open dialog is cancelled first, so at most one stays on screen.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                     dialog = new SjmCommonDialog(getActivity(), adView);
                    dialog.show();
                }
            });
        }

        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mFrameLayout);

        // Registration runs right after the main image request starts, not inside its callback.
        // The frame is both the root and the only click view. A click reports onSjmAdClicked, an
        // exposure reports onSjmAdShow, and an exposure failure reports error 10500.
        feedResponse.registerViewForInteraction(mFrameLayout, clickViewList, null, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                onSjmAdClicked();
            }

            @Override
            public void onADExposed() {
                onSjmAdShow();
            }

            @Override
            public void onADExposureFailed(int reason) {
                onSjmAdError(new AdError(10500, "渲染失败"));
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onADUnionClick");
            }
        });

        feedResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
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

    /**
     * Created by showDialog, then cancelled and cleared by the close button.
     */
    public SjmCommonDialog dialog;

    /**
     * Pausing shows the loaded ad, while resuming requests a new one.
     */
    @Override
    public void onPause() {
        showAd(getActivity());
    }

    public static final String TAG = "d";

    @Override
    public void onResume() {
        loadAd();
    }

    public final void loadAd() {
        // Each call makes new request parameters and a new manager for posId, and the results come
        // back to this object's listener methods.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        mBaiduNativeManager = new BaiduNativeManager(getActivity() ,posId);
        mBaiduNativeManager.loadFeedAd(requestParameters, this);
    }


    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        Log.d("main", "SjmBdNativeExpress.listsize=" +
                list.size());
        // Only the first response is kept, and it must be an XAdNativeResponse. An empty list
        // reports error 10500 instead.
        if (list.size() > 0) {
            feedResponse = (XAdNativeResponse) list.get(0);
            onSjmAdLoaded();
        } else {
            onSjmAdError(new AdError(10500, "广告数据为空"));
        }
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
        // Failure and no-fill both pass the SDK code and message through unchanged.
        onSjmAdError(new AdError(i, s));
    }

    @Override
    public void onNoAd(int i, String s, NativeResponse nativeResponse) {
        onSjmAdError(new AdError(i, s));
    }

    @Override
    public void onVideoDownloadFailed() {
        // A failed video download is reported as error 10000.
        onSjmAdError(new AdError(10000, "视频下载失败"));
    }

    @Override
    public void onVideoDownloadSuccess() {

    }
}

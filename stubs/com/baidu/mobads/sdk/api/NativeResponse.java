// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.NativeResponse): the calls the adapters make and its listeners.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);
    void setAdPrivacyListener(AdPrivacyListener listener);
    String getECPMLevel();
    void biddingSuccess(LinkedHashMap<String, Object> extra, BiddingListener listener);
    void biddingFail(LinkedHashMap<String, Object> extra, BiddingListener listener);
    String getTitle();
    String getDesc();
    String getImageUrl();
    String getBaiduLogoUrl();

    interface AdInteractionListener {
        void onAdClick();
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdUnionClick();
    }

    interface AdPrivacyListener {
        void onADPermissionShow();
        void onADPermissionClose();
        void onADFunctionClick();
        void onADPrivacyClick();
    }
}

// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsSplashScreenAd): the calls the adapter makes and its listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);
    int getECPM();
    void setBidEcpm(int ecpm, long bidTime);
    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onAdShowEnd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
        void onSkippedAd();
    }
}

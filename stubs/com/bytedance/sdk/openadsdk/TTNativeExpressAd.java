// Stands in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd): the calls the adapters make and its listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void setSlideIntervalTime(int millis);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void render();
    int getInteractionType();
    View getExpressAdView();
    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}

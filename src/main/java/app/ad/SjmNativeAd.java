/*
 * Renders one native ad. bindView replaces the container's children with the SDK's ad view and
 * then, if a listener is set, reports render success followed by show. bindAdView accepts the
 * wider signature some callers use and forwards only the container to bindView.
 */
package app.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sjm.sjmsdk.SjmSdk;
import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import java.util.List;

import ad.AdError;

/**
 * One native ad: bindView renders it into a container and reports render and show.
 */
public class SjmNativeAd {
    public NativeAdListener listener;

    public void setNativeAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void bindView(ViewGroup container) {
        View view = SjmSdk.adView(container.getContext());
        container.removeAllViews();
        container.addView(view);
        if (listener != null) {
            // The rendered size is reported as 0 by 0, and the show position below as 0.
            listener.onRenderSuccess(view, 0, 0);
            listener.onAdShow(view, 0);
        }
    }

    public void bindAdView(Context context, SjmNativeAdContainer container, FrameLayout.LayoutParams layoutParams, List<View> clickViews) {
        bindView(container);
    }

    public interface NativeAdListener {
        void onRenderSuccess(View view, float width, float height);
        void onAdShow(View adView, int position);
        void onAdClicked(View adView, int position);
        void onSjmAdClose();
        void onRenderFail(View view, AdError error);
    }
}

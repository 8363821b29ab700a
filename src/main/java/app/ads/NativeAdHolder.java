/*
 * Adapts one NativeAdData to NativeAdRenderer. render binds the data to the given
 * SjmNativeAdContainer and ignores the context, layout params and view list, while destroy does
 * nothing.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import java.util.List;

import ad.base.NativeAdRenderer;
import app.loader.NativeAdData;

public class NativeAdHolder implements NativeAdRenderer {
    public NativeAdData nativeAd;

    public NativeAdHolder(NativeAdData nativeAdData) {
        this.nativeAd = nativeAdData;
    }

    @Override
    public void destroy() {
    }


    @Override
    public void render(Context context, SjmNativeAdContainer sjmNativeAdContainer, FrameLayout.LayoutParams layoutParams, List<View> list) {
        nativeAd.bindView(sjmNativeAdContainer);
    }


}

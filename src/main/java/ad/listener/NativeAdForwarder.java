/*
 * Wraps a NativeAdRenderer and forwards render and destroy to it, so listeners receive one type
 * whatever the underlying renderer. Both calls do nothing when renderer is null. The base ad
 * classes pass these objects to their load listeners.
 */
package ad.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import java.util.List;

import ad.base.NativeAdRenderer;

public class NativeAdForwarder implements NativeAdRenderer {
    public NativeAdRenderer renderer;
    public NativeAdForwarder(NativeAdRenderer nativeAdRenderer) {
        renderer = nativeAdRenderer;
    }

    @Override
    public void render(Context context, SjmNativeAdContainer nativeAdContainer, FrameLayout.LayoutParams customLayout, List<View> customClickableViews) {
        // Reads the field once so that the null check and the call use the same reference even if
        // renderer is reassigned in between.
        NativeAdRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.render(context, nativeAdContainer, customLayout, customClickableViews);
        }
    }

    @Override
    public void destroy() {
        NativeAdRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.destroy();
        }
    }
}

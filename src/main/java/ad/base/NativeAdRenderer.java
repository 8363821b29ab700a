/*
 * Contract for drawing one native ad into a container, with optional custom layout and clickable
 * views, and releasing it.
 */
package ad.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import java.util.List;

public interface NativeAdRenderer {
    public void render(Context context, SjmNativeAdContainer nativeAdContainer, FrameLayout.LayoutParams customLayout, List<View> customClickableViews);
    public void destroy();
}

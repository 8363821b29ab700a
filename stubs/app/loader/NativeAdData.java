// Stands in for the app.loader SDK's native ad.
package app.loader;

import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

public interface NativeAdData {
    void bindView(SjmNativeAdContainer container);
}

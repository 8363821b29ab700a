// Stands in for the SJM ad SDK's native ad container (com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer): a plain FrameLayout.
package com.sjm.sjmsdk.ad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SjmNativeAdContainer extends FrameLayout {
    public SjmNativeAdContainer(Context context) {
        super(context);
    }

    public SjmNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

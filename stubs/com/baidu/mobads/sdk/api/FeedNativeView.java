// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.FeedNativeView): an empty view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) { super(context); }
    public void setAdData(XAdNativeResponse response) {}
}

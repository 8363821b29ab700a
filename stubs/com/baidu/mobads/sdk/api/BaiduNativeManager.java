// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.BaiduNativeManager): no ad network here; loads nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId) {}
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {}

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String msg, NativeResponse response);
        void onNoAd(int code, String msg, NativeResponse response);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}

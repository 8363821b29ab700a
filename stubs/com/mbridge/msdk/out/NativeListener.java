// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.NativeListener): its native ad listener.
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);
        void onAdLoadError(String message);
        void onAdFramesLoaded(List<Frame> frames);
        void onLoggingImpression(int adSourceType);
        void onAdClick(Campaign campaign);
    }
}

/*
 * Pairs one loaded campaign with the native handler that produced it, so that rendering registers
 * the host's ad container with that handler for that campaign.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ad.base.NativeAdRenderer;

import ad.listener.AdEventListener;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import java.util.List;

public class CampaignViewBinder implements NativeAdRenderer {

    public Campaign campaign;
    public MBNativeHandler handler;
    public CampaignViewBinder(MBNativeHandler handler,Campaign campaign) {
        this.campaign=campaign;
        this.handler=handler;
    }
    @Override
    public void render(Context context, SjmNativeAdContainer adlContainer, FrameLayout.LayoutParams layoutParams, List<View> list) {
        // Only the container and campaign are used; the layout params and view list are not read
        // here.
        handler.registerView(adlContainer,campaign);
    }
    @Override
    public void destroy() { }
    /**
     * NativeAdListLoader and SingleNativeAd read this to forward impressions and clicks; nothing
     * in this class assigns it.
     */
    public AdEventListener listener;
}

/*
 * Wraps an MBridge banner view so its events reach BannerAdBase listeners as onSjmAd* calls. Both
 * constructors create and initialise the view with the same size and ids and register this object
 * as its listener; the container variant also places it at once. Placement always goes through
 * attachBanner, whether from that constructor or from setContainer. The view is loaded only from
 * onResume, so no banner content appears before the host delivers onResume.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.AdConfig;
import ad.AdError;

import app.adbase.BannerAdBase;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public class BannerAdapter extends BannerAdBase implements BannerAdListener {
    public MBBannerView bannerView;

    public BannerAdapter(Activity activity, String posId, String unitId, AdConfig config) {
        super(activity, posId, config);
        Log.d("main","posId="+posId+",unitId="+unitId);
        bannerView = new MBBannerView(activity);
        bannerView.init(new BannerSize(5, 1294, 80), posId, unitId);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; these params matter only until attachBanner adds
        // the view with bannerLayoutParams.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        bannerView.setBannerAdListener(this);
    }

    public BannerAdapter(Activity activity, String posId, String unitId, AdConfig config, ViewGroup viewGroup) {
        super(activity, posId, config, viewGroup);
        Log.d("main","posId="+posId+",unitId="+unitId);
        bannerView = new MBBannerView(activity);
        bannerView.init(new BannerSize(5, 1294, 80), posId, unitId);
        // These params are replaced straight away, because attachBanner on the next line adds the
        // view with bannerLayoutParams.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        bannerView.setBannerAdListener(this);
        attachBanner();
    }

    public final void attachBanner() {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            // Emptying the container first means repeated attach calls leave exactly one banner in
            // it, not a stack of copies.
            viewGroup.removeAllViews();
            if (this.bannerView != null) {
                this.container.addView(this.bannerView, bannerLayoutParams());
            }
        }
    }

    // Screen-wide banner with a 6.4:1 aspect ratio
    public final FrameLayout.LayoutParams bannerLayoutParams() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        // Height is the screen width divided by 6.4 and rounded, e.g. 1080 px wide gives 1080 /
        // 6.4 = 168.75, which becomes 169 px.
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
    }

    @Override
    public void setContainer(ViewGroup viewGroup) {
        super.setContainer(viewGroup);
        attachBanner();
    }

    public void closeFullScreen(MBridgeIds mBridgeIds) {
    }

    public void onClick(MBridgeIds mBridgeIds) {
        onSjmAdClicked();
    }

    public void onCloseBanner(MBridgeIds mBridgeIds) {
        onSjmAdClosed();
    }

    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    public void onLoadFailed(MBridgeIds mBridgeIds, String message) {
        onSjmAdError(new AdError(1001, message));
    }

    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        onSjmAdLoaded();
    }

    public void onLogImpression(MBridgeIds mBridgeIds) {
        onSjmAdShow();
    }

    @Override
    public void setAdIndex(int i) {
        super.setAdIndex(i);
        // The same index handed to the base class is also applied as the banner's refresh time.
        this.bannerView.setRefreshTime(i);
    }

    public void showFullScreen(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new load, so loaded, error and impression callbacks can follow
        // each onResume.
        bannerView.load();
    }
}

/*
 * Shows an MBridge native advanced ad inside the supplied container. The constructor sizes and
 * configures the handler and registers this object, loadAd starts loading, and on success the
 * handler's view replaces the container's contents and the container is made visible. Closing
 * empties and hides the container before notifying. Other SDK events become onSjmAd*
 * notifications.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.AdError;
import ad.AdSize;
import app.model.FeedAdParams;

import app.adbase.BaseNativeAdvancedAdapter;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

public class NativeAdvancedAdapter extends BaseNativeAdvancedAdapter implements NativeAdvancedAdListener {
    public MBNativeAdvancedHandler advancedHandler;

    public NativeAdvancedAdapter(Activity activity, String posId, String unitId, FeedAdParams feedAdParams, ViewGroup viewGroup) {
        super(activity, posId, feedAdParams, viewGroup);
        advancedHandler = new MBNativeAdvancedHandler(activity, posId, unitId);
        // Width is the full screen width in pixels and height a fixed 320 px, e.g. 1080 x 320 on a
        // 1080-px-wide screen.
        advancedHandler.setNativeViewSize(activity.getResources().getDisplayMetrics().widthPixels, 320);
        advancedHandler.setCloseButtonState(MBMultiStateEnum.positive);
        advancedHandler.setPlayMuteState(1);
        advancedHandler.autoLoopPlay(3);
        advancedHandler.setAdListener(this);
    }

    public final void loadAdvanced() {
        try {
            // Any exception thrown by load is swallowed, so only onLoadFailed reports load errors
            // to listeners.
            this.advancedHandler.load();
        } catch (Exception e) {
        }
    }

    @Override
    public void loadAd() {
        loadAdvanced();
    }


    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
    }

    public void onClick(MBridgeIds mBridgeIds) {
        onSjmAdClicked();
    }

    public void onClose(MBridgeIds mBridgeIds) {
        ViewGroup viewGroup = this.container;
        // The child check means notifyClosed fires at most once per attached ad: a repeated close
        // finds the container already empty.
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            notifyClosed();
        }
    }

    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    public void onLoadFailed(MBridgeIds mBridgeIds, String message) {
        onSjmAdError(new AdError(1001, message));
    }

    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        // Listeners hear about the load before the view is attached below.
        onSjmAdLoaded();
        ViewGroup viewGroup = this.advancedHandler.getAdViewGroup();
        // If the handler has no view, the container is left as it was.
        if (viewGroup != null) {
            // The container must be non-null here; unlike onClose, this path does not check it.
            container.removeAllViews();
            container.addView(viewGroup);
            container.setVisibility(View.VISIBLE);
        }
    }

    public void onLogImpression(MBridgeIds mBridgeIds) {
        onSjmAdShow();
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);

    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
    }

}

/*
 * Loads feed ads and renders the first one into a container. loadAd creates the FeedAdLoader once
 * with the current ad size, clears the container and requests one ad. onFeedAdsLoaded reports the
 * load and starts rendering the first item with this as its listener, and onFeedAdRendered adds
 * the rendered view. Clicks, shows and closes are forwarded to the base notifications, and loader
 * or item errors become an AdError.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.adbase.BaseNativeAdvancedAdapter;
import app.error.AdSizeParams;
import app.error.LoadError;
import app.loader.FeedAdItem;
import app.loader.FeedAdListener;
import app.loader.FeedAdLoader;
import app.loader.FeedAdLoader.FeedAdLoadListener;
import ad.AdError;
import ad.AdSize;
import app.model.FeedAdParams;

import java.util.List;

public class ExpressFeedAd extends BaseNativeAdvancedAdapter implements FeedAdListener, FeedAdLoadListener {

    /**
     * Given only to the loader's constructor; each load request itself asks for one ad.
     */
    public int adCount;
    public FeedAdLoader feedAdLoader;


    public ExpressFeedAd(Activity activity, String posId, FeedAdParams params, ViewGroup container, int adCount) {
        super(activity, posId, params, container);
        this.adCount = adCount;
    }

    // Removes any previously rendered ad before a new one is requested.
    public final void clearContainer() {
        if (null != container && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void loadAd() {
        if (feedAdLoader == null) {
            // The loader and its size are set only on the first call, so a setAdSize made later
            // does not reach this loader.
            feedAdLoader = new FeedAdLoader(getActivity(), appId, super.posId, this, adCount);

            // A missing size becomes 0 x 0 before its width and height are copied into
            // AdSizeParams.
            if (adSize == null) {
                adSize = new AdSize(0, 0);
            }

            AdSizeParams adps = new AdSizeParams(adSize.getWidth(), adSize.getHeight());
            feedAdLoader.setAdSize(adps);
        }

        clearContainer();
        feedAdLoader.load(1);
    }

    @Override
    public void onFeedAdsLoaded(List<FeedAdItem> list) {
        // A null or empty result is reported as an error.
        if (list == null || list.size() == 0) {
            super.onSjmAdError(new AdError(201, "数据为空"));
            return;
        }
        // The loaded notification is sent before render is started on the item.
        onSjmAdLoaded();

        // Only the first item is used, and any further items in the list are ignored.
        FeedAdItem item = list.get(0);
        item.setAdListener(this);
        item.render();
    }


    @Override
    public void onFeedAdRendered(FeedAdItem feedAdItem, View view) {
        // Adds 50 px of top padding to the view passed in, then adds the item's own view to the
        // container.
        view.setPadding(0, 50, 0, 0);
        container.addView(feedAdItem.getView());
    }

    @Override
    public void onFeedAdClicked(FeedAdItem feedAdItem) {
        onSjmAdClicked();
    }

    @Override
    public void onFeedAdShown(FeedAdItem feedAdItem) {
        onSjmAdShow();
    }

    @Override
    public void onFeedAdError(FeedAdItem feedAdItem, LoadError loadError) {
        super.onSjmAdError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public void onFeedAdClosed(FeedAdItem feedAdItem) {
        // A closed ad removes every view from the container before listeners are told.
        if (container != null) {
            container.removeAllViews();
        }
        notifyClosed();
    }

    @Override
    public void onLoadError(LoadError loadError) {
        super.onSjmAdError(new AdError(loadError.getErrorCode(), loadError.getErrorMsg()));
    }


}

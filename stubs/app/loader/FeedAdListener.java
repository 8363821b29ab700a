// Stands in for the app.loader SDK's feed ad listener.
package app.loader;

import android.view.View;

import app.error.LoadError;

public interface FeedAdListener {
    void onFeedAdRendered(FeedAdItem ad, View view);
    void onFeedAdClicked(FeedAdItem ad);
    void onFeedAdShown(FeedAdItem ad);
    void onFeedAdError(FeedAdItem ad, LoadError error);
    void onFeedAdClosed(FeedAdItem ad);
}

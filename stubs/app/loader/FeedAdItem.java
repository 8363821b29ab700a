// Stands in for the app.loader SDK's feed ad.
package app.loader;

import android.view.View;

public interface FeedAdItem {
    void setAdListener(FeedAdListener listener);
    void render();
    View getView();
}

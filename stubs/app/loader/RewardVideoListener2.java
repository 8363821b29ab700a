// Stands in for the app.loader SDK's reward video listener.
package app.loader;

import app.error.LoadError;

public interface RewardVideoListener2 {
    void onVideoError(LoadError error);
    void onVideoLoadError(LoadError error);
    void onVideoCached(String id);
    void onVideoStarted();
    void onVideoPaused();
    void onVideoRewarded();
    void onVideoClosed(String id);
    void onVideoEnded();
    void onVideoSkipped();
}

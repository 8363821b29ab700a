// Stands in for the app.loader SDK's splash listener.
package app.loader;

import app.error.LoadError;

public interface SplashListener {
    void onSplashDisplayed();
    void onSplashClosed();
    void onSplashEmpty();
    void onSplashError(LoadError error);
}

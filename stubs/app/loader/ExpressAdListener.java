// Stands in for the app.loader SDK's express ad listener.
package app.loader;

import app.error.LoadError;

public interface ExpressAdListener {
    void onExpressShow();
    void onExpressClosed();
    void onExpressClicked();
    void onExpressError(LoadError error);
    void onExpressLoaded();
}

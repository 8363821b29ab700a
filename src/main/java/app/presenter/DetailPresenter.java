/*
 * Ties a BareView to its activity via BasePresenter, adding no behaviour.
 */
package app.presenter;

import android.app.Activity;

import app.view.BareView;

public class DetailPresenter extends BasePresenter<BareView> {

    public DetailPresenter(Activity activity, BareView view) {
        super(activity, view);
    }

}

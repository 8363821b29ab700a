package app.presenter;

import android.app.Activity;

import app.view.BookShelfView;

/**
 * Adds no behaviour; it only binds the base presenter to a BookShelfView.
 */
public class CommonPresenter extends BasePresenter<BookShelfView> {
    public CommonPresenter(Activity activity, BookShelfView view) {
        super(activity, view);
    }
}

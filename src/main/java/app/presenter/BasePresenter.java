/*
 * Holds the activity and typed view that each presenter subclass receives, as public fields its
 * request callbacks use.
 */
package app.presenter;

import android.app.Activity;

import app.view.BaseToastView;

public abstract class BasePresenter<V extends BaseToastView> {
    public Activity activity;
    public V view;
    /**
     * 实现页面可以被P层公用的部分可以接收到视图
     */
    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
    }
}

/*
 * Shared state for native list loaders. The activity, slot, requested size and listener are fixed
 * at construction. onLoadRequested is an empty hook that subclasses override to load count ads and
 * report them to adListener.
 */
package app.base;

import android.app.Activity;

import ad.AdSize;
import app.callback.AdListener;

/**
 * Base of the native list loaders: onLoadRequested(count) loads, results go to adListener.
 */
public class NativeListAdBase {
    public Activity activity;
    public String posId;
    public String appId;
    public AdSize adSize;
    public AdListener adListener;

    public NativeListAdBase(Activity activity, String posId, AdSize adSize, AdListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adSize = adSize;
        this.adListener = adListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onLoadRequested(int count) {
    }
}

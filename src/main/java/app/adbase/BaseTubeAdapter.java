/*
 * Holds the activity, the SDK's tube ad listener and the slot id for content-page adapters; it
 * forwards no events itself.
 */
package app.adbase;

import android.app.Activity;

import com.sjm.sjmsdk.ad.SjmTubeAdListener;

/**
 * Base of the content ("tube") page adapters.
 */
public class BaseTubeAdapter {
    public Activity activity;
    public SjmTubeAdListener adListener;
    public String posId;

    public BaseTubeAdapter(Activity activity, SjmTubeAdListener adListener, String posId) {
        this.activity = activity;
        this.adListener = adListener;
        this.posId = posId;
    }
}

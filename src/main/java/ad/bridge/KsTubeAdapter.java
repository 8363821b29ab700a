/*
 * Ties BaseTubeAdapter to three KsAdSDK content-page listener interfaces; the constructor only
 * forwards the activity, listener and posId, and no method is defined here.
 */
package ad.bridge;

import android.app.Activity;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;
import com.sjm.sjmsdk.ad.SjmTubeAdListener;

import app.adbase.BaseTubeAdapter;

public class KsTubeAdapter extends BaseTubeAdapter implements KsContentPage.PageListener, KsContentPage.VideoListener, KsTubePage.InteractListener {

    public KsTubeAdapter(Activity mActivity, SjmTubeAdListener adListener, String posId) {
        super(mActivity, adListener, posId);
    }
}

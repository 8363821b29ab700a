package app.action;

import android.app.Activity;

import com.sjm.sjmdsp.adCore.model.SjmDspAdItemData;

/**
 * What tapping a DSP ad does; adItemData is the ad.
 */
public abstract class AdActionBase {
    public SjmDspAdItemData adItemData;

    public AdActionBase(SjmDspAdItemData adItemData) {
        this.adItemData = adItemData;
    }

    public abstract void openMiniProgram(Activity activity);

    public abstract String getActionText();
}

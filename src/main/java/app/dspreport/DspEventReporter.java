package app.dspreport;

import android.util.Log;

import com.sjm.sjmdsp.adCore.model.SjmDspAdItemData;

/**
 * Reports an event of a DSP ad (load, show, click) to the ad log.
 */
public class DspEventReporter {
    public static void report(SjmDspAdItemData ad, String event, String result) {
        Log.d("SjmDsp", event + " " + result + " " + ad.sjmad_id + " " + ad.trade_id + " " + ad.ad_id);
    }
}

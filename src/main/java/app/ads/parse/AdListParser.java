/*
 * Turns one ad-server response object into a list of ad items. The response-level sjmad_id and
 * trade_id are copied onto an item built from each entry of the "ads" array, along with the
 * caller's ad id, ad type and user agent. The trade id is also stored on the request, and a
 * load-success event is reported for each item.
 */
package app.ads.parse;

import com.sjm.sjmdsp.adCore.model.SjmDspAdItemData;

import app.dspcore.DspAdRequest;
import app.dspreport.DspEventReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser {

    public static List<SjmDspAdItemData> parse(DspAdRequest ad, JSONObject itemJson, String adId, String adType, int winEcpm, String ua) {
        List<SjmDspAdItemData> adItemData = new ArrayList<SjmDspAdItemData>();
        String sjmad_id = "";
        String trade_id = "";
        // Each id is read on its own, so a missing one stays "" without affecting the other.
        try {
            sjmad_id = itemJson.getString("sjmad_id");
        } catch (Throwable e) {
        }
        try {
            trade_id = itemJson.getString("trade_id");
        } catch (Throwable e) {
        }
        try {

            // This is set before the array is read, so the request still gets the trade id when
            // "ads" is missing.
            ad.tradeId = trade_id;
            JSONArray ads = itemJson.getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject item = ads.getJSONObject(i);
                // Each item is built from its own entry and the caller's winning eCPM, and then
                // tagged with the shared ids.
                SjmDspAdItemData obj = new SjmDspAdItemData(item, winEcpm);
                obj.sjmad_id = sjmad_id;
                obj.trade_id = trade_id;
                obj.ad_id = adId;
                obj.ad_type = adType;
                obj.ua = ua;
                adItemData.add(obj);
                // The event is reported per item right after it is added, so N entries give N load
                // reports.
                DspEventReporter.report(obj, "EVENT_LOAD", "SUCCESS");
            }
        } catch (JSONException e) {
        }
        // A missing or non-array "ads" gives an empty list. A non-object entry ends the loop, but
        // the items added before it are kept.
        return adItemData;
    }
}

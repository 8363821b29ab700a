// Stands in for the SJM DSP ad item (com.sjm.sjmdsp.adCore.model.SjmDspAdItemData): the fields the project reads and writes.
package com.sjm.sjmdsp.adCore.model;

import org.json.JSONObject;

public class SjmDspAdItemData {
    public String sjmad_id, trade_id, ad_id, ad_type, ua;
    public AdAction adAction = new AdAction();

    public SjmDspAdItemData(JSONObject item, int winEcpm) {}

    public static class AdAction { public String wechat_appid, wechat_mini_id; }
}

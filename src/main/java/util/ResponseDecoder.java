package util;

import app.util.CryptoUtil;

/**
 * Decodes the ad ids of /init/ads_key (AdKeyBean.data) to the JSON of AdKeyDeatailBean; null for
 * empty or undecodable input.
 */
public class ResponseDecoder {
    public static String decode(String data) {
        return CryptoUtil.decode(data);
    }
}

package app.adbase;

import org.json.JSONObject;

/**
 * Adapters that take their slot settings (size, price, unit id...) from the ad config.
 */
public interface AdConfigCallback {
    void applyConfig(JSONObject config);
}

/*
 * Lenient readers for JSONObject fields. Each getter returns the field's value when the key exists
 * and can be read as the requested type, and otherwise a default: null for objects, arrays and the
 * two-argument string read, and false for the two-argument boolean read. Only JSONException is
 * caught, so a null root still throws.
 */
package app.ads.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldReader {

    public String getStringFrom(JSONObject root, String key) {
        return getStringFrom(root, key, null);
    }

    public JSONObject getJSONObjectFrom(JSONObject root, String key) {
        JSONObject child = null;
        try {
            // Checking has() first means an absent key returns null without throwing. A present
            // key holding a non-object still throws, and that is caught.
            if (root.has(key)) {
                child = root.getJSONObject(key);
            }
        } catch (JSONException e) {
        }
        return child;
    }

    public JSONArray getJSONArrayFrom(JSONObject root, String key) {
        JSONArray child = null;
        try {
            if (root.has(key)) {
                child = root.getJSONArray(key);
            }
        } catch (JSONException e) {
        }
        return child;
    }

    /**
     * The default is returned when the key is absent or when reading fails. For example, a missing
     * "name" with default "x" returns "x".
     */
    public String getStringFrom(JSONObject root, String key, String defaultValue) {
        String value = defaultValue;
        try {
            if (root.has(key)) {
                value = root.getString(key);
            }
        } catch (JSONException e) {
        }
        return value;
    }

    public boolean getBooleanFrom(JSONObject root, String key) {
        return getBooleanFrom(root, key, false);
    }

    public boolean getBooleanFrom(JSONObject root, String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            if (root.has(key)) {
                // A value that isn't a boolean throws here, and the method falls back to
                // defaultValue.
                value = root.getBoolean(key);
            }
        } catch (JSONException e) {
        }
        return value;
    }

    public int getIntFrom(JSONObject root, String key, int defaultValue) {
        int value = defaultValue;
        try {
            if (root.has(key)) {
                // A value that can't be read as an int, such as a nested object, throws here and
                // leaves defaultValue in place.
                value = root.getInt(key);
            }
        } catch (JSONException e) {
        }
        return value;
    }
}

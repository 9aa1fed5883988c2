/*
 * Parses the whole text on every call, so each read of a key costs one full parse.
 */
package app.cleaner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single values of a JSON object text; a missing key or text that is not a JSON object gives the
 * default.
 */
public class JsonParser {

    public static long getLong(String json, String key, long defaultValue) {
        try {
            // opt* returns the default when the key is absent or its value cannot be converted to
            // the requested type.
            return new JSONObject(json).optLong(key, defaultValue);
        } catch (JSONException e) {
            // The constructor throws here when the text is not a JSON object, for example an array
            // or broken text.
            return defaultValue;
        }
    }

    public static int getInt(String json, String key, int defaultValue) {
        try {
            return new JSONObject(json).optInt(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String json, String key, boolean defaultValue) {
        try {
            return new JSONObject(json).optBoolean(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}

/*
 * Turns the cloud ad config JSON from WrapperCloudConfig into a map from ad position id to
 * WrapperAdInfoData, each carrying its enabled ad units keyed by attribute. The single instance,
 * holding the application context, parses once on construction and parses again on lookup only
 * while the map is empty. Parsing adds to the same map and never clears it, so a position seen
 * before keeps its entry unless the new config lists it again.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class WrapperAdsCloudHelper {

    public static final boolean DEBUG = false;
    public static final String TAG = "Vib." + WrapperAdsCloudHelper.class.getSimpleName();
    public Context appContext;
    public static WrapperAdsCloudHelper instance;
    /**
     * Shared by every parse and lookup; entries are replaced per position id but never removed.
     */
    public Map<String, WrapperAdInfoData> positionInfos = new HashMap<>();

    public WrapperAdsCloudHelper(Context context) {
        this.appContext = context;
        loadConfig();
    }

    /**
     * Double-checked creation under the class lock; the application context is kept rather than
     * the context passed in.
     */
    public static WrapperAdsCloudHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WrapperAdsCloudHelper.class) {
                if (instance == null) {
                    instance = new WrapperAdsCloudHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private String getCloudConfig(Context context) {
        return WrapperCloudConfig.getInstance().getConfigJson();
    }

    /**
     * Expects a JSON array of positions; a null, empty or empty-array config leaves the map
     * untouched and returns it.
     */
    private Map<String, WrapperAdInfoData> parseCloudConfig() {
        String configJson = fetchCloudConfig();
        if (TextUtils.isEmpty(configJson)) {
            return positionInfos;
        }
        try {
            JSONArray jsonArray = new JSONArray(configJson);
            int size = jsonArray.length();
            if (size == 0) {
                return positionInfos;
            }
            int array_len = jsonArray.length();
            for (int i = 0; i < array_len; i++) {
                WrapperAdInfoData wrapperAdInfo = new WrapperAdInfoData();

                JSONObject item = jsonArray.getJSONObject(i);
                // Missing fields fall back to an empty id, show type 1 and an empty index; items
                // without ad_position_id all share the empty-string key, and the last one wins.
                wrapperAdInfo.adPositionId = item.has("ad_position_id") ? item.getString("ad_position_id") : "";
                wrapperAdInfo.showType = item.has("show_type") ? item.getInt("show_type") : 1;
                wrapperAdInfo.showIndex = item.has("show_index") ? item.getString("show_index") : "";

                if (item.has("ads_args")) {
                    JSONArray unitArray = item.getJSONArray("ads_args");
                    Map<String, UnitIdData> unitIdDataMap = new LinkedHashMap<>();
                    for (int j = 0; j < unitArray.length(); j++) {
                        JSONObject unitObj = unitArray.getJSONObject(j);
                        UnitIdData unitIdData = new UnitIdData();
                        if (unitObj.has("ad_id")) {
                            unitIdData.adId = unitObj.getString("ad_id");
                        }
                        if (unitObj.has("attribute")) {
                            unitIdData.attribute = unitObj.getString("attribute");
                        }
                        if (unitObj.has("enable")) {
                            int enable = unitObj.getInt("enable");
                            // Only a value of exactly 1 enables a unit, so 2 and 0 both disable
                            // it; without an enable field the UnitIdData default applies.
                            unitIdData.enabled = enable == 1 ? true : false;
                        }
                        if (unitObj.has("percentage")) {
                            unitIdData.percentage = unitObj.getInt("percentage");
                        }
                        // only enabled units are kept, keyed by their attribute
                        if (unitIdData.enabled) {
                            // Units with the same attribute overwrite each other, the later one
                            // winning but keeping the first one's place in insertion order.
                            unitIdDataMap.put(unitIdData.attribute, unitIdData);

                        }
                    }
                    // Units are merged only after the whole ads_args array parses, and a position
                    // is stored only after that, so a failing unit drops that position and every
                    // later one.
                    wrapperAdInfo.unitIdDataMap.putAll(unitIdDataMap);
                }
                positionInfos.put(wrapperAdInfo.adPositionId, wrapperAdInfo);
            }
        } catch (JSONException e) {
            // malformed config: keep what was parsed so far
        }
        return positionInfos;
    }

    private void loadConfig() {
        parseCloudConfig();
    }

    private String fetchCloudConfig() {
        return getCloudConfig(appContext);
    }

    public WrapperAdInfoData getAdPosition(String adPositionId) {
        try {
            // An empty map triggers another parse here, so a config that becomes available later
            // is picked up; once the map has entries it is not refreshed here.
            if (positionInfos == null || positionInfos.size() <= 0) {
                parseCloudConfig();
            }
            if (positionInfos != null && positionInfos.size() > 0) {
                // Returns null for an unknown id or when any exception occurs.
                return positionInfos.get(adPositionId);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

}

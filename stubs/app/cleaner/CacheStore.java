// Stand-in for the cloud virus-scan SDK: its lasting verdict store, one JSON record per package in the app's
// shared preferences.
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CacheStore {
    private final SharedPreferences prefs;

    public CacheStore(Context context) {
        prefs = context.getSharedPreferences("cloud_scan_cache", Context.MODE_PRIVATE);
    }

    public List<CacheBackend.CacheEntry> loadAll() {
        List<CacheBackend.CacheEntry> list = new ArrayList<>();
        for (String packageName : prefs.getAll().keySet()) {
            list.add(load(packageName));
        }
        return list;
    }

    /** The stored entry, or null when there is none or it can't be read. */
    public CacheBackend.CacheEntry load(String packageName) {
        String json = prefs.getString(packageName, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            CacheBackend.CacheEntry entry = new CacheBackend.CacheEntry();
            for (Field field : CacheBackend.CacheEntry.class.getFields()) {
                if (object.has(field.getName())) {
                    field.set(entry, object.get(field.getName()));
                }
            }
            return entry;
        } catch (Exception e) {
            return null;
        }
    }

    public void save(String packageName, CacheBackend.CacheEntry entry) {
        try {
            JSONObject object = new JSONObject();
            for (Field field : CacheBackend.CacheEntry.class.getFields()) {
                object.put(field.getName(), field.get(entry));
            }
            prefs.edit().putString(packageName, object.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

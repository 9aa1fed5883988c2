/*
 * Wraps SharedPreferences for four separate files: default, ad code, news and config. Each is a
 * lazily created static singleton bound to one file and one reused Editor. Typed getters fall back
 * to false, 0 or "" when the instance has no preferences or context. Writes go through apply,
 * except putStringSet and commit, which write synchronously. Objects and lists are stored as JSON
 * strings via JsonUtils. Several accessors combine keys: isUiModeOlder rewrites its value from two
 * other flags, and getInstallKeeping stores the first time it is read.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferenceHelper {

    /**
     * Key names stored inside the preference files. Changing a value orphans data already saved
     * under the old key.
     */
    public static final String KEY_INSTALL_KEEPING = "installKeeping";
    public static final String KEY_LAST_RANDOM = "lastRandom";
    public static final String KEY_DEEPLY_CLICKED = "deeplyClicked";
    public static final String KEY_UI_MODE_HOME = "uiModeHome";
    public static final String KEY_UI_MODE_DISPLAY = "uiModeDisplay";
    public static final String KEY_UI_MODE_OLDER = "uiModeOlder";
    public static final String KEY_UI_MODE_NEEDED = "uiModeNeeded";
    public static final String KEY_ANTIVIRUS_HINT = "antivirusHint";
    public static final String KEY_HOME_WECHAT = "homeWechat";
    public static final String KEY_PHONE_WECHAT = "phoneWechat";
    public static final String KEY_OPTIMIZE_HINT = "optimizeHint";
    public static final String KEY_WECHAT_HELPER = "wechatHelper";
    public static final String KEY_FONT_SCALE = "fontScale";

    public static final String KEY_UI_MODE_GUIDE = "uiModeGuide";

    /**
     * Each singleton is bound to its own file name suffix, assigned in its init method.
     */
    public static PreferenceHelper newsInstance;
    public static PreferenceHelper defaultInstance;
    public static PreferenceHelper adCodeInstance;
    public static PreferenceHelper configInstance;
    /**
     * A single Editor is created at init and reused for every write on this instance, so pending
     * edits from different callers share it.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public Context context;


    public PreferenceHelper() {
    }

    /**
     * The instance is created on first call and needs AppContext.getContext() to be non-null at
     * that point.
     */
    public static synchronized PreferenceHelper getDefaultInstance() {
        if (defaultInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (defaultInstance == null) {
                    initDefaultInstance();
                }
            }
        }
        return defaultInstance;
    }

    public static synchronized PreferenceHelper getAdCodeInstance() {
        if (adCodeInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (adCodeInstance == null) {
                    initAdCodeInstance();
                }
            }
        }
        return adCodeInstance;
    }

    public static synchronized PreferenceHelper getNewsInstance() {
        if (newsInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (newsInstance == null) {
                    initNewsInstance();
                }
            }
        }
        return newsInstance;
    }

    public static synchronized PreferenceHelper getConfigInstance() {
        if (configInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (configInstance == null) {
                    initConfigInstance();
                }
            }
        }
        return configInstance;
    }


    public static void initDefaultInstance() {
        defaultInstance = new PreferenceHelper();
        defaultInstance.context = AppContext.getContext();
        // Example: package "com.a" uses the file "com.a_preference". The other init methods differ
        // only in the suffix.
        defaultInstance.preferences = defaultInstance.context.getSharedPreferences(defaultInstance.context.getPackageName() + "_preference", Context.MODE_PRIVATE);
        defaultInstance.editor = defaultInstance.preferences.edit();
    }

    public static void initAdCodeInstance() {
        adCodeInstance = new PreferenceHelper();
        adCodeInstance.context = AppContext.getContext();
        adCodeInstance.preferences = adCodeInstance.context.getSharedPreferences(adCodeInstance.context.getPackageName() + "_adcode_preference", Context.MODE_PRIVATE);
        adCodeInstance.editor = adCodeInstance.preferences.edit();
    }

    public static void initNewsInstance() {
        newsInstance = new PreferenceHelper();
        newsInstance.context = AppContext.getContext();
        newsInstance.preferences = newsInstance.context.getSharedPreferences(newsInstance.context.getPackageName() + "_newsjson_preference", Context.MODE_PRIVATE);
        newsInstance.editor = newsInstance.preferences.edit();
    }

    public static void initConfigInstance() {
        configInstance = new PreferenceHelper();
        configInstance.context = AppContext.getContext();
        configInstance.preferences = configInstance.context.getSharedPreferences(configInstance.context.getPackageName() + "_someconfig_preference", Context.MODE_PRIVATE);
        configInstance.editor = configInstance.preferences.edit();
    }

    /**
     * Returns false when the instance was never initialised.
     */
    public boolean getBoolean(String key) {
        if (preferences != null && context != null) {
            return preferences.getBoolean(key, false);
        }
        return false;
    }

    /**
     * When uninitialised, this returns false rather than def.
     */
    public boolean getBoolean(String key, boolean def) {
        if (preferences != null && context != null) {
            return preferences.getBoolean(key, def);
        }
        return false;
    }

    public int getInt(String key) {
        if (preferences != null && context != null) {
            return preferences.getInt(key, 0);
        }
        return 0;
    }


    public int getInt(String key, int def) {
        if (preferences != null && context != null) {
            try {
                // SharedPreferences throws ClassCastException when the key holds a non-int. That
                // case returns 0, not def.
                return preferences.getInt(key, def);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public Map<String, ?> getAll() {
        // There is no null guard here, unlike the typed getters, so this needs an initialised
        // instance.
        return preferences.getAll();
    }


    public String getString(String key) {
        // Returns "" when uninitialised but null when the key is missing, so callers see two
        // different empty results.
        return (preferences != null && context != null) ? preferences.getString(key, null) : "";
    }

    public String getString(String key, String def) {
        return (preferences != null && context != null) ? preferences.getString(key, def) : "";
    }

    public Set<String> getStringSet(String key) {
        // No null guard: requires an initialised instance.
        return preferences.getStringSet(key, null);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return preferences.getStringSet(key, def);
    }

    public PreferenceHelper putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        // This uses commit, which writes synchronously, unlike the other put methods that use
        // apply. It returns this so calls can be chained.
        editor.commit();
        return this;
    }

    public float getFloat(String key) {
        // No null guard: requires an initialised instance.
        return preferences.getFloat(key, 0f);
    }


    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public float getFontScale() {
        // Returns a fixed 1.4 regardless of any value stored under KEY_FONT_SCALE.
        return 1.4f;
    }

    public long getLong(String key) {
        if (preferences != null && context != null) {
            return preferences.getLong(key, 0);
        }
        return 0;
    }

    public long getLong(String key, long defValue) {
        if (preferences != null && context != null) {
            return preferences.getLong(key, defValue);
        }
        // When uninitialised, this returns 0 rather than defValue.
        return 0;
    }


    public void putString(String key, String value) {
        // With no editor the write is silently dropped. apply updates memory at once and writes to
        // disk asynchronously.
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public void putObject(String key, Object value) {
        // For null, the key is first set to null and then overwritten with the JSON form of null.
        // Only if the first put throws does the method return without writing.
        if (value == null) {
            try {
                editor.putString(key, null);
            } catch (Exception e) {
                return;
            }
        }
        editor.putString(key, JsonUtils.toJson(value));
        editor.apply();
    }

    /**
     * Same steps as putObject, but any exception is logged instead of propagating.
     */
    public void putObjectLogged(String key, Object value) {
        try {
            if (value == null) {
                editor.putString(key, null);
            }
            editor.putString(key, JsonUtils.toJson(value));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the stored string is missing or empty. A parse failure becomes an
     * IllegalArgumentException that names the key.
     */
    public <T> T getObject(final String key, final Class<T> clazz) {
        if (preferences == null) {
            return null;
        }
        String got = preferences.getString(key, null);
        if (TextUtils.isEmpty(got)) {
            return null;
        }
        try {
            return JsonUtils.fromJson(got, clazz);
        } catch (Exception e) {
            throw new IllegalArgumentException("Object storaged with key " + key + " is instanceof other class");
        }
    }

    /**
     * Returns null when the key is missing or empty. The cast throws ClassCastException if the
     * parsed value is not a List.
     */
    public List getList(String key, Type type) {
        String got = preferences.getString(key, null);
        if (TextUtils.isEmpty(got)) {
            return null;
        }
        return (List) JsonUtils.fromJson(got, type);
    }

    // 取不到或不是列表时返回空列表
    public <T> List<T> getListOrEmpty(String key, Type type) {
        String got = preferences.getString(key, null);
        if (StringUtils2.isEmpty(got)) {
            return new ArrayList<>();
        }
        Object parsed = JsonUtils.fromJson(got, type);
        if (parsed instanceof List) {
            return (List) parsed;
        }
        return new ArrayList<>();
    }

    public <T> void putList(String key, List<T> datas) {

        // A null or empty list is stored as the JSON of an empty ArrayList, so a later
        // getListOrEmpty returns an empty list.
        putString(key, JsonUtils.toJson(StringUtils2.isEmpty(datas) ? new ArrayList() : datas));
    }

    public void remove(String key) {
        editor.remove(key);
        // The removal is queued on the shared editor and written with apply.
        editor.apply();
    }

    public void commit() {
        // Writes synchronously whatever is pending on the shared editor.
        editor.commit();
    }

    public int getLastRandom() {
        return getInt(KEY_LAST_RANDOM);
    }

    public void setLastRandom(int random) {
        putInt(KEY_LAST_RANDOM, random);
    }

    public boolean isDeeplyClicked() {
        return getBoolean(KEY_DEEPLY_CLICKED);
    }

    public void setDeeplyClicked(boolean deeplyClicked) {
        putBoolean(KEY_DEEPLY_CLICKED, deeplyClicked);
    }

    public boolean isUiModeHome() {
        return getBoolean(KEY_UI_MODE_HOME,false);
    }

    public void setUiModeHome(boolean uiModeHome) {
        putBoolean(KEY_UI_MODE_HOME, uiModeHome);
    }

    public boolean isUiModeDisplay() {
        return getBoolean(KEY_UI_MODE_DISPLAY, false);
    }

    public void setUiModeDisplay(boolean display) {
        putBoolean(KEY_UI_MODE_DISPLAY, display);
    }

    // 根据uiModeNeeded和uiModeDisplay修正uiModeOlder后返回
    public boolean isUiModeOlder() {
        // Not needed forces older to false. Needed but not displayed forces it to true. Needed and
        // displayed keeps the stored value. Example: needed=true and display=false stores and
        // returns true.
        if(!isUiModeNeeded()){
            setUiModeOlder(false);
        }else if(!isUiModeDisplay()){
            setUiModeOlder(true);
        }
        return getBoolean(KEY_UI_MODE_OLDER, false);
    }

    public void setUiModeOlder(boolean older) {
        putBoolean(KEY_UI_MODE_OLDER, older);
        // The same value is mirrored under the same key into PreferenceSyncManager.
        PreferenceSyncManager.getInstance().putBoolean(PreferenceHelper.KEY_UI_MODE_OLDER, older);
    }

    public boolean isUiModeNeeded() {
        return getBoolean(KEY_UI_MODE_NEEDED, false);
    }

    public void setUiModeNeeded(boolean needed) {
        putBoolean(KEY_UI_MODE_NEEDED, needed);
    }

    public boolean isAntivirusHint() {
        // Until the key is written, the default comes from ConfigManager's current setting.
        return getBoolean(KEY_ANTIVIRUS_HINT, ConfigManager.getInstance().isAntivirusHintEnabled());
    }

    public void setAntivirusHint(boolean antivirusHint) {
        putBoolean(KEY_ANTIVIRUS_HINT, antivirusHint);
    }

    public boolean isHomeWechat() {
        return getBoolean(KEY_HOME_WECHAT, true);
    }

    public void setHomeWechat(boolean wechat) {
        putBoolean(KEY_HOME_WECHAT, wechat);
    }

    public boolean isPhoneWechat() {
        return getBoolean(KEY_PHONE_WECHAT, true);
    }

    public void setPhoneWechat(boolean wechat) {
        putBoolean(KEY_PHONE_WECHAT, wechat);
    }

    public boolean isOptimizeHint() {
        return getBoolean(KEY_OPTIMIZE_HINT, true);
    }

    public void setOptimizeHint(boolean optimizeHint) {
        putBoolean(KEY_OPTIMIZE_HINT, optimizeHint);
    }

    private String wechatHelperKey(int type) {
        // Example: type 2 gives the key "2-wechatHelper".
        return type + "-" + KEY_WECHAT_HELPER;
    }

    public void setWechatHelperFlag(int type, boolean helper) {
        putBoolean(wechatHelperKey(type), helper);
    }

    public boolean getWechatHelperFlag(int type) {
        return getBoolean(wechatHelperKey(type));
    }

    public void setLastTime(String key) {
        // Stores the current epoch time in milliseconds under the derived key.
        putLong(lastTimeKey(key), System.currentTimeMillis());
    }

    public long getLastTime(String key) {
        return getLong(lastTimeKey(key));
    }

    private String lastTimeKey(String key) {
        // Example: "scan" becomes "scan_last_time".
        return key + "_last_time";
    }

    public long getInstallKeeping() {
        // A stored 0 counts as unset. The first call saves the current time and returns it; later
        // calls return that same saved value.
        long is = getLong(KEY_INSTALL_KEEPING, 0L);
        if (is != 0) {
            return is;
        }
        long now = System.currentTimeMillis();
        putLong(KEY_INSTALL_KEEPING, now);
        return now;
    }

    public boolean isUiModeGuide() {
        return getBoolean(KEY_UI_MODE_GUIDE);
    }

    public void setUiModeGuide(boolean uiModeGuide) {
        putBoolean(KEY_UI_MODE_GUIDE, uiModeGuide);
    }
}

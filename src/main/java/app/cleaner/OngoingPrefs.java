/*
 * Static helpers over one private SharedPreferences file, ongoing_notify_sp, plus the key names
 * stored in it. The SharedPreferences instance is fetched on first use and kept in a static field,
 * and each write uses its own editor committed synchronously.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

public class OngoingPrefs {

    public static final String PREFS_NAME = "ongoing_notify_sp";
    /**
     * Null until the first getPrefs call; later calls reuse it and ignore the Context passed in.
     */
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // commit blocks until the value is written to storage; its boolean result is discarded.
        editor.commit();
    }

    public static String getString2(Context context, String key) {
        // A missing key yields an empty string instead of null.
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong2(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    /**
     * Unlike the other helpers, putInt and getInt2 are instance methods, so callers need an
     * OngoingPrefs object.
     */
    public void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt2(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    /**
     * Written by OngoingNotify.setNotifyEnabled.
     */
    public static final String KEY_NOTIFY_ENABLE = "sp_notify_enable";
    /**
     * These five keys hold millisecond timestamps that OngoingNotifyReceiver.shouldNotify reads
     * with getLong2 and refreshes with putLong; 0 means not yet recorded.
     */
    public static final String KEY_NOTIFY_BOOST = "sp_notify_boost";
    public static final String KEY_NOTIFY_CLEAN = "sp_notify_clean";
    public static final String KEY_NOTIFY_COOL = "sp_notify_cool";
    public static final String KEY_NOTIFY_SAVER = "sp_notify_saver";
    public static final String KEY_NOTIFY_VIRUS = "sp_notify_virus";
    public static final String KEY_CLEAN_STATUS = "sp_clean_status";
    public static final String KEY_BOOST_STATUS = "sp_boost_status";
    public static final String KEY_CPU_COOL_STATUS = "sp_cpu_cool_status";
    public static final String KEY_BATTERY_SAVER_STATUS = "sp_battery_saver_status";
    public static final String KEY_ANTI_VIRUS_STATUS = "sp_anti_virus_status";

    // 定制通知
    public static final String KEY_NOTIFY_SETTING_ENABLE = "sp_notify_setting_enable";
}

/*
 * Static getters and setters over the file named after the package with "_preferences" appended,
 * which is the name Android uses for an app's default preferences. Every call looks the file up
 * again through AppConfig's context, and every write is applied in the background.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's default preferences.
 */
public final class PrefsHelper {

    public static SharedPreferences prefs() {
        Context context = AppConfig.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The returned set must not be modified; Android does not keep the stored value consistent
        // if it is.
        return prefs().getStringSet(key, defaultValue);
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }
}

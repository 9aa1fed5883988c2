/*
 * Wraps one SharedPreferences object and reads and writes it with fixed defaults; get and open
 * each build a new wrapper over a file obtained from AppConfig's context.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file.
 */
public final class Prefs {
    public final SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Prefs get(String name) {
        return open(name, Context.MODE_PRIVATE);
    }

    public static Prefs open(String name, int mode) {
        return new Prefs(AppConfig.getContext().getSharedPreferences(name, mode));
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A key that was never written reads as an empty string, which callers can't tell apart
        // from a stored empty value.
        return preferences.getString(key, "");
    }

    /**
     * With commit true the value is written before this returns.
     */
    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}

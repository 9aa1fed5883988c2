/*
 * Hands out the private preferences file named by PREFS_NAME, looked up through AppConfig's
 * context on each call; getPrefs returns the same file as getPreferences.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of the remote-config values, one string, number or JSON text per key. What is not
 * stored is read with the caller's default.
 */
public final class PrefsProvider {
    public static final String PREFS_NAME = "remote_config";

    public static SharedPreferences getPreferences() {
        return AppConfig.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }
}

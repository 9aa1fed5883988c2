/*
 * Writes booleans to its own private preferences file, opened through AppConfig's context on every
 * call; the single shared instance is created when the class loads.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second copy of chosen settings, in its own preferences file.
 */
public final class PreferenceSyncManager {
    public static final String PREFS_NAME = "preference_sync";

    public static final PreferenceSyncManager INSTANCE = new PreferenceSyncManager();

    public static PreferenceSyncManager getInstance() {
        return INSTANCE;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

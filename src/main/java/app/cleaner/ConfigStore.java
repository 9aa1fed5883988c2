/*
 * Static pass-through to PrefsHelper.getBoolean with the caller's default, for readers of stored
 * feature flags.
 */
package app.cleaner;

/**
 * Reads flags that other screens store through PrefsHelper (for example the unlocked reward
 * features).
 */
public final class ConfigStore {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(key, defaultValue);
    }
}

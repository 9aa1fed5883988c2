/*
 * Forwards a long preference write to PrefsHelper under the given key.
 */
package app.cleaner;

/**
 * Stores the times of the security-check features in the app's default preferences, where the
 * screens that read them (TimeGate) look.
 */
public final class SecurityCheckModule {

    public static void putLong(String key, long value) {
        PrefsHelper.putLong(key, value);
    }
}

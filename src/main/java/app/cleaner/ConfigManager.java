/*
 * A singleton whose isAntivirusHintEnabled reads one boolean from PrefsProvider's preferences,
 * giving true when the key has never been written.
 */
package app.cleaner;

/**
 * Single remote-config switches, read from PrefsProvider with the app's defaults.
 */
public final class ConfigManager {
    public static final String KEY_ANTIVIRUS_HINT = "antivirus_hint_enable";

    public static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAntivirusHintEnabled() {
        return PrefsProvider.getPreferences().getBoolean(KEY_ANTIVIRUS_HINT, true);
    }
}

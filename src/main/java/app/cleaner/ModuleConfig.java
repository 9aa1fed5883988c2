/*
 * Per-module settings whose availability for type 9 comes from the virus-risk or usage-interval
 * check, and otherwise from a time gate on key.
 */
package app.cleaner;

public class ModuleConfig {
    public int moduleType;
    public String key;
    public boolean enabled;
    public int versionCode;

    public boolean isAvailable() {
        if (moduleType == 9) {
            return VirusSettings.isVirusRisky() || VirusSettings.isUsageIntervalExpired();
        }
        return TimeGate.isExpired(key);
    }
}

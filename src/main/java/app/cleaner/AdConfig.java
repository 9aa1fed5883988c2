/*
 * A config copy that getConfig also builds as the app-wide default.
 */
package app.cleaner;

/**
 * A position's config as the config sources hand it out (see AdConfig2).
 */
public class AdConfig extends AdConfig2 {

    public AdConfig() {
    }

    /**
     * The copy is field by field, so a field added to AdConfig2 is lost here unless it is listed.
     */
    public AdConfig(AdConfig2 config) {
        enabled = config.enabled;
        adType = config.adType;
        adId = config.adId;
        intervalMillis = config.intervalMillis;
        lastTime = config.lastTime;
        slotId = config.slotId;
    }

    /**
     * The app-wide default: the SDK's default unit, on while the global ad switch is on.
     */
    public static AdConfig getConfig() {
        // Only adId and enabled are set; every other field stays as the no-argument constructor
        // leaves it.
        AdConfig config = new AdConfig();
        config.adId = AdDefaults.defaultConfig.adId;
        config.enabled = AdManager.getInstance().isAdEnabled();
        return config;
    }
}

/*
 * Implementers supply four abstract methods, and every other name is a default built on them.
 * loadConfig feeds getConfig and its aliases. The two normalize methods combine into
 * getAdPositionId. recordLastTime backs every report name.
 */
package app.cleaner;

/**
 * An ad config source (AdSourceBase): the config of a position, the id its ad is cached under and
 * the time it was last shown, under the names its callers use.
 */
public interface AdProvider2 {

    AdConfig2 loadConfig(String positionId);

    String normalizeTemplateId(String positionId);

    String normalizeInterstitialId(String positionId);

    void recordLastTime(String positionId);

    /**
     * The position's config; null when the source has none for it.
     */
    default AdConfig getConfig(String positionId) {
        AdConfig2 config = loadConfig(positionId);
        // A new AdConfig is built on each call, so setting a field on it, such as lastTime, leaves
        // the source's config as it was.
        return config == null ? null : new AdConfig(config);
    }

    default AdConfig getAdConfig(String positionId) {
        return getConfig(positionId);
    }

    default AdConfig getAdPositionInfo(String positionId) {
        return getConfig(positionId);
    }

    /**
     * The id a loaded ad of this slot is cached under: template and interstitial ids that share a
     * unit map to their common position.
     */
    default String getAdPositionId(String slotId) {
        // Order matters: the template mapping runs first, and whatever it yields is then mapped as
        // an interstitial id.
        return normalizeInterstitialId(normalizeTemplateId(slotId));
    }

    default String getAdIdByPositionId(String slotId) {
        return getAdPositionId(slotId);
    }

    /**
     * The show, close and load events of a position all stamp its last show time.
     */
    default void reportShow(String positionId) {
        // Show, close and load all stamp one timestamp, so the interval in hasAd counts from
        // whichever happened last.
        recordLastTime(positionId);
    }

    default void recordAdShow(String positionId) {
        recordLastTime(positionId);
    }

    default void onAdClosed(String positionId) {
        recordLastTime(positionId);
    }

    default void reportAdClosed(String positionId) {
        recordLastTime(positionId);
    }

    default void markLoaded(String positionId) {
        recordLastTime(positionId);
    }
}

/*
 * A named config source that fills an AdConfig2 for a position through the unit resolving it
 * inherits.
 */
package app.cleaner;

/**
 * A config source for the six-digit positions of AdSlotConfig.
 */
public abstract class ImportSourceBase extends AdUnitResolver {

    public ImportSourceBase(String name) {
        super(name);
    }

    /**
     * Fills the config from the position's unit; false, leaving it untouched, when there is none.
     */
    public boolean fillConfig(String positionId, AdConfig2 config) {
        // Delegates to the inherited fillAdConfig.
        return fillAdConfig(positionId, config);
    }
}

/*
 * Adds a static lookup to AdProvider2; get returns the source that AdProviderRegistry maps the
 * position to.
 */
package app.cleaner;

/**
 * An ad config source (see AdProvider2).
 */
public interface AdConfigManager extends AdProvider2 {

    /**
     * The source that holds the position's config.
     */
    static AdConfigManager get(String positionId) {
        return AdProviderRegistry.getSource(positionId);
    }
}

/*
 * Static lookup of a position's config source through AdProviderRegistry.
 */
package app.cleaner;

public class AdConfigStore {

    /**
     * The config source of the position.
     */
    public static AdProvider getInstance(String positionId) {
        return AdProviderRegistry.getSource(positionId);
    }
}

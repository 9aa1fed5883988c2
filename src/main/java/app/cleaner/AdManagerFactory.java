/*
 * Another name for AdProviderRegistry.getSource; it returns the position's config source.
 */
package app.cleaner;

public class AdManagerFactory {

    /**
     * The config source of the position.
     */
    public static AdProvider forKey(String positionId) {
        return AdProviderRegistry.getSource(positionId);
    }
}

/*
 * Forwards getSource to AdProviderRegistry unchanged, so both give the same result.
 */
package app.cleaner;

public class ProviderRegistry {

    /**
     * As AdProviderRegistry.getSource.
     */
    public static AdProvider getSource(String positionId) {
        return AdProviderRegistry.getSource(positionId);
    }
}

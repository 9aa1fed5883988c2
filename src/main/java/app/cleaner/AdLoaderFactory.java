/*
 * Alias of the factory's create; it returns null when ads are off or the unit's type has no
 * loader.
 */
package app.cleaner;

public class AdLoaderFactory {

    /**
     * As ActionHandlerFactory.create.
     */
    public static ActionHandler create(AdSlotType adType, String slotId, String adId) {
        return ActionHandlerFactory.create(adType, slotId, adId);
    }
}

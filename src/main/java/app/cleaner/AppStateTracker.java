/*
 * Forwards ad handler creation to ActionHandlerFactory.create with the same three arguments,
 * unchanged.
 */
package app.cleaner;

public class AppStateTracker {

    /**
     * As ActionHandlerFactory.create.
     */
    public static ActionHandler createLoader(AdSlotType adType, String slotId, String adId) {
        return ActionHandlerFactory.create(adType, slotId, adId);
    }
}

/*
 * Uses findLoader, so when the placement has no config the load does nothing, since there is no
 * callback to hear the error.
 */
package app.cleaner;

public class AdLoader4 {

    /**
     * Requests the reward placement's (42) ad into the cache.
     */
    public static void loadAd() {
        String placement = AdTypeCodes.selectPlacement(42, 0);
        ActionHandlerFactory.findLoader(placement).load(placement, null, null, true);
    }
}

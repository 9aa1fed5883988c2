/*
 * There is no callback, so the caller never learns the outcome of the cache fill, including a
 * missing config.
 */
package app.cleaner;

import android.app.Activity;

public class AdPreloader {

    /**
     * Requests the placement's ad into the cache, for a later show.
     */
    public static void preload(Activity activity, String placement) {
        ActionHandlerFactory.findLoader(placement).load(placement, activity, null, true);
    }
}

/*
 * A process-wide entry point that shows an already cached ad for a placement, or else starts a
 * load for it.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * Shows a placement's cached ad, falling back to an interstitial placement picked by type.
 */
public class InterstitialAdManager {

    /**
     * Created lazily on first use and kept for the life of the process.
     */
    private static InterstitialAdManager instance;

    /**
     * The context is not needed: placements and the cache are process-wide.
     */
    public static synchronized InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Shows the ad cached for the placement; without one, the interstitial cached for the
     * placement of fallbackType in the open-type-1 table (10 gives 300010, 40 gives 300011).
     * With neither, the placement's ad is requested for a later call.
     */
    public void show(String placement, Activity activity, AdCallback2 callback, int fallbackType) {
        // Looks up the ad already cached for the placement, which is null when none is ready.
        AbstractWrapperAd ad = ActionHandlerFactory.get(placement);
        if (ad == null) {
            // The fallback placement code is derived from fallbackType by AdTypeCodes.
            ad = ActionHandlerFactory.get(AdTypeCodes.placementCode300(fallbackType));
        }
        if (ad != null) {
            ad.showAd(activity, callback);
        } else {
            // The load is for the original placement, not the fallback one, and is given no
            // callback, so this call shows nothing.
            ActionHandlerFactory.findLoader(placement).load(placement, activity, null, true);
        }
    }
}

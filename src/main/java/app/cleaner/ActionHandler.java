/*
 * Wraps an optional AdLoader for one placement. load forwards to that loader or reports a
 * missing-position error. show serves the ad from ActionHandlerFactory's cache, and if there is
 * none it preloads and shows once onAdCached fires. The cache lookup and the last-show stamp both
 * live in ActionHandlerFactory, so this class keeps no state beyond its two final fields.
 */
package app.cleaner;

import android.app.Activity;

/**
 * The handle of one placement: loads its ad through the loader made for the placement's config and
 * shows the ad cached for it.
 */
public class ActionHandler implements AdLoader2 {

    /**
     * Told when the user confirms an action.
     */
    public interface ActionCallback {
        void onConfirm(ActionEvent event);
    }

    public final String placement;
    /** Null when the placement has no config or no loader for its kind. */
    public final AdLoader loader;

    public ActionHandler(String placement, AdLoader loader) {
        this.placement = placement;
        this.loader = loader;
    }

    @Override
    public void load(String placement, Activity activity, AdLoadCallback callback, boolean preload) {
        // With no loader the callback hears AD_POSISTION_NULL through onAdError, which
        // AdLoadCallback passes on to onAdFailed. With neither a loader nor a callback the call
        // does nothing.
        if (loader != null) {
            loader.load(placement, activity, callback, preload);
        } else if (callback != null) {
            callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.msg));
        }
    }

    /**
     * Shows the placement's ad: the one cached for it, else the one loaded for it first. A failed
     * load is told to the callback.
     */
    @Override
    public void show(String placement, Activity activity, AdLoadCallback callback) {
        if (ActionHandlerFactory.hasAd(placement)) {
            // The show runs with no event callback, so the caller's callback only ever hears a
            // failed load.
            show(activity, null);
            return;
        }
        // Preload is true, so the ad goes into the cache and onAdCached can pick it up through
        // get.
        load(placement, activity, new AdLoadCallback() {
            @Override
            public void onAdCached() {
                ActionHandler.this.show(activity, null);
            }

            @Override
            public void onAdFailed(AdError error) {
                if (callback != null) {
                    callback.onAdFailed(error);
                }
            }
        }, true);
    }

    /**
     * Shows the ad cached for this placement, if there is one, telling the callback as it goes.
     */
    public void show(Activity activity, AdCallback callback) {
        // get returns null both when nothing is cached and when the placement's interval has not
        // passed. In either case nothing shows and the callback hears nothing.
        AbstractWrapperAd ad = ActionHandlerFactory.get(placement);
        if (ad == null) {
            return;
        }
        // Each AdCallback2 event is renamed for AdCallback: impressed becomes onAdShow, which also
        // reaches onAdDisplayed, and closed becomes onAdDismissed, which also reaches cancel. A
        // null callback stays null and is not wrapped.
        ad.showAd(activity, callback == null ? null : new AdCallback2() {
            @Override
            public void onAdImpressed() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClick();
            }

            @Override
            public void onAdClosed() {
                callback.onAdDismissed();
            }
        });
    }

    /**
     * A confirmed action requests the ad of the placement it names, for a later show.
     */
    public void handleAction(String placement) {
        // The placement is passed through, but the loader is still the one made from this
        // handler's own config. There is no activity and no callback, so nothing hears the
        // outcome.
        load(placement, null, null, true);
    }
}

/*
 * The defaults form a ring: load calls loadAd, which calls loadSplashAd, which calls load again.
 * Each three-argument form adds preload false.
 */
package app.cleaner;

import android.app.Activity;

/**
 * A loader whose implementers name their load load, loadAd or loadSplashAd. Each name passes on to
 * the next, round to the first, so an implementer overrides one of the four-argument forms and every
 * name reaches it. show and showAd request the ad into the cache here; ActionHandler's show also
 * shows it.
 */
public interface AdLoader2 extends AdLoader {

    @Override
    default void load(String placement, Activity activity, AdLoadCallback callback) {
        load(placement, activity, callback, false);
    }

    @Override
    default void load(String placement, Activity activity, AdLoadCallback callback, boolean preload) {
        // An implementer must override one of the four-argument names. If none is overridden, the
        // ring calls itself until the stack overflows.
        loadAd(placement, activity, callback, preload);
    }

    default void loadAd(String placement, Activity activity, AdLoadCallback callback) {
        loadAd(placement, activity, callback, false);
    }

    default void loadAd(String placement, Activity activity, AdLoadCallback callback, boolean preload) {
        loadSplashAd(placement, activity, callback, preload);
    }

    default void loadSplashAd(String placement, Activity activity, AdLoadCallback callback) {
        loadSplashAd(placement, activity, callback, false);
    }

    default void loadSplashAd(String placement, Activity activity, AdLoadCallback callback, boolean preload) {
        load(placement, activity, callback, preload);
    }

    default void show(String placement, Activity activity, AdLoadCallback callback) {
        // Here show only preloads with preload true; nothing is displayed unless an override, like
        // ActionHandler's, does it.
        load(placement, activity, callback, true);
    }

    /**
     * showAd goes through show, so one override of show covers both names.
     */
    default void showAd(String placement, Activity activity, AdLoadCallback callback) {
        show(placement, activity, callback);
    }
}

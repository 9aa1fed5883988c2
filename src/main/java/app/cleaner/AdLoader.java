/*
 * Loader contract plus static accessors: getInstance, get, with and of are four names for the same
 * NativeAdManager.getInstance call.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * Loads the ad of a placement. With preload the ad is put in the cache and the callback hears
 * onAdCached; otherwise the callback gets the ad (with no callback it is cached all the same).
 */
public interface AdLoader {

    /**
     * This form has no preload flag; AdLoader2 defaults it to false, so the ad is handed to the
     * callback.
     */
    void load(String placement, Activity activity, AdLoadCallback callback);

    void load(String placement, Activity activity, AdLoadCallback callback, boolean preload);

    /**
     * The native ad facade: loads by placement and hands out the cached native ads.
     */
    static NativeAdManager getInstance(Context context) {
        return NativeAdManager.getInstance(context);
    }

    static NativeAdManager get(Context context) {
        return NativeAdManager.getInstance(context);
    }

    static NativeAdManager with(Context context) {
        return NativeAdManager.getInstance(context);
    }

    static NativeAdManager of(Context context) {
        return NativeAdManager.getInstance(context);
    }
}

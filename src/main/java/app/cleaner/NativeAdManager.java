/*
 * The facade does not load ads itself. load picks the loader configured for the placement. The
 * listener form of load adapts the callback so that only native results reach the caller. isLoaded
 * and getNativeAd read WrapperAdCache, where the loaders leave their results. Process-wide
 * singleton; hasCachedAd and getAd are plain aliases.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * The native ad facade: loads the ad of a placement through its config's loader and hands out the
 * native ads cached under the placement.
 */
public class NativeAdManager implements AdLoader2 {

    /**
     * Created on first getInstance and then shared by every caller.
     */
    private static NativeAdManager instance;

    /**
     * The context is not needed: placements, loaders and the cache are all process-wide.
     */
    public static synchronized NativeAdManager getInstance(Context context) {
        // Lazy creation under the class lock, so concurrent first calls still get one instance.
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    @Override
    public void load(String placement, Activity activity, AdLoadCallback callback, boolean preload) {
        // The loader is looked up on every call, so this facade keeps no loader state and follows
        // config changes.
        ActionHandlerFactory.findLoader(placement).load(placement, activity, callback, preload);
    }

    /**
     * Loads the placement's native ad and hands it to the listener (onAdCached), or its error
     * (onAdLoaded with the error).
     */
    public void load(String placement, Activity activity, AdLoadListener listener) {
        if (listener == null) {
            load(placement, activity, (AdLoadCallback) null);
            return;
        }
        // The anonymous callback captures the listener; the false at the end asks for a normal
        // load rather than a preload.
        load(placement, activity, new AdLoadCallback() {
            @Override
            public void onAdLoaded(AbstractWrapperAd ad) {
                // Only NativeSplashAd results reach the listener, unwrapped to their NativeAd; any
                // other wrapper type brings no listener call.
                if (ad instanceof NativeSplashAd) {
                    listener.onAdCached(((NativeSplashAd) ad).nativeAd);
                }
            }

            @Override
            public void onAdFailed(AdError error) {
                listener.onAdLoaded(error);
            }
        }, false);
    }

    /**
     * Whether a native ad that can show is cached for the placement.
     */
    public boolean isLoaded(String placement) {
        // Defers fully to the cache: the placement counts as loaded exactly when the cache does
        // not ask for a reload.
        return !WrapperAdCache.getInstance().needsReload(placement);
    }

    public boolean hasCachedAd(String placement) {
        return isLoaded(placement);
    }

    /**
     * Takes the native ad cached for the placement out of the cache; null when there is none.
     */
    public NativeAd getNativeAd(String placement) {
        AbstractWrapperAd ad = WrapperAdCache.getInstance().getAd(placement);
        // When the cache holds a wrapper that is not a NativeSplashAd, the caller still gets null.
        return ad instanceof NativeSplashAd ? ((NativeSplashAd) ad).nativeAd : null;
    }

    public NativeAd getAd(String placement) {
        return getNativeAd(placement);
    }
}

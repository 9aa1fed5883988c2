/*
 * Receives the outcome of one full-screen video request started by FullVideoLoader and turns a
 * successful load into a FullVideoWrapperAd. The autoShow flag and whether a callback exists
 * decide if the wrapper goes to the shared cache or straight to the caller. Failures are logged
 * when the loader's debug flag is on and passed on only when a callback exists.
 */
package app.cleaner;

import android.util.Log;

public class FullVideoLoadListener implements FullScreenVideoLoadListener {
    public final FullVideoLoader loader;
    public final FullScreenVideoAdUnit ad;
    public final AdConfig2 adPosition;
    public final AdLoadCallback callback;
    public final boolean autoShow;


    public FullVideoLoadListener(FullVideoLoader loader, FullScreenVideoAdUnit ks_interstitialAd, AdConfig2 adPosition, AdLoadCallback callback, boolean autoShow) {
        this.loader = loader;
        this.ad = ks_interstitialAd;
        this.adPosition = adPosition;
        this.callback = callback;
        this.autoShow = autoShow;
    }


    @Override
    public void onLoading(boolean b) {
        boolean isDebug = FullVideoLoader.isDebug(loader);
        if (isDebug) {
            Log.d(FullVideoLoader.TAG, "onLoading: ");
        }
    }

    @Override
    public void onAdLoaded() {
        boolean isDebug = FullVideoLoader.isDebug(loader);
        if (isDebug) {
            Log.d(FullVideoLoader.TAG, "onInterstitialAdLoaded: ");
        }
        // The wrapper is tagged with the config's slotId, but the cache key below is read from the
        // loader's WrapperUnitAd at this moment, which may hold the id remapped in load.
        FullVideoWrapperAd wrapperAd = new FullVideoWrapperAd(ad, adPosition.slotId);
        if (callback != null) {
            // autoShow true caches the ad and sends only onAdCached. False hands the wrapper to
            // the caller without caching it.
            if (autoShow) {
                WrapperAdCache.getInstance().putAd(FullVideoLoader.getWrapperUnitAd(loader).adPositionId, wrapperAd);
                callback.onAdCached();
            } else {
                callback.onAdLoaded(wrapperAd);
            }
        } else {
            // With no callback there is nobody to receive the ad, so it is always cached.
            WrapperAdCache.getInstance().putAd(FullVideoLoader.getWrapperUnitAd(loader).adPositionId, wrapperAd);
        }
    }

    @Override
    public void onAdLoadFailed(AdError qaException) {
        boolean isDebug = FullVideoLoader.isDebug(loader);
        if (isDebug) {
            Log.d(FullVideoLoader.TAG, "onInterstitialAdLoadFail: " + qaException.getCode() + " : " + qaException.getMessage());
        }
        if (callback != null) {
            callback.onAdLoadFailed(qaException);
        }
    }
}

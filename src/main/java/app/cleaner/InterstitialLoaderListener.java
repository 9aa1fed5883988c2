/*
 * Receives the result of one full-video load started by InterstitialFullVideoAdLoader and turns a
 * success into an InterstitialFullVideoAd that is either cached or passed to the caller.
 */
package app.cleaner;

import android.util.Log;

public class InterstitialLoaderListener implements LoaderCallback {

    public final InterstitialFullVideoAdLoader loader;
    public final FullVideoUnitAd fullVideoAd;
    public final AdConfig2 adPositionInfo;
    public final AdLoadCallback listener;
    public final boolean preload;

    public InterstitialLoaderListener(InterstitialFullVideoAdLoader loader, FullVideoUnitAd fullVideoAd, AdConfig2 adPositionInfo, AdLoadCallback listener, boolean preload) {
        this.loader = loader;
        this.fullVideoAd = fullVideoAd;
        this.adPositionInfo = adPositionInfo;
        this.listener = listener;
        this.preload = preload;
    }


    @Override
    public void onLoading(boolean loading) {
        if (InterstitialFullVideoAdLoader.isLogEnabled(loader)) {
            Log.d(InterstitialFullVideoAdLoader.TAG, "onLoading: ");
        }
    }

    @Override
    public void onAdLoaded() {
        if (InterstitialFullVideoAdLoader.isLogEnabled(loader)) {
            Log.d(InterstitialFullVideoAdLoader.TAG, "onInterstitialAdLoaded: ");
        }
        // The wrapper is tagged with the slot id from the config, while the cache key below is the
        // loader's adPositionId, so the two ids can differ.
        InterstitialFullVideoAd adInfo = new InterstitialFullVideoAd(fullVideoAd, adPositionInfo.slotId);
        if (listener != null) {
            // The key is read from the loader when this callback fires, so a later loadAd on the
            // same loader that changed adPositionId also changes where this ad is stored.
            if (preload) {
                // preloading only fills the cache
                AdCacheManager.getInstance().putAd(
                        InterstitialFullVideoAdLoader.getWrapperUnitAd(loader).adPositionId, adInfo);
                listener.onAdCached();
            } else {
                // A normal load hands the ad straight to the caller and does not cache it.
                listener.onAdLoaded(adInfo);
            }
        } else {
            // Without a listener the result is cached regardless of the preload flag.
            AdCacheManager.getInstance().putAd(InterstitialFullVideoAdLoader.getWrapperUnitAd(loader).adPositionId,adInfo);
        }
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
        if (InterstitialFullVideoAdLoader.isLogEnabled(loader)) {
            Log.d(InterstitialFullVideoAdLoader.TAG,
                    "onInterstitialAdLoadFail: " + adError.getCode() + " : " + adError.getMessage());
        }
        if (listener != null) {
            listener.onAdFailed(adError);
        }
    }

}

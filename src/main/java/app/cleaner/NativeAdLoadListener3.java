/*
 * Receives the outcome of one NativeUnifiedAd request started by NativeAdLoader. On success it
 * wraps the loaded NativeAd in a NativeSplashAd for the loader's position id. Depending on the
 * preload flag and whether a callback exists, it then stores the ad in AdCache, hands it to the
 * callback, or both. Errors go only to the callback, and onLoading just logs.
 */
package app.cleaner;

import android.util.Log;

public class NativeAdLoadListener3 implements NativeAdLoadListener {
    public final NativeAdLoader loader;
    public final NativeUnifiedAd unifiedAd;
    public final AdLoadCallback callback;
    public final boolean preload;

    public NativeAdLoadListener3(NativeAdLoader loader, NativeUnifiedAd unifiedAd, AdLoadCallback callback, boolean preload) {
        this.loader = loader;
        this.unifiedAd = unifiedAd;
        this.callback = callback;
        this.preload = preload;
    }

    @Override
    public void onAdLoaded() {
        if (NativeAdLoader.isDebug(loader)) {
            Log.d("Vib.NativeAdLoaderImpNew", "onNativeAdLoaded: ");
        }
        NativeAd nativeAd = unifiedAd.getNativeAd();
        NativeSplashAd nativeSplashAd = new NativeSplashAd(nativeAd, NativeAdLoader.getWrapperUnitAd(loader).adPositionId, NativeAdLoader.isPreload(loader));
        // Three outcomes: with a callback and preload, the ad is cached and onAdCached fires. With
        // a callback and no preload, the ad is delivered directly and nothing is cached. With no
        // callback, the ad is cached silently.
        if (callback != null) {
            if (preload) {
                AdCache.getInstance().put(NativeAdLoader.getWrapperUnitAd(loader).adPositionId, nativeSplashAd);
                callback.onAdCached();
            } else {
                callback.onAdLoaded(nativeSplashAd);
            }
        } else {
            AdCache.getInstance().put(NativeAdLoader.getWrapperUnitAd(loader).adPositionId, nativeSplashAd);
        }
    }

    @Override
    public void onAdError(AdError error) {
        if (NativeAdLoader.isDebug(loader)) {
            Log.d("Vib.NativeAdLoaderImpNew", "onNativeAdLoadFail: " + error.getCode() + " : " + error.getMessage());
        }

        if (callback != null) {
            callback.onAdError(error);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (NativeAdLoader.isDebug(loader)) {
            Log.d("Vib.NativeAdLoaderImpNew", "onLoading: ");
        }
    }
}

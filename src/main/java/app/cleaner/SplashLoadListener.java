/*
 * Receives the result of one interstitial load and passes it on. A loaded ad is wrapped in an
 * InterstitialAd2 tagged with the wrapper's position id. With autoShow it is cached and the
 * callback gets onReady, without it the callback gets the ad, and with no callback it is only
 * cached. Errors go to the callback, and clicks are ignored.
 */
package app.cleaner;

public class SplashLoadListener implements AdLoaderListener {

    public final SplashAdLoader loader;
    public final InterstitialAd adHolder;
    public final AdLoadCallback callback;
    public final boolean autoShow;

    public SplashLoadListener(
            SplashAdLoader loader,
            InterstitialAd adHolder,
            AdLoadCallback callback,
            boolean autoShow
    ) {
        this.loader = loader;
        this.adHolder = adHolder;
        this.callback = callback;
        this.autoShow = autoShow;
    }

    @Override
    public void onAdLoaded() {
        InterstitialAd2 ad =
                new InterstitialAd2(adHolder, SplashAdLoader.getAdWrapper(loader).adPositionId);
        if (callback != null) {
            if (autoShow) {
                // cache the ad and only signal readiness
                AdManager.getInstance().cacheAd(SplashAdLoader.getAdWrapper(loader).adPositionId, ad);
                callback.onReady();
            } else {
                callback.onLoaded(ad);
            }
        } else {
            // With no callback the ad is still cached under the position id rather than dropped.
            AdManager.getInstance().cacheAd(SplashAdLoader.getAdWrapper(loader).adPositionId, ad);
        }
    }

    @Override
    public void onAdError(AdError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onAdClicked(boolean isFake) {
    }
}

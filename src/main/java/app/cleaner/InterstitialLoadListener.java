/*
 * Receives the outcome of an interstitial request and wraps a loaded InterstitialAdUnit in an
 * InterstitialWrapperAd tagged with the config's slotId. With a callback, autoShow chooses between
 * two paths: cache the wrapper under the loader's current adPositionId and signal onAdCached, or
 * hand the wrapper straight to the caller. Without a callback the wrapper is always cached, and
 * failures are forwarded only when a callback exists.
 */
package app.cleaner;

public class InterstitialLoadListener implements InterstitialAdLoadListener {
    public final InterstitialAdLoader loader;
    public final InterstitialAdUnit ad;
    public final AdConfig2 adPosition;
    public final AdLoadCallback callback;
    public final boolean autoShow;


    public InterstitialLoadListener(InterstitialAdLoader loader, InterstitialAdUnit acInterstitialAd, AdConfig2 adPosition, AdLoadCallback callback, boolean autoShow) {
        this.loader = loader;
        this.ad = acInterstitialAd;
        this.adPosition = adPosition;
        this.callback = callback;
        this.autoShow = autoShow;
    }

    @Override
    public void onLoading(boolean b) {

    }

    @Override
    public void onAdLoaded() {
        InterstitialWrapperAd wrapperAd = new InterstitialWrapperAd(ad, adPosition.slotId);
        if (callback != null) {
            if (autoShow) {
                WrapperAdCache.getInstance().putAd(InterstitialAdLoader.getWrapperUnitAd(loader).adPositionId, wrapperAd);
                callback.onAdCached();
            } else {
                callback.onAdLoaded(wrapperAd);
            }
        } else {
            WrapperAdCache.getInstance().putAd(InterstitialAdLoader.getWrapperUnitAd(loader).adPositionId, wrapperAd);
        }
    }

    @Override
    public void onAdLoadFailed(AdError qaException) {
        if (callback != null) {
            callback.onAdLoadFailed(qaException);
        }
    }
}

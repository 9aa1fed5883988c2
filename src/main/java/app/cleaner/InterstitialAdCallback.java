/*
 * Receives display events from an interstitial ad unit and forwards close, failure and click
 * events to the caller's AdCallback2, skipping each one when no callback was given. onAdShow and
 * onAdEvent are ignored.
 */
package app.cleaner;

public class InterstitialAdCallback implements AdListener {

    public final AdCallback2 callback;
    public final InterstitialWrapperAd wrapperAd;

    public InterstitialAdCallback(InterstitialWrapperAd wrapperAd, AdCallback2 callback) {
        this.wrapperAd = wrapperAd;
        this.callback = callback;
    }

    @Override
    public <AdInfo extends AdSlot> void onAdLoad() {
        // The wrapper's ad position id selects the provider source and is also the key the show is
        // recorded against.
        AdProviderRegistry.getSource(InterstitialWrapperAd.getAdPositionId(wrapperAd)).recordAdShow(InterstitialWrapperAd.getAdPositionId(wrapperAd));
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdShow() {

    }

    @Override
    public <AdInfo extends AdSlot> void onAdClose() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdFail() {
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdClick() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdEvent(AdError2 qaException) {

    }
}

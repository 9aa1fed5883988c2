/*
 * Relays one full-screen video ad's playback events to the caller, with the close event also
 * reported to the ad source registered for that ad's position.
 */
package app.cleaner;

/**
 * Forwards show, click, close and error events from the video ad to the caller's AdCallback2.
 * Load, impression and reward events are dropped.
 */
public class FullVideoAdListener implements WrapperAdCallback{
    public final InterstitialFullVideoAd fullVideoAd;
    public final AdCallback2 listener;

    public FullVideoAdListener(InterstitialFullVideoAd fullVideoAd, AdCallback2 listener) {
        this.fullVideoAd = fullVideoAd;
        this.listener = listener;
    }

    @Override
    public <AdInfo extends AdData> void onAdLoaded() {
    }

    @Override
    public <AdInfo extends AdData> void onAdImpression() {

    }

    @Override
    public <AdInfo extends AdData> void onAdShown() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public <AdInfo extends AdData> void onAdClicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public <AdInfo extends AdData> void onAdClosed() {
        // The source for this ad's position id is told about the close before the caller, so
        // whatever it does on close runs before caller code reacts; getSource is dereferenced
        // directly, so it has to return a source for this id or this call throws.
        AdProviderRegistry.getSource(InterstitialFullVideoAd.getAdPositionId(fullVideoAd))
                .onAdClosed(InterstitialFullVideoAd.getAdPositionId(fullVideoAd));


        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public <AdInfo extends AdData> void onAdReward() {
    }

    @Override
    public void onAdError(AdError2 error) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}

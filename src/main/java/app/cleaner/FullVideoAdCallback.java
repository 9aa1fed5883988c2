/*
 * Receives display events from a full-screen video ad and forwards them to the caller's
 * AdCallback2, skipping each call when no callback was given. When the ad is shown, the show is
 * first recorded with the provider registry under the wrapper's ad position id, and only then is
 * the caller told. Completion, reward and load events are ignored.
 */
package app.cleaner;

public class FullVideoAdCallback implements FullScreenVideoAdListener {

    public final AdCallback2 callback;
    public final FullVideoWrapperAd wrapperAd;

    public FullVideoAdCallback(FullVideoWrapperAd wrapperAd, AdCallback2 callback) {
        this.wrapperAd = wrapperAd;
        this.callback = callback;
    }

    @Override
    public <AdInfo extends AdSlot> void onAdShowed() {
        // The same position id selects the provider source and is the key the show is recorded
        // against.
        AdProviderRegistry.getSource(FullVideoWrapperAd.getAdPositionId(wrapperAd)).recordAdShow(FullVideoWrapperAd.getAdPositionId(wrapperAd));
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdCompleted() {
    }

    @Override
    public <AdInfo extends AdSlot> void onAdDismissed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdError(AdError2 error2) {
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdReward() {

    }

    @Override
    public <AdInfo extends AdSlot> void onAdLoaded() {

    }
}

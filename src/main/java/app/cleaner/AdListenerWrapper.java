/*
 * Adapts ad events for one reward ad slot to an AdCallback2 listener, which may be null. Load,
 * show, click, verified reward and dismissal are forwarded, each after a null check. Error and
 * cache events stop here.
 */
package app.cleaner;

/**
 * Passes load, show, click, reward and dismissal events on to listener, which may be null.
 */
public class AdListenerWrapper implements AdCallback {

    public final RewardAd adSlot;
    public final AdCallback2 listener;

    public AdListenerWrapper(RewardAd adSlot, AdCallback2 listener) {
        this.adSlot = adSlot;
        this.listener = listener;
    }

    @Override
    public <AdInfo extends AdSlot> void onAdLoaded() {
        // This runs before the null check, so the source is marked loaded even with no listener.
        // The position id is looked up twice: once to pick the source and once as its key.
        AdProviderRegistry.getSource(RewardAd.getPositionId(adSlot)).markLoaded(RewardAd.getPositionId(adSlot));
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * Error and cache events are not forwarded to listener.
     */
    @Override
    public <AdInfo extends AdSlot> void onAdError(AdError2 error) {
    }

    @Override
    public <AdInfo extends AdSlot> void onAdVideoCached() {
    }

    @Override
    public <AdInfo extends AdSlot> void onAdShow() {
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdClick() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdRewardVerified(boolean rewardVerify) {
        // A false verification result is dropped, so onReward fires only for a verified reward.
        if (rewardVerify && listener != null) {
            listener.onReward();
        }
    }

    @Override
    public <AdInfo extends AdSlot> void onAdDismissed() {
        if (listener != null) {
            listener.onDismissed();
        }
    }
}

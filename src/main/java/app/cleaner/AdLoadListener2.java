/*
 * Bridges ad wrapper events to the caller's AdCallback2, translating just two of them: a finished
 * load is reported as onAdShow and a close as onAdClose, while shown, impression, reward, failure
 * and progress events are dropped.
 */
package app.cleaner;

public class AdLoadListener2 implements WrapperAdCallback {

    public final NativeSplashAd wrapperAd;
    public final AdCallback2 listener;

    public AdLoadListener2(NativeSplashAd wrapperAd, AdCallback2 callback) {
        this.wrapperAd = wrapperAd;
        this.listener = callback;
    }

    @Override
    public void onAdShown(AdItem adItem) {

    }

    @Override
    public <AdInfo extends AdData> void onAdImpression() {
    }

    @Override
    public <AdInfo extends AdData> void onAdLoaded() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public <AdInfo extends AdData> void onAdClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public <AdInfo extends AdData> void onAdReward(AdItem adItem, boolean b) {
    }

    @Override
    public void onAdFailed(AdItem adItem) {
    }

    @Override
    public void onAdProgress(AdItem adItem, int i) {
    }

}

/*
 * Passes ad lifecycle events to an AdCallback2. A show is first reported to the ad source
 * registered for the ad's position id and then passed on. Dismiss, failure and pause are passed
 * on, with a pause delivered as onFailed. Each callback call is skipped when callback is null.
 */
package app.cleaner;

public class SplashAdAdapter implements AdLifecycleListener {

    public final InterstitialAd2 owner;
    public final AdCallback2 callback;

    public SplashAdAdapter(InterstitialAd2 owner, AdCallback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAdShown() {
        AdProviderRegistry.getSource(InterstitialAd2.getPositionId(owner))
                .reportShow(InterstitialAd2.getPositionId(owner));
        if (callback != null) {
            callback.onShown();
        }
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdFailed() {
        if (callback != null) {
            callback.onFailed();
        }
    }

    @Override
    public void onAdPaused() {
        if (callback != null) {
            callback.onFailed();
        }
    }
}

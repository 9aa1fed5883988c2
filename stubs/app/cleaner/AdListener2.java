// Stand-in for the mediation ad SDK: the listener of a native ad or a custom reward ad. Listeners
// override the events they need; the others do nothing.
package app.cleaner;

public interface AdListener2 {

    default void onAdLoaded(boolean loaded) {
    }

    default void onAdError(AdError error) {
    }

    default <AdInfo extends BaseAdInfo> void onAdLoaded() {
    }

    default <AdInfo extends BaseAdInfo> void onAdShown(AdData adData, boolean isSupportInteractive) {
    }

    default void onAdImpression(AdData adData) {
    }

    default void onAdClicked(AdData adData) {
    }

    default void onAdError(AdData adData, int errorCode) {
    }

    default <AdInfo extends BaseAdInfo> void onAdClosed() {
    }

    default <AdInfo extends BaseAdInfo> void onAdRewarded() {
    }
}

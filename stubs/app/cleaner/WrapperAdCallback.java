// Stand-in for the mediation ad SDK: the show listener of a native ad or a full-screen video unit.
// Listeners override the events they need; the others do nothing.
package app.cleaner;

public interface WrapperAdCallback {

    default <AdInfo extends AdData> void onAdLoaded() {
    }

    default void onAdShown(AdItem adItem) {
    }

    default <AdInfo extends AdData> void onAdShown() {
    }

    default <AdInfo extends AdData> void onAdImpression() {
    }

    default <AdInfo extends AdData> void onAdClicked() {
    }

    default <AdInfo extends AdData> void onAdClosed() {
    }

    default <AdInfo extends AdData> void onAdReward() {
    }

    default <AdInfo extends AdData> void onAdReward(AdItem adItem, boolean verified) {
    }

    default void onAdFailed(AdItem adItem) {
    }

    default void onAdError(AdError2 error) {
    }

    default void onAdProgress(AdItem adItem, int progress) {
    }
}

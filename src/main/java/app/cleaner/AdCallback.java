/*
 * Only onAdShow and onAdDismissed forward to other events. An override of either that skips super
 * stops onAdDisplayed or cancel.
 */
package app.cleaner;

/**
 * Events of an ad as the ad SDK tells them (a native ad's callback, a reward video's listener), and
 * of an ad shown through ActionHandler.show. Callbacks override the events they need; the others do
 * nothing, except that a show also reaches onAdDisplayed and a dismissal also reaches cancel.
 */
public interface AdCallback {

    default <AdInfo extends AdSlot> void onAdLoaded() {
    }

    default <AdInfo extends AdSlot> void onAdVideoCached() {
    }

    /**
     * Overriding onAdDisplayed instead hears a show whether it was reported under this name or
     * that one.
     */
    default <AdInfo extends AdSlot> void onAdShow() {
        onAdDisplayed();
    }

    default void onAdDisplayed() {
    }

    default <AdInfo extends AdSlot> void onAdClick() {
    }

    default <AdInfo extends AdSlot> void onAdRewardVerified(boolean rewardVerify) {
    }

    /**
     * cancel is reached only through this default. The other events never call it.
     */
    default <AdInfo extends AdSlot> void onAdDismissed() {
        cancel();
    }

    default void cancel() {
    }

    default <AdInfo extends AdSlot> void onAdError(AdError2 error) {
    }

    default void onAdReopened() {
    }

    default void onAdIdle() {
    }
}

/*
 * The defaults form four chains: show (onShown to onAdImpressed), click (onClicked to
 * onAdClicked), close (onDismissed to onClose) and load (onLoaded to onReady). onFailed only hops
 * to onAdFailed.
 */
package app.cleaner;

/**
 * What a shown ad tells its caller. The ad wrappers call these events under several names; each
 * name passes on to the next one of its kind, so a callback overrides whichever name it likes and
 * the others do nothing.
 */
public interface AdCallback2 {

    default void onShown() {
        onAdShow();
    }

    default void onAdShow() {
        onAdShown();
    }

    default void onAdShown() {
        onAdImpressed();
    }

    default void onAdImpressed() {
    }

    default void onClicked() {
        onAdClick();
    }

    default void onAdClick() {
        onAdClicked();
    }

    default void onAdClicked() {
    }

    /**
     * A wrapper calling onDismissed reaches all six close names in turn. An override in the middle
     * that skips super cuts off the later ones.
     */
    default void onDismissed() {
        onAdClose();
    }

    default void onAdClose() {
        onAdClosed();
    }

    default void onAdClosed() {
        onAdFinished();
    }

    default void onAdFinished() {
        onAdDismissed();
    }

    default void onAdDismissed() {
        onClose();
    }

    default void onClose() {
    }

    default void onFailed() {
        onAdFailed();
    }

    default void onAdFailed() {
    }

    default void onLoaded() {
        onAdLoaded();
    }

    default void onAdLoaded() {
        onReady();
    }

    default void onReady() {
    }

    /**
     * onReward is not chained and is heard only when called by this exact name.
     */
    default void onReward() {
    }
}

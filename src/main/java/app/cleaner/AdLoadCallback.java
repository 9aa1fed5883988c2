/*
 * The defaults form chains. Cached runs onAdCached, onReady, execute, then showExitAd. Handed over
 * runs onLoaded, then onAdLoaded. Error runs onError, onAdError, onAdLoadFailed, then onAdFailed.
 * onFailure and onSuccess are chained to nothing.
 */
package app.cleaner;

/**
 * What a loader tells its caller. The loaders call these events under several names; each name
 * passes on to the next one of its kind, so a callback overrides whichever name it likes and the
 * others do nothing. It is also an AdLoadListener, so a loader facade that takes either finds the
 * callback's events under the listener's names.
 */
public interface AdLoadCallback extends AdLoadListener {

    /**
     * The ad was loaded into the cache (a preload), or a usable one was already there.
     */
    default void onAdCached() {
        onReady();
    }

    default void onReady() {
        execute();
    }

    default void execute() {
        showExitAd();
    }

    default void showExitAd() {
    }

    @Override
    default void onAdCached(NativeAd ad) {
        onAdCached();
    }

    /**
     * The ad was loaded and is handed over instead of being cached.
     */
    default void onLoaded(AbstractWrapperAd ad) {
        onAdLoaded(ad);
    }

    default void onAdLoaded(AbstractWrapperAd ad) {
    }

    default void onFailure(AbstractWrapperAd ad) {
    }

    default void onError(AdError error) {
        onAdError(error);
    }

    @Override
    default void onAdLoaded(AdError error) {
        onAdError(error);
    }

    default void onAdError(AdError error) {
        onAdLoadFailed(error);
    }

    default void onAdLoadFailed(AdError error) {
        onAdFailed(error);
    }

    default void onAdFailed(AdError error) {
    }

    /**
     * No default reaches onSuccess(AdError); it is heard only when called by name.
     */
    default void onSuccess(AdError error) {
    }
}

// Stand-in for the mediation ad SDK: the show listener of a splash interstitial.
package app.cleaner;

public interface AdLifecycleListener {

    void onAdShown();

    void onAdDismissed();

    void onAdFailed();

    void onAdPaused();
}

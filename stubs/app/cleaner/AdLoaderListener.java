// Stand-in for the mediation ad SDK: the load listener of a splash interstitial (also told of
// clicks).
package app.cleaner;

public interface AdLoaderListener {

    void onAdLoaded();

    void onAdError(AdError error);

    void onAdClicked(boolean isFake);
}

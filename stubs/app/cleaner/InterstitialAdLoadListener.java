// Stand-in for the mediation ad SDK: the load listener of a full-screen unit.
package app.cleaner;

public interface InterstitialAdLoadListener {

    void onLoading(boolean loading);

    void onAdLoaded();

    void onAdLoadFailed(AdError error);
}

// Stand-in for the mediation ad SDK: the load listener of a native ad.
package app.cleaner;

public interface NativeAdLoadListener {

    void onLoading(boolean loading);

    void onAdLoaded();

    void onAdError(AdError error);
}

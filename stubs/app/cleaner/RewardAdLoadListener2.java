// Stand-in for the mediation ad SDK: the load listener of a reward ad.
package app.cleaner;

public interface RewardAdLoadListener2 {

    void onLoading(boolean loading);

    void onAdLoaded();

    void onAdError(AdError error);
}

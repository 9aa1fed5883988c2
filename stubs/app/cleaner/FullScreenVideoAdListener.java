// Stand-in for the mediation ad SDK: the show listener of a full-screen video unit.
package app.cleaner;

public interface FullScreenVideoAdListener {

    <AdInfo extends AdSlot> void onAdLoaded();

    <AdInfo extends AdSlot> void onAdShowed();

    <AdInfo extends AdSlot> void onAdClicked();

    /** The video played to its end. */
    <AdInfo extends AdSlot> void onAdCompleted();

    <AdInfo extends AdSlot> void onAdDismissed();

    <AdInfo extends AdSlot> void onAdReward();

    void onAdError(AdError2 error);
}

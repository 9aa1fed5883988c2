/*
 * Callback contract for ad events: five no-argument notifications for click, close, failure, load
 * and show, plus one event method that receives an AdError2.
 */
package app.cleaner;

public interface AdListener {
    <AdInfo extends AdSlot> void onAdClick();

    <AdInfo extends AdSlot> void onAdClose();

    <AdInfo extends AdSlot> void onAdFail();

    <AdInfo extends AdSlot> void onAdLoad();

    <AdInfo extends AdSlot> void onAdShow();

    void onAdEvent(AdError2 adError);
}

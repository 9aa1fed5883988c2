package app.cleaner;

/**
 * Ad load listener.
 */
public interface AdLoadListener {

    void onAdCached(NativeAd ad);

    void onAdLoaded(AdError error);
}

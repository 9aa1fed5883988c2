/*
 * Holds only the context used to find the InterstitialAdManager; each call to with builds a new
 * builder.
 */
package app.cleaner;

import android.app.Activity;
import android.content.Context;

/**
 * Entry for showing a placement's ad: with(context).showAd(...).
 */
public class AdRequestBuilder {

    private final Context context;

    private AdRequestBuilder(Context context) {
        this.context = context;
    }

    public static AdRequestBuilder with(Context context) {
        return new AdRequestBuilder(context);
    }

    /**
     * As InterstitialAdManager.show.
     */
    public void showAd(String placement, Activity activity, AdCallback2 callback, int fallbackType) {
        // fallbackType is passed on unchanged, and InterstitialAdManager decides what it means.
        InterstitialAdManager.getInstance(context).show(placement, activity, callback, fallbackType);
    }
}

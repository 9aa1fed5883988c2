// Stand-in for the mediation ad SDK: loads an interstitial unit for a request, at once; a unit id
// the stand-in does not serve gets an AdError.
package app.cleaner;

import android.app.Activity;

public class InterstitialUnitAd extends InterstitialAdUnit {

    private InterstitialAdLoadListener loadListener;

    public InterstitialUnitAd(Activity activity, AdRequest request) {
        super(request);
    }

    public void setLoadListener(InterstitialAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadAd() {
        if (loadListener != null) {
            loadListener.onLoading(true);
        }
        AdError error = load();
        if (loadListener == null) {
            return;
        }
        if (error == null) {
            loadListener.onAdLoaded();
        } else {
            loadListener.onAdLoadFailed(error);
        }
    }
}

// Stand-in for the mediation ad SDK: a full-screen video unit told through a WrapperAdCallback. Its
// "video" is the plain ad page; closing the page ends the video.
package app.cleaner;

import android.app.Activity;

public class FullVideoUnitAd extends InterstitialAdUnit {

    private LoaderCallback loadListener;
    private WrapperAdCallback adListener;

    public FullVideoUnitAd(Activity activity, AdRequest request) {
        super(request);
    }

    public void setLoadListener(LoaderCallback listener) {
        this.loadListener = listener;
    }

    public void setAdListener(WrapperAdCallback listener) {
        this.adListener = listener;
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

    @Override
    void onShown() {
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdShown(new AdItem(getUnitId()));
            adListener.onAdShown();
            adListener.onAdImpression();
        }
    }

    @Override
    void onClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    void onClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    void onShowFailed(AdError2 error) {
        if (adListener != null) {
            adListener.onAdError(error);
        }
    }
}

// Stand-in for the mediation ad SDK: a full-screen video unit. Its "video" is the plain ad page;
// closing the page ends the video.
package app.cleaner;

import android.app.Activity;

public class FullScreenVideoAdUnit extends InterstitialAdUnit {

    private FullScreenVideoLoadListener loadListener;
    private FullScreenVideoAdListener adListener;

    public FullScreenVideoAdUnit(Activity activity, AdRequest request) {
        super(request);
    }

    public void setLoadListener(FullScreenVideoLoadListener listener) {
        this.loadListener = listener;
    }

    public void setAdListener(FullScreenVideoAdListener listener) {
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
            adListener.onAdShowed();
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
            adListener.onAdCompleted();
            adListener.onAdDismissed();
        }
    }

    @Override
    void onShowFailed(AdError2 error) {
        if (adListener != null) {
            adListener.onAdError(error);
        }
    }
}

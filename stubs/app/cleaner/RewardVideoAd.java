// Stand-in for the mediation ad SDK: a reward video unit. Its "video" is the plain ad page; the
// reward is granted when the page is closed after being shown.
package app.cleaner;

import android.app.Activity;

public class RewardVideoAd extends InterstitialAdUnit {

    private RewardAdLoadListener2 loadListener;
    private AdCallback adCallback;

    public RewardVideoAd(Activity activity, AdSlot slot) {
        super(slot);
    }

    public void setAdListener(RewardAdLoadListener2 listener) {
        this.loadListener = listener;
    }

    public void setAdListener(AdCallback callback) {
        this.adCallback = callback;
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
            loadListener.onAdError(error);
        }
    }

    /**
     * The app's reward wrapper (RewardAd) reads true here as "ready to show", so this answers the
     * same as isReady.
     */
    public boolean isExpired() {
        return isReady();
    }

    public AdSlot getAdInfo() {
        return AdSlot.of(getAdRequest());
    }

    @Override
    void onShown() {
        if (adCallback != null) {
            adCallback.onAdShow();
        }
    }

    @Override
    void onClicked() {
        if (adCallback != null) {
            adCallback.onAdClick();
        }
    }

    @Override
    void onClosed() {
        if (adCallback != null) {
            adCallback.onAdRewardVerified(true);
            adCallback.onAdDismissed();
        }
    }

    @Override
    void onShowFailed(AdError2 error) {
        if (adCallback != null) {
            adCallback.onAdError(error);
        }
    }
}

/*
 * Handles the result of one RewardVideoAd request started by RewardAdLoader. On success it wraps
 * the video in a RewardAd named by the config's slotId. The cache key, however, is the loader's
 * wrapperUnitAd position id, which RewardAdLoader may have replaced before the request. Errors go
 * only to the callback, and onLoading just logs.
 */
package app.cleaner;

import android.util.Log;

public class RewardAdLoadListener implements RewardAdLoadListener2{
    public final RewardAdLoader loader;
    public final RewardVideoAd rewardVideoAd;
    public final AdConfig2 positionInfo;

    public final AdLoadCallback callback;

    public final boolean preload;

    public RewardAdLoadListener(RewardAdLoader loader, RewardVideoAd rewardVideoAd, AdConfig2 positionInfo, AdLoadCallback callback, boolean preload) {
        this.loader = loader;
        this.rewardVideoAd = rewardVideoAd;
        this.positionInfo = positionInfo;
        this.callback = callback;
        this.preload = preload;
    }

    @Override
    public void onAdLoaded() {
        if (RewardAdLoader.isDebug(loader)) {
            Log.d("Vib.RewardAdLoaderImp", "onInterstitialAdLoaded: ");
        }

        RewardAd rewardAd = new RewardAd(rewardVideoAd, positionInfo.slotId);

        // With a callback, preload chooses between caching plus onAdCached and direct delivery
        // without caching. Without a callback, the ad is cached silently.
        if (callback != null) {
            if (preload) {
                AdCache.getInstance().put(RewardAdLoader.getWrapperUnitAd(loader).adPositionId, rewardAd);
                callback.onAdCached();
            } else {
                callback.onAdLoaded(rewardAd);
            }
        } else {
            AdCache.getInstance().put(RewardAdLoader.getWrapperUnitAd(loader).adPositionId, rewardAd);
        }
    }

    @Override
    public void onAdError(AdError error) {
        if (RewardAdLoader.isDebug(loader)) {
            Log.d("Vib.RewardAdLoaderImp", "onRewardAdLoadFail: " + error.getCode() + " : " + error.getMessage());
        }


        if (callback != null) {
            callback.onAdError(error);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (RewardAdLoader.isDebug(loader)) {
            Log.d("Vib.RewardAdLoaderImp", "onLoading: ");
        }
    }
}

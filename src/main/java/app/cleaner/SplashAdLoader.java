/*
 * Loads an interstitial ad for a splash position. loadSplashAd checks the position config, its
 * enabled flag, the wrapper and the position id's validity in that order. The first check that
 * fails goes to the callback's onError and ends the load. Otherwise it builds an AdRequest from
 * the wrapper's unit id and hands the result to a SplashLoadListener. The wrapper also holds the
 * resolved position id, which the listener reads later through getAdWrapper.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class SplashAdLoader implements AdLoader2 {

    public static final String TAG = "Vib.SplashAdLoaderImp";
    public static final boolean DEBUG = false;

    public WrapperUnitAd adWrapper;
    public SplashAdLoader(WrapperUnitAd adWrapper) {
        this.adWrapper = adWrapper;
    }

    /**
     * Static accessor that SplashLoadListener uses to read the wrapper's position id when a load
     * finishes.
     */
    public static WrapperUnitAd getAdWrapper(SplashAdLoader loader) {
        return loader.adWrapper;
    }


    @Override
    public void loadSplashAd(String adPosition, Activity activity, AdLoadCallback callback) {
        // Without the flag the loaded ad is handed to the callback through onLoaded instead of
        // going into the cache.
        loadSplashAd(adPosition, activity, callback, false);
    }

    @Override
    public void loadSplashAd(String adPosition, Activity activity, AdLoadCallback callback, boolean autoShowAd) {
        AdConfig2 adConfig2 = AdProviderRegistry.getSource(adPosition).getAdConfig(adPosition);
        if (adConfig2 == null) {
            if (callback != null) {
                callback.onError(new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.msg));
            }
            return;
        }
        // Only an enabled config passes; a disabled one ends with the AD_POSISTION_ENABLE_CLOSE
        // error.
        if (adConfig2.enabled) {
        } else {
            if (callback != null) {
                callback.onError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg));
            }
            return;
        }

        if (adWrapper == null) {
            if (callback != null) {
                callback.onError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code, AdErrorCode.AD_WRAPPER_UNIT_NULL.msg));
            }
            return;
        }
        String positionId = AdProviderRegistry.getSource(adPosition).getAdPositionId(adConfig2.slotId);
        // The wrapper keeps its own position id when the registry returns an empty one; otherwise
        // it is overwritten, and the change stays on the wrapper for later loads.
        if (!TextUtils.isEmpty(positionId)) {
            adWrapper.adPositionId = positionId;

        }
        // Runs after the overwrite, so the id that gets validated is the one the listener later
        // uses for caching.
        if (!AdManager.getInstance().isPositionValid(adWrapper.adPositionId)) {
            if (callback != null) {
                callback.onError(AdManager.getInstance().getAdError(adWrapper.adPositionId));
            }
            return;
        }

        AdRequest adRequest =
                new AdRequest.Builder(adWrapper.thirdUnitId, activity)
                        .setAdParams(new AdProviderParams(AdPlatform.PANGO, DefaultInfoUtils.getUnknownValue(), "", AdDefaults.defaultConfig.adId))
                        .setTimeout(7L)
                        .build();
        InterstitialAd interstitialAd = new InterstitialAd(activity, adRequest);
        interstitialAd.setListener(new SplashLoadListener(this, interstitialAd, callback, autoShowAd));
        interstitialAd.load();
    }
}

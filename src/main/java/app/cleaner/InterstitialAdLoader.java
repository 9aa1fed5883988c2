/*
 * Loads an interstitial for a slot id after three guard checks, reusing a cached ad when the cache
 * says no new request is needed. The slot's AdConfig2 comes from the source registered for the
 * slot, and that source also supplies the unit id written into the shared WrapperUnitAd, whose
 * adPositionId then serves as the cache key. On a miss it builds a vertical request for the
 * third-party unit id and starts an InterstitialUnitAd load whose results go to a separate load
 * listener.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class InterstitialAdLoader implements AdLoader2 {

    public static final boolean DEBUG = false;

    public static final String TAG = "Vib.IntersitialAdLoaderImp";

    public WrapperUnitAd wrapperUnitAd;

    public InterstitialAdLoader(WrapperUnitAd wrapperAdInfo) {
        wrapperUnitAd = wrapperAdInfo;
    }

    public static WrapperUnitAd getWrapperUnitAd(InterstitialAdLoader loader) {
        return loader.wrapperUnitAd;
    }

    @Override
    public void loadAd(final String slotId, Activity activity, final AdLoadCallback listener, final boolean preload) {
        // Guards run in order: missing config, config switched off, missing wrapper; each reports
        // its own AdError to the listener, if there is one, and stops.
        AdConfig2 adPositionInfo = AdProviderRegistry.getSource(slotId).getAdConfig(slotId);
        if (adPositionInfo == null) {
            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_POSISTION_NULL.code,
                        AdErrorCode.AD_POSISTION_NULL.msg));
            }
            return;
        }
        if (!adPositionInfo.enabled) {

            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code,
                        AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg));
            }
            return;
        }


        if (wrapperUnitAd == null) {
            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code,
                        AdErrorCode.AD_WRAPPER_UNIT_NULL.msg));
            }
            return;
        }

        // The write changes the shared WrapperUnitAd; an empty result leaves the earlier
        // adPositionId in place, and that value is then the cache key.
        String unitId = AdProviderRegistry.getSource(slotId).getAdPositionId(adPositionInfo.slotId);
        if (!TextUtils.isEmpty(unitId)) {
            this.wrapperUnitAd.adPositionId = unitId;
        }

        boolean noCache = AdCacheManager.getInstance().needsLoad(wrapperUnitAd.adPositionId);
        if (noCache) {

            AdRequest.Builder builder = new AdRequest.Builder(wrapperUnitAd.thirdUnitId, activity);
            AdRequest adRequest = builder.setOrientation(AdOrientation.VERTICAL).build();
            InterstitialUnitAd adLoader = new InterstitialUnitAd(activity, adRequest);
            adLoader.setLoadListener(new InterstitialLoadListener(this, adLoader, adPositionInfo, listener, preload));
            adLoader.loadAd();
        } else {
            // a cached ad is still usable, hand it over instead of requesting a new one
            if (listener != null) {
                // Unlike the full-video loader, a cache hit here always reports onAdLoaded, even
                // when preload is true.
                listener.onAdLoaded(AdCacheManager.getInstance().getCachedAd(wrapperUnitAd.adPositionId));
            }
            return;
        }

    }


    @Override
    public void loadAd(String slotId, Activity activity, AdLoadCallback listener) {
        loadAd(slotId, activity, listener, false);
    }
}

/*
 * Loads a full-screen video ad for a slot id, following the same guard, unit-id and cache steps as
 * the interstitial loader but with a preload mode. Each failed guard reports a distinct AdError
 * and stops. The unit id from the slot's source overwrites the shared WrapperUnitAd's
 * adPositionId, which is the key both for the cache check here and for InterstitialLoaderListener
 * when it stores the loaded ad. Debug logging is gated by enableLog, which that listener reads
 * through isLogEnabled.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

@SuppressLint("LongLogTag")
public class InterstitialFullVideoAdLoader implements AdLoader2 {

    public static final String TAG = "Vib.IntersititalFullVideoAdLoaderImp";

    public WrapperUnitAd wrapperUnitAd;
    /**
     * Off by default; it is a public field, so turning on debug logs means setting it on the
     * loader instance.
     */
    public boolean enableLog = false;

    public InterstitialFullVideoAdLoader(WrapperUnitAd wrapperAdInfo) {
        wrapperUnitAd = wrapperAdInfo;
    }

    /**
     * Static accessor so InterstitialLoaderListener follows this loader's logging switch.
     */
    public static boolean isLogEnabled(InterstitialFullVideoAdLoader loader) {
        return loader.enableLog;
    }

    public static WrapperUnitAd getWrapperUnitAd(InterstitialFullVideoAdLoader loader) {
        return loader.wrapperUnitAd;
    }

    @Override
    public void loadAd(final String slotId, Activity activity, final AdLoadCallback listener, final boolean preload) {
        // getSource is dereferenced directly, so the guard below only covers a source that returns
        // no config for the slot.
        AdConfig2 adPositionInfo = AdProviderRegistry.getSource(slotId).getAdConfig(slotId);
        if (adPositionInfo == null) {
            if (enableLog) {
                Log.d(TAG, "adPositionInfo 不能为空");
            }
            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_POSISTION_NULL.code,
                        AdErrorCode.AD_POSISTION_NULL.msg));
            }
            return;
        }
        if (!adPositionInfo.enabled) {
            if (enableLog) {
                Log.d(TAG, "adPositionInfo 广告云控开关已关闭");
            }
            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code,
                        AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg));
            }
            return;
        }


        if (wrapperUnitAd == null) {
            if (enableLog) {
                Log.d(TAG, "wrapperUnitAd 不能为空");
            }
            if (listener != null) {
                listener.onAdFailed(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code,
                        AdErrorCode.AD_WRAPPER_UNIT_NULL.msg));
            }
            return;
        }
        if (enableLog) {
            Log.d(TAG, "loadAd: before adPositionId : " + wrapperUnitAd.adPositionId);
        }
        String unitId = AdProviderRegistry.getSource(slotId).getAdPositionId(adPositionInfo.slotId);
        if (!TextUtils.isEmpty(unitId)) {
            this.wrapperUnitAd.adPositionId = unitId;
        }
        if (enableLog) {
            Log.d(TAG, "loadAd: after adPositionId : " + wrapperUnitAd.adPositionId);
        }
        // needsLoad decides between a new request and the cache, keyed on the possibly
        // just-updated adPositionId.
        boolean nOcache = AdCacheManager.getInstance().needsLoad(
                wrapperUnitAd.adPositionId);
        if (nOcache) {

            if (enableLog) {
                Log.d(TAG, "开始请求全屏视频广告 wrapperUnitAd = " + wrapperUnitAd.toString());
                Log.d("URoiControl", "插屏确认广告请求 = " + wrapperUnitAd.thirdUnitId);
            }

            AdRequest.Builder builder = new AdRequest.Builder(wrapperUnitAd.thirdUnitId, activity);
            AdRequest mRequest = builder.setOrientation(AdOrientation.VERTICAL).build();
            FullVideoUnitAd adLoader = new FullVideoUnitAd(activity, mRequest);
            // The listener gets this loader so it can read the cache key and logging switch when
            // the load finishes, plus the ad, slot config, caller and preload flag.
            adLoader.setLoadListener(new InterstitialLoaderListener(this, adLoader, adPositionInfo, listener, preload));
            adLoader.loadAd();
        } else {

            if (enableLog) {
                Log.d(TAG, ": 缓存可用，不用重新请求广告");
            }
            if (listener != null) {
                // With preload the caller is only told that the ad is cached and the ad stays in
                // the cache; otherwise the cached ad is handed over directly.
                if (preload) {
                    listener.onAdCached();
                } else {
                    listener.onAdLoaded(AdCacheManager.getInstance().getCachedAd(wrapperUnitAd.adPositionId));
                }
            }
            return;
        }

    }


    @Override
    public void loadAd(String slotId, Activity activity, AdLoadCallback listener) {
        loadAd(slotId, activity, listener, false);
    }
}

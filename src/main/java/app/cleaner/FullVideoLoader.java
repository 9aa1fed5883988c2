/*
 * Starts a full-screen video request for one ad position. Before any request it checks the
 * position config, the config's enabled switch and the WrapperUnitAd given at construction, and
 * reports each failed check through onAdLoadFailed with an AdErrorCode. It may then replace the
 * WrapperUnitAd's adPositionId with an id from the provider, and it reuses the cached wrapper when
 * the cache reports that no reload is needed. Otherwise it builds a vertical AdRequest for the
 * third-party unit id and lets FullVideoLoadListener handle the result, which reads this loader's
 * state back through the static accessors.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

@SuppressLint("LongLogTag")
public class FullVideoLoader implements AdLoader2 {
    public static final String TAG = "Vib.FullVideoAdLoaderImp";
    public boolean DEBUG = false;
    public WrapperUnitAd wrapperUnitAd;

    public FullVideoLoader(WrapperUnitAd wrapperUnitAd) {
        this.wrapperUnitAd = wrapperUnitAd;
    }

    @Override
    public void load(final String adPositionId, final Activity activity, final AdLoadCallback loadCallback) {
        // A plain load passes false for isShow, so the caller gets the wrapper through onAdLoaded
        // instead of a cache-only signal.
        load(adPositionId, activity, loadCallback, false);
    }

    @Override
    public void load(final String adPositionId, final Activity activity, final AdLoadCallback loadCallback, boolean isShow) {

        AdConfig2 adPositionInfo = AdProviderRegistry.getSource(adPositionId).getAdPositionInfo(adPositionId);
        if (adPositionInfo == null) {
            if (DEBUG) {
                Log.d(TAG, "adPositionInfo 不能为空");
            }
            if (loadCallback != null) {
                AdErrorCode adError = AdErrorCode.AD_POSISTION_NULL;
                loadCallback.onAdLoadFailed(new AdError(adError.code, adError.msg));
            }
            return;
        }
        if (!adPositionInfo.enabled) {
            if (DEBUG) {
                Log.d(TAG, "adPositionInfo 广告云控开关已关闭");
            }
            if (loadCallback != null) {
                AdErrorCode adError = AdErrorCode.AD_POSISTION_ENABLE_CLOSE;
                loadCallback.onAdLoadFailed(new AdError(adError.code, adError.msg));
            }
            return;
        }
        if (wrapperUnitAd == null) {
            if (DEBUG) {
                Log.d(TAG, "wrapperUnitAd 不能为空");
            }
            if (loadCallback != null) {
                AdErrorCode adError = AdErrorCode.AD_WRAPPER_UNIT_NULL;
                loadCallback.onAdLoadFailed(new AdError(adError.code, adError.msg));
            }
            return;
        }

        if (DEBUG) {
            Log.d(TAG, "loadAd: before adPositionId : " + wrapperUnitAd.adPositionId);
        }
        // The lookup uses the config's slotId. An empty or null result keeps the current id. The
        // change is written into the shared WrapperUnitAd, so it persists for later loads and
        // becomes the key that FullVideoLoadListener caches under.
        String adIdByAdPositionID = AdProviderRegistry.getSource(adPositionId).getAdIdByPositionId(adPositionInfo.slotId);
        if(!TextUtils.isEmpty(adIdByAdPositionID)){
            wrapperUnitAd.adPositionId = adIdByAdPositionID;
        }
        if (DEBUG) {
            Log.d(TAG, "loadAd: after adPositionId : " + wrapperUnitAd.adPositionId);
        }


        // When the cache entry is usable no request is made. isShow callers get only onAdCached,
        // and other callers receive the cached wrapper itself.
        if (!WrapperAdCache.getInstance().needsReload(wrapperUnitAd.adPositionId)) {
            if (DEBUG) {
                Log.d(TAG, ": 缓存可用，不用重新请求广告");
            }
            if (loadCallback != null) {
                if (isShow) {
                    loadCallback.onAdCached();
                } else {
                    loadCallback.onAdLoaded(WrapperAdCache.getInstance().getAd(wrapperUnitAd.adPositionId));
                }
            }
            return;
        }
        if (DEBUG) {
            Log.d(TAG, "开始请求全屏视频广告 wrapperUnitAd = " + wrapperUnitAd.toString());
        }
        AdRequest adRequest = new AdRequest.Builder(wrapperUnitAd.thirdUnitId, activity)
                .orientation(ScreenOrientation.VERTICAL)
                .build();
        // The listener is attached before loadAd so that the load outcome is delivered to it.
        FullScreenVideoAdUnit ksFullScreenVideoAd = new FullScreenVideoAdUnit(activity,adRequest);
        ksFullScreenVideoAd.setLoadListener(new FullVideoLoadListener(this, ksFullScreenVideoAd, adPositionInfo, loadCallback, isShow));
        ksFullScreenVideoAd.loadAd();
    }

    /**
     * These static accessors let FullVideoLoadListener read this loader's debug flag and
     * WrapperUnitAd.
     */
    public static boolean isDebug(FullVideoLoader fullVideoLoader) {
        return fullVideoLoader.DEBUG;
    }

    public static WrapperUnitAd getWrapperUnitAd(FullVideoLoader fullVideoLoader) {
        return fullVideoLoader.wrapperUnitAd;
    }
}

/*
 * Loads a reward video for a tag. load resolves the tag's AdConfig2 through AdProviderRegistry and
 * stops with a coded AdError if the config is missing or disabled, or if no WrapperUnitAd was
 * given. It may then rewrite the unit's position id from the provider and consult AdCache under
 * that id, possibly answering from cache. Otherwise it builds a vertical AdSlot for the unit's
 * third-party id and lets RewardAdLoadListener handle the outcome.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * 全屏视频加载器
 */
@SuppressLint("LongLogTag")
public class RewardAdLoader implements AdLoader {

    public static final String LOG_TAG = "Vib.RewardAdLoaderImp";
    /**
     * Shared with RewardAdLoadListener, which reads its adPositionId as the cache key; load may
     * overwrite that id in place.
     */
    public WrapperUnitAd wrapperUnitAd;
    public boolean DEBUG = false;

    public RewardAdLoader( WrapperUnitAd rewardWrapperUnitAd) {
        this.wrapperUnitAd = rewardWrapperUnitAd;
    }

    @Override
    public void load(String tag, Activity activity, AdLoadCallback callback) {
        // The three-argument form is a plain, non-preload load.
        load(tag,activity,callback,false);
    }
    @Override
    public void load(String tag, Activity activity, AdLoadCallback callback, boolean preload) {
        // The config lookup comes before every check. The order below decides which error a caller
        // sees first: missing config, then disabled switch, then missing unit.
        AdConfig2 adPositionInfo = AdProviderRegistry.getSource(tag).getAdConfig(tag);

        if (adPositionInfo == null) {
            if (DEBUG) {
                Log.d(LOG_TAG, "adPositionInfo 不能为空");
            }
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_NULL.code,
                        AdErrorCode.AD_POSISTION_NULL.msg));
            }
            return;
        }

        if (!adPositionInfo.enabled) {
            if (DEBUG) {
                Log.d(LOG_TAG, "adPositionInfo 广告云控开关已关闭");
            }

            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code,
                        AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg));
            }
            return;
        }

        if (wrapperUnitAd == null) {
            if (DEBUG) {
                Log.d(LOG_TAG, "wrapperUnitAd 不能为空");
            }
            if (callback != null) {
                callback.onAdError(new AdError(AdErrorCode.AD_WRAPPER_UNIT_NULL.code,
                        AdErrorCode.AD_WRAPPER_UNIT_NULL.msg));
            }
            return;
        }

        if (DEBUG) {
            Log.d(LOG_TAG, "loadAd: before adPositionId : " + wrapperUnitAd.adPositionId);
        }

        // Only a non-empty provider id replaces the stored one. A null or empty result keeps the
        // previous adPositionId, and any replacement stays for later loads on this loader.
        String positionId = AdProviderRegistry.getSource(tag).getAdPositionId(adPositionInfo.slotId);
        if (!TextUtils.isEmpty(positionId)) {
            wrapperUnitAd.adPositionId = positionId;
        }

        if (DEBUG) {
            Log.d(LOG_TAG, "loadAd: after adPositionId : " + wrapperUnitAd.adPositionId);
        }

        // Returns early with no request: a preload caller gets onAdCached, and any other caller
        // gets the AdCache entry for the current position id.
        if (!AdCache.getInstance().isAvailable(wrapperUnitAd.adPositionId)) {
            if (DEBUG) {
                Log.d(LOG_TAG, ": 缓存可用，不用重新请求广告");
            }

            if (callback != null) {
                if (preload) {
                    callback.onAdCached();
                } else {
                    callback.onAdLoaded(AdCache.getInstance().get(wrapperUnitAd.adPositionId));
                }
            }
            return;
        }

        if (DEBUG) {
            Log.d(LOG_TAG, "开始请求全屏视频广告 wrapperUnitAd = " + wrapperUnitAd.toString());
        }

        AdSlot adSlot = new AdSlot.Builder(wrapperUnitAd.thirdUnitId, activity)
                .setOrientation(Orientation.VERTICAL)
                .build();

        RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, adSlot);
        rewardVideoAd.setAdListener(new RewardAdLoadListener(this,rewardVideoAd,adPositionInfo,callback,preload));
        rewardVideoAd.loadAd();
    }

    public static boolean isDebug(RewardAdLoader rewardAdLoader) {
        return rewardAdLoader.DEBUG;
    }

    public static WrapperUnitAd getWrapperUnitAd(RewardAdLoader rewardAdLoader) {
        return rewardAdLoader.wrapperUnitAd;
    }
}

/*
 * Starts one native ad request for a configured WrapperUnitAd. load rejects a missing unit with
 * error code "1000", then checks AdCache under the unit's position id and may answer from it
 * without a request. Otherwise it builds a vertical native AdSlot for the unit's third-party id
 * and passes the outcome to NativeAdLoadListener3. The static accessors let that listener read
 * this loader's debug flag, unit and preload field.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

/**
 * 原生广告的加载
 */
@SuppressLint("LongLogTag")
public class NativeAdLoader implements AdLoader {
    public static final String LOG_TAG = "Vib.NativeAdLoaderImpNew";
    /**
     * Instance-level switch for the Log.d calls here and in NativeAdLoadListener3.
     */
    public boolean DEBUG = false;

    public WrapperUnitAd wrapperUnitAd;

    public boolean preload;

    public NativeAdLoader(WrapperUnitAd wrapperUnitAd, boolean preload) {
        this.wrapperUnitAd = wrapperUnitAd;
        this.preload = preload;
    }

    @Override
    public void load(String tag, Activity activity, AdLoadCallback callback) {
        // The three-argument form is a plain, non-preload load.
        load(tag,activity,callback,false);
    }


    @Override
    public void load(String tag, Activity activity, AdLoadCallback callback, boolean preload) {
        if (wrapperUnitAd == null) {
            if (DEBUG) {
                Log.d(LOG_TAG, "wrapperUnitAd 不能为空");
            }

            if (callback != null) {
                callback.onAdError(new AdError("1000", "wrapperUnitAd 不能为空"));
            }
            return;
        }
        // This branch returns early with no request: a preload caller gets onAdCached, and any
        // other caller gets the AdCache entry for the position id.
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
            Log.d(LOG_TAG, "开始请求原生广告 wrapperUnitAd = " + wrapperUnitAd.toString());
        }

        AdSlot adSlot = new AdSlot.Builder(wrapperUnitAd.thirdUnitId, activity)
                .setAdType(AdType.TYPE_NATIVE_AD)
                .setImageSize(ScreenUtil.getDimension(activity, 0), 0)
                .setOrientation(Orientation.VERTICAL)
                .build();

        NativeUnifiedAd nativeUnifiedAd = new NativeUnifiedAd(activity, adSlot);
        // The preload passed here is the method parameter, which shadows the constructor's field;
        // the listener reads the field separately through isPreload.
        nativeUnifiedAd.setAdListener(new NativeAdLoadListener3(this,nativeUnifiedAd, callback,preload));
        nativeUnifiedAd.loadAd();
    }

    public static boolean isDebug(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.DEBUG;
    }

    public static WrapperUnitAd getWrapperUnitAd(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.wrapperUnitAd;
    }

    public static boolean isPreload(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.preload;
    }
}

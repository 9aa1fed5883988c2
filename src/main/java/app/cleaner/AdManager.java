/*
 * Lazily created singleton that gates ad loading. Its constructor registers every configured unit
 * id with AdDefaults. isAdEnabled and getAdError decide whether a position may load, while showAd
 * and cacheAd go through ActionHandlerFactory and WrapperAdCache.
 */
package app.cleaner;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

/**
 * The app's ad switchboard. Made on first use, it registers the unit ids of the app's placement
 * config (AdUnitIds, AdSlotConfig) with the ad SDK, so those units are served.
 */
public class AdManager {

    /**
     * Written and read only inside the synchronized getInstance.
     */
    private static AdManager instance;

    /**
     * Runs once, inside getInstance, so units are registered on first use of any AdManager call,
     * including the ad-switch check in ActionHandlerFactory.create.
     */
    private AdManager() {
        registerUnits(AdUnitIds.TemplateUnits.units);
        registerUnits(AdUnitIds.InterstitialUnits.units);
        registerUnits(AdUnitIds.RenderUnits.units);
        registerUnits(AdUnitIds.SecondaryUnits.units);
        registerUnits(AdSlotConfig.NativeSlotIds.slots);
        registerUnits(AdSlotConfig.InterstitialSlotIds.slots);
        registerUnits(AdSlotConfig.RewardSlotIds.slots);
        registerUnits(AdSlotConfig.ReservedSlotIds.slots);
    }

    /**
     * synchronized so two threads arriving on first use cannot both build an instance and register
     * the units twice.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static void registerUnits(Map<String, AdUnit> units) {
        for (AdUnit unit : units.values()) {
            // Only each unit's adId is registered and the map keys are ignored, so a unit listed
            // in several maps is registered each time it appears.
            AdDefaults.register(unit.adId);
        }
    }

    /**
     * The global ad switch: off for VIP users.
     */
    public boolean isAdEnabled() {
        return !AppConfig.isVip();
    }

    public boolean isPositionValid(String positionId) {
        return getAdError(positionId) == null;
    }

    /**
     * Why no ad may be loaded for the position: ads off, no position id, or the position switched
     * off remotely. Null when it may.
     */
    public AdError getAdError(String positionId) {
        // The checks run in order and the first failure wins. Example: a VIP user with an empty
        // position id gets -1011, not AD_POSISTION_NULL.
        if (!isAdEnabled()) {
            return new AdError("-1011", "广告总开关设置关闭");
        }
        if (TextUtils.isEmpty(positionId)) {
            return new AdError(AdErrorCode.AD_POSISTION_NULL.code, AdErrorCode.AD_POSISTION_NULL.msg);
        }
        if (!AdControlConfig.getInstance().isEnabled(positionId)) {
            return new AdError(AdErrorCode.AD_POSISTION_ENABLE_CLOSE.code, AdErrorCode.AD_POSISTION_ENABLE_CLOSE.msg);
        }
        return null;
    }

    public void cacheAd(String positionId, AbstractWrapperAd ad) {
        WrapperAdCache.getInstance().putAd(positionId, ad);
    }

    /**
     * Shows the ad cached for the placement, if any.
     */
    public void showAd(String placement, Activity activity, AdCallback2 callback) {
        // get stamps the show time before the show runs. With no cached ad, or the interval not
        // passed, nothing shows and the callback hears nothing.
        AbstractWrapperAd ad = ActionHandlerFactory.get(placement);
        if (ad != null) {
            ad.showAd(activity, callback);
        }
    }

    /**
     * The units whose ad revenue is followed: the full-screen units of placements 30/31, 32 and 42.
     */
    public static String getFirstAdUnitId() {
        // Map.get returns null for a missing key, so each getter throws NullPointerException if
        // its key is absent from the map.
        return AdUnitIds.InterstitialUnits.units.get(AdUnitIds.InterstitialUnits.INTERSTITIAL_30001).adId;
    }

    public static String getSecondAdUnitId() {
        return AdUnitIds.InterstitialUnits.units.get(AdUnitIds.InterstitialUnits.INTERSTITIAL_30101).adId;
    }

    public static String getThirdAdUnitId() {
        return AdUnitIds.InterstitialUnits.units.get(AdUnitIds.InterstitialUnits.INTERSTITIAL_30011).adId;
    }
}

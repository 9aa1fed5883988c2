/*
 * Finds an ad unit from a numeric id string by the range the number falls in, then copies the
 * unit's id and slot type into an AdConfig2, together with a display interval chosen by slot type.
 * getUnit is what fillAdConfig relies on, and each range leads to one lookup method that reads a
 * slots map from AdSlotConfig.
 */
package app.cleaner;

public abstract class AdUnitResolver extends AdSourceBase {

    public AdUnitResolver(String name) {
        super(name);
    }

    /**
     * 根据id查找对应广告单元
     */
    @Override
    public AdUnit getUnit(String adId) {
        try {
            // A non-numeric id throws NumberFormatException, which is ignored, so the method
            // returns null. Ids below 200000, from 400000 to 499999, or 700000 and above also give
            // null. For example, "250000" goes to getTemplateUnit and "450000" gives null.
            int id = Integer.parseInt(adId);

            if (id >= 200000 && id < 300000) {
                return getTemplateUnit(adId);
            } else if (id >= 300000 && id < 400000) {
                return getInterstitialUnit(adId);
            } else if (id >= 500000 && id < 600000) {
                return getRenderUnit(adId);
            } else if (id >= 600000 && id < 700000) {
                return getSecondaryUnit(adId);
            }
        } catch (NumberFormatException ignore) {
        }
        return null;
    }

    @Override
    public String normalizeTemplateId(String id) {
        return ((AdSlotConfig.NativeSlotIds) null).resolveSlotId(id);
    }

    @Override
    public String normalizeInterstitialId(String id) {
        return ((AdSlotConfig.InterstitialSlotIds) null).resolveSlotId(id);
    }

    @Override
    public AdUnit getInterstitialUnit(String id) {
        return ((AdSlotConfig.InterstitialSlotIds) null).slots.get(id);
    }

    @Override
    public AdUnit getTemplateUnit(String id) {
        return ((AdSlotConfig.NativeSlotIds) null).slots.get(id);
    }

    /**
     * Ids in the 600000 range are looked up in the InterstitialSlotIds map.
     */
    @Override
    public AdUnit getSecondaryUnit(String id) {
        return AdSlotConfig.InterstitialSlotIds.slots.get(id);
    }

    /**
     * Ids in the 500000 range are looked up in the RewardSlotIds map.
     */
    @Override
    public AdUnit getRenderUnit(String id) {
        return AdSlotConfig.RewardSlotIds.slots.get(id);
    }

    public boolean fillAdConfig(String unitId, AdConfig2 adConfig) {
        AdUnit unit = getUnit(unitId);
        // When no unit matches the id, adConfig is left untouched and false tells the caller.
        if (unit == null) {
            return false;
        }
        adConfig.adId = unit.adId;
        adConfig.adType = unit.slotType;

        // Slot types not listed in this chain leave intervalMillis at whatever value the caller
        // had set.
        if (unit.slotType == AdSlotType.NATIVE_TEMPLATE || unit.slotType == AdSlotType.NATIVE_RENDER) {
            adConfig.intervalMillis = AdControlConfig.getInstance().getImNativeInterval();
        } else if (unit.slotType == AdSlotType.INTERSTITIAL_NEW || unit.slotType == AdSlotType.FULL_SCREEN
                || unit.slotType == AdSlotType.INTERSTITIAL_FULL_SCREEN) {
            adConfig.intervalMillis = AdControlConfig.getInstance().getImInterstitialInterval();
        } else if (unit.slotType == AdSlotType.SPLASH) {
            adConfig.intervalMillis = AdControlConfig.getInstance().getImSplashInterval();
        } else if (unit.slotType == AdSlotType.REWARD) {
            // Reward slots get an interval of zero.
            adConfig.intervalMillis = 0;
        }

        return true;
    }
}

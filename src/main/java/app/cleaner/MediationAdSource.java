/*
 * Resolves numeric positions to ad units by range and turns them into configs. getUnit chooses the
 * lookup table from the position's value, and the get*Unit methods read the static maps in
 * AdUnitIds. fillConfig copies the chosen unit's id and slot type into a config and sets its show
 * interval from AdControlConfig according to that slot type.
 */
package app.cleaner;

/**
 * Mediation ad source.
 */
public abstract class MediationAdSource extends AdSourceBase {
    public MediationAdSource(String str) {
        super(str);
    }

    /**
     * Ranges are half-open: 20000-29999 is template, 30000-39999 interstitial, 50000-59999 render
     * and 60000-69999 secondary. For example "30011" parses to 30011 and returns the interstitial
     * entry, while "40000" or a non-numeric string returns null.
     */
    @Override
    public AdUnit getUnit(String pos) {
        try {
            int intValue = Integer.parseInt(pos);
            if (intValue >= 20000 && intValue < 30000) {
                return getTemplateUnit(pos);
            }
            if (intValue >= 30000 && intValue < 40000) {
                return getInterstitialUnit(pos);
            }
            if (intValue >= 50000 && intValue < 60000) {
                return getRenderUnit(pos);
            }
            // This branch catches values below 20000, values in 40000-49999 and values of 70000 or
            // more.
            if (intValue < 60000 || intValue >= 70000) {
                return null;
            }
            return getSecondaryUnit(pos);
        } catch (NumberFormatException e) {
        }
        return null;
    }

    @Override
    public String normalizeTemplateId(String str) {
        return AdUnitIds.TemplateUnits.normalizeTemplateId(str);
    }

    @Override
    public String normalizeInterstitialId(String str) {
        return AdUnitIds.InterstitialUnits.normalizeInterstitialId(str);
    }

    @Override
    public AdUnit getInterstitialUnit(String str) {
        return (AdUnit) AdUnitIds.InterstitialUnits.units.get(str);
    }

    @Override
    public AdUnit getTemplateUnit(String str) {
        return (AdUnit) AdUnitIds.TemplateUnits.units.get(str);
    }

    @Override
    public AdUnit getSecondaryUnit(String str) {
        return (AdUnit) AdUnitIds.SecondaryUnits.units.get(str);
    }

    @Override
    public AdUnit getRenderUnit(String str) {
        return (AdUnit) AdUnitIds.RenderUnits.units.get(str);
    }

    /**
     * Requires getUnit(str) to find a unit, because its fields are read directly. SPLASH reads the
     * splash interval and REWARD gets 0; a slot type with no branch leaves intervalMillis
     * unchanged.
     */
    public void fillConfig(String str, AdConfig2 adConfig2) {
        AdUnit unit = getUnit(str);
        adConfig2.adId = unit.adId;
        adConfig2.adType = unit.slotType;
        AdSlotType adSlotType = unit.slotType;
        if (adSlotType == AdSlotType.NATIVE_TEMPLATE || adSlotType == AdSlotType.NATIVE_RENDER) {
            adConfig2.intervalMillis = AdControlConfig.getInstance().getNativeInterval();
        } else if (adSlotType == AdSlotType.INTERSTITIAL_NEW || adSlotType == AdSlotType.FULL_SCREEN
                || adSlotType == AdSlotType.INTERSTITIAL_FULL_SCREEN) {
            adConfig2.intervalMillis = AdControlConfig.getInstance().getInterstitialInterval();
        } else if (adSlotType == AdSlotType.SPLASH) {
            adConfig2.intervalMillis = AdControlConfig.getInstance().getSplashInterval();
        } else if (adSlotType == AdSlotType.REWARD) {
            adConfig2.intervalMillis = 0;
        }
    }
}

/*
 * Static gateway between placement configs, loaders and the shared WrapperAdCache. findLoader
 * reads a placement's config from its AdProviderRegistry source, builds a unit through unitOf and
 * then a loader through newLoader. get and hasAd read the cache under both the position id and the
 * raw placement, and hasAd also enforces the config's minimum interval. get stamps the last show
 * time, so a show must be checked with hasAd before get is called.
 */
package app.cleaner;

/**
 * Makes the loader of a placement from its config, and hands out the ads the loaders cached. A
 * full-screen ad is cached under its placement's position id (template and interstitial ids mapped
 * to their shared position), a native ad under the placement as given; both are looked up here.
 */
public final class ActionHandlerFactory {

    private ActionHandlerFactory() {
    }

    /**
     * The loader for an ad of this kind, unit and slot; the cloud config may name another unit for
     * the slot. Null when ads are switched off or the kind has no loader.
     */
    public static ActionHandler create(AdSlotType adType, String slotId, String adId) {
        // With ads switched off no loader is made, so findLoader yields a handle whose load
        // reports AD_POSISTION_NULL.
        if (!AdManager.getInstance().isAdEnabled()) {
            return null;
        }
        AdLoader loader = newLoader(unitOf(adType, slotId, adId));
        return loader == null ? null : new ActionHandler(slotId, loader);
    }

    /**
     * The unit the cloud config names for the slot, else the one of the app's own config.
     */
    public static WrapperUnitAd unitOf(AdSlotType adType, String slotId, String adId) {
        WrapperUnitAd unit = WrapperManager.getInstance(AppContext.getContext()).getWrapperUnitAd(slotId);
        // A missing or invalid cloud unit is replaced by one built from the arguments. A valid
        // cloud unit is returned as it is, so its own adType, not the argument, picks the loader.
        if (unit == null || !unit.isValid()) {
            unit = new WrapperUnitAd();
            unit.thirdUnitId = adId;
            unit.adPositionId = slotId;
            unit.adType = adType;
        }
        return unit;
    }

    public static ActionHandler createLoader(AdSlotType adType, String slotId, String adId) {
        return create(adType, slotId, adId);
    }

    /**
     * The handle of a placement: its loader comes from the placement's config (none without one),
     * its show takes the ad cached for it.
     */
    public static ActionHandler findLoader(String placement) {
        // A handle is always returned, even when there is no config; only its loader is null then.
        AdConfig2 config = AdProviderRegistry.getSource(placement).getConfig(placement);
        ActionHandler handler = config == null ? null : create(config.adType, config.slotId, config.adId);
        // Only the loader is taken from create's handler. The new handle keeps the placement as
        // given, not the config's slotId.
        return new ActionHandler(placement, handler == null ? null : handler.loader);
    }

    /**
     * Takes the ad cached for the placement out of the cache to show it, and records the show's
     * time; null when none can show or the placement's interval since its last show has not passed.
     */
    public static AbstractWrapperAd get(String placement) {
        if (!hasAd(placement)) {
            return null;
        }
        // The show time is stamped here, before the lookup, so the next hasAd for this placement
        // returns false until intervalMillis has passed.
        AdProviderRegistry.getSource(placement).recordLastTime(placement);
        WrapperAdCache cache = WrapperAdCache.getInstance();
        // The position id is tried first, where full-screen ads are cached, then the placement
        // itself, where native ads are.
        AbstractWrapperAd ad = cache.getAd(positionId(placement));
        return ad != null ? ad : cache.getAd(placement);
    }

    public static AbstractWrapperAd getAd(String placement) {
        return get(placement);
    }

    public static AbstractWrapperAd create(String placement) {
        return get(placement);
    }

    /**
     * Whether an ad that can show is cached for the placement, and its interval since its last
     * show has passed.
     */
    public static boolean hasAd(String placement) {
        AdConfig2 config = AdProviderRegistry.getSource(placement).getConfig(placement);
        // Example: with intervalMillis 30000 and a show stamped 10000 ms ago, 10000 < 30000, so no
        // ad is offered. A placement with no config skips this check.
        if (config != null && System.currentTimeMillis() - config.lastTime < config.intervalMillis) {
            return false;
        }
        WrapperAdCache cache = WrapperAdCache.getInstance();
        // One cache key holding an ad that needs no reload is enough.
        return !cache.needsReload(positionId(placement)) || !cache.needsReload(placement);
    }

    /**
     * These aliases all answer hasAd, so they test the cache and the interval, not configuration
     * or support.
     */
    public static boolean isEnabled(String placement) {
        return hasAd(placement);
    }

    public static boolean isReady(String placement) {
        return hasAd(placement);
    }

    public static boolean isAvailable(String placement) {
        return hasAd(placement);
    }

    public static boolean isSupported(String placement) {
        return hasAd(placement);
    }

    public static boolean isPlacementSupported(String placement) {
        return hasAd(placement);
    }

    public static boolean isConfigured(String placement) {
        return hasAd(placement);
    }

    private static String positionId(String placement) {
        return AdProviderRegistry.getSource(placement).getAdPositionId(placement);
    }

    private static AdLoader newLoader(WrapperUnitAd unit) {
        // A unit with no type has no loader, and create then returns null.
        if (unit.adType == null) {
            return null;
        }
        switch (unit.adType) {
            case NATIVE_RENDER:
            case NATIVE_TEMPLATE:
                // Shown without a container, so through the full-page native activity.
                return new NativeAdLoader(unit, false);
            case INTERSTITIAL_NEW:
                return new InterstitialAdLoader(unit);
            case FULL_SCREEN:
                return new FullVideoLoader(unit);
            case INTERSTITIAL_FULL_SCREEN:
                return new InterstitialFullVideoAdLoader(unit);
            case SPLASH:
                return new SplashAdLoader(unit);
            case REWARD:
                return new RewardAdLoader(unit);
            default:
                return null;
        }
    }
}

/*
 * Keeps one shared cache of AbstractWrapperAd for the whole process and sends every alias on to
 * the inherited needsLoad, addAd and getAd. Each pair of aliases behaves exactly the same.
 */
package app.cleaner;

/**
 * The process-wide cache of loaded ads, by position id, under the names its callers use.
 */
public class WrapperAdCache extends AdCacheManager<AbstractWrapperAd> {

    /**
     * Built once when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final WrapperAdCache INSTANCE = new WrapperAdCache();

    public static WrapperAdCache getInstance() {
        return INSTANCE;
    }

    /**
     * Whether no ad that can show is cached for the position, so one must be loaded.
     */
    public boolean needsReload(String positionId) {
        // Every check alias here ends in this call. It passes -1000 as the second argument of the
        // inherited needsLoad.
        return needsLoad(positionId, -1000);
    }

    /**
     * This one-argument overload goes through needsReload to the two-argument needsLoad, so it
     * does not call itself.
     */
    public boolean needsLoad(String positionId) {
        return needsReload(positionId);
    }

    /**
     * Read by its callers as "a load is needed": the same as needsReload.
     */
    public boolean isAvailable(String positionId) {
        return needsReload(positionId);
    }

    public void putAd(String positionId, AbstractWrapperAd ad) {
        addAd(positionId, ad);
    }

    public void put(String positionId, AbstractWrapperAd ad) {
        addAd(positionId, ad);
    }

    /**
     * Takes the best ad that can show out of the cache; null when there is none.
     */
    public AbstractWrapperAd getCachedAd(String positionId) {
        return getAd(positionId);
    }

    public AbstractWrapperAd get(String positionId) {
        return getAd(positionId);
    }
}

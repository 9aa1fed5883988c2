/*
 * On a successful load, removes the entry for its key from the shared composition cache.
 */
package app.cleaner;

public class CacheRemover implements ResultListener<LottieComposition> {
    public final String cacheKey;

    public CacheRemover(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(LottieComposition composition) {
        // The delivered composition is not used; eviction happens whatever its value.
        CompositionFactory.getCache().remove(cacheKey);
    }
}

/*
 * On any failure, drops the entry for its key from the shared composition cache.
 */
package app.cleaner;

public class CacheRemoveErrorHandler implements ResultListener<Throwable> {
    public final String cacheKey;

    public CacheRemoveErrorHandler(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable is not read; only the stored key matters.
        CompositionFactory.getCache().remove(cacheKey);
    }
}

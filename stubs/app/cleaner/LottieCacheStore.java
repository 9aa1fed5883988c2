// Stand-in for Lottie's LottieCompositionCache: the loaded animations kept in memory by cache key, the 20 used
// last.
package app.cleaner;

import androidx.collection.LruCache;

/** Loaded animations by key. */
public final class LottieCacheStore {
    private static final LottieCacheStore INSTANCE = new LottieCacheStore();

    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public static LottieCacheStore getInstance() {
        return INSTANCE;
    }

    public LottieComposition get(String cacheKey) {
        return cacheKey == null ? null : cache.get(cacheKey);
    }

    public void put(String cacheKey, LottieComposition composition) {
        if (cacheKey != null) {
            cache.put(cacheKey, composition);
        }
    }

    public void remove(String cacheKey) {
        if (cacheKey != null) {
            cache.remove(cacheKey);
        }
    }
}

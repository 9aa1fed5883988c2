/*
 * In-memory cache layer whose get and put delegate directly to a bounded EntryLruCache.
 */
package app.cleaner;

public class LruMemoryCache implements MemoryCache {

    public BoundedCache<String, CacheBackend.CacheEntry> cache;

    public LruMemoryCache() {
        initCache();
    }

    private void initCache() {
        // Max heap in KB, then one eighth of it. For example, a 256 MB heap gives 262144 KB and a
        // capacity of 32768.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxSize / 8;
        cache = new EntryLruCache(this,cacheSize);
    }

    @Override
    public CacheBackend.CacheEntry get(String key) {
        return cache.get(key);
    }

    @Override
    public CacheBackend.CacheEntry put(String key, CacheBackend.CacheEntry info) {
        return cache.put(key, info);
    }

}

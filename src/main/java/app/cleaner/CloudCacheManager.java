/*
 * Two-level cache that puts an in-memory layer in front of a persistent store. Reads try memory
 * first, then the store, and every entry returned must pass CompositeCacheFilter. Valid entries
 * loaded from the store are promoted into memory. Writes go to both layers, and restore()
 * bulk-copies the store into memory without filtering.
 */
package app.cleaner;

import java.util.List;

public class CloudCacheManager implements CacheManager {
    public final MemoryCache memoryCache;
    public final CacheStore store;
    public final Filter filter = new CompositeCacheFilter();

    public CloudCacheManager(MemoryCache memory, CacheStore store) {
        this.store = store;
        this.memoryCache = memory;
    }

    private void loadFromStore() {
        List<CacheBackend.CacheEntry> list = store.loadAll();
        if (list == null || list.isEmpty()) return;
        for (CacheBackend.CacheEntry entry : list) {
            // packageName is the memory key, so entries without one cannot be indexed.
            if (entry == null || entry.packageName == null) continue;
            memoryCache.put(entry.packageName,entry);
        }
    }

    @Override
    public void restore() {
        loadFromStore();
    }

    @Override
    public CacheBackend.CacheEntry get(String packageName, Object... objs) {
        CacheBackend.CacheEntry entry = memoryCache.get(packageName);
        if (entry == null) {
            entry = store.load(packageName);
            if (entry != null && !filter.isInvalid(entry, objs)) {
                memoryCache.put(packageName, entry);
                return entry;
            }
        }
        // Memory hits are filtered on every read. A stale one returns null but stays in memory,
        // and an invalid store entry also ends here as null.
        if (entry != null && filter.isInvalid(entry, objs)) {
            return null;
        }
        return entry;
    }

    @Override
    public void put(String packageName, CacheBackend.CacheEntry entry) {
        memoryCache.put(packageName, entry);
        store.save(packageName, entry);
    }
}

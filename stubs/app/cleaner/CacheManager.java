// Stand-in for the cloud virus-scan SDK: the verdict cache the dispatchers consult.
package app.cleaner;

public interface CacheManager {
    void restore();

    CacheBackend.CacheEntry get(String packageName, Object... objs);

    void put(String packageName, CacheBackend.CacheEntry entry);
}

/*
 * Cache validity check; true means the entry must not be served.
 */
package app.cleaner;

public interface Filter {

    boolean isInvalid(@NonNull CacheBackend.CacheEntry cacheEntry, Object... objs);

}

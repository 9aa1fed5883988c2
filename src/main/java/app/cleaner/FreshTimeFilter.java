/*
 * Marks an entry expired once ttl plus cloudCacheTime, compared in milliseconds, is earlier than
 * now.
 */
package app.cleaner;

public class FreshTimeFilter implements Filter {
    @Override
    public boolean isInvalid(@NonNull CacheBackend.CacheEntry item, Object... objs) {
      return   item == null || Long.valueOf(item.ttl) + Long.valueOf(item.cloudCacheTime) < System.currentTimeMillis();

    }
}

// Stand-in for the cloud virus-scan SDK: the memory tier's LRU map of verdicts, sized in KiB.
package app.cleaner;

public class EntryLruCache extends BoundedCache<String, CacheBackend.CacheEntry> {
    public final LruMemoryCache owner;

    public EntryLruCache(LruMemoryCache owner, int maxSizeKb) {
        super(maxSizeKb);
        this.owner = owner;
    }

    /** About two bytes per character of the entry's text, at least 1 KiB. */
    @Override
    protected int sizeOf(String key, CacheBackend.CacheEntry entry) {
        return Math.max(1, (key.length() + entry.toString().length()) * 2 / 1024);
    }
}

// Stand-in for the cloud virus-scan SDK: its size-bounded LRU map (the collection library's LruCache).
package app.cleaner;

import androidx.collection.LruCache;

public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}

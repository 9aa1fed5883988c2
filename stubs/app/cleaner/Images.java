// Stand-in for Glide's entry class (Glide is not served here): the app's one request manager and the memory cache
// of decoded images, emptied or halved when the system runs low on memory.
package app.cleaner;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

/** Image loading for the app. */
public final class Images {
    private static Images instance;

    public final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public final o0o0OOo0 requests;

    private Images(Context context) {
        requests = new o0o0OOo0(context.getApplicationContext(), this);
    }

    public static synchronized Images get(Context context) {
        if (instance == null) {
            instance = new Images(context);
        }
        return instance;
    }

    public static o0o0OOo0 with(Context context) {
        return get(context).requests;
    }

    public void clearMemory() {
        memory.evictAll();
    }

    /**
     * Glide also halves the cache at TRIM_MEMORY_RUNNING_CRITICAL, a level below
     * TRIM_MEMORY_UI_HIDDEN; this stub does nothing there.
     */
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            memory.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            memory.trimToSize(memory.maxSize() / 2);
        }
    }

    public void pause() {
        requests.pauseRequests();
    }
}

/*
 * Runnable that stores a callback, a key and an extras Bundle at construction and, when run,
 * passes the key and the extras to the callback's O000000o.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class ItemRunnable implements Runnable {
        public final MediaBrowserCompat.O0000O0o browserImpl;
        public final MediaBrowserCompat.O0000Ooo callback;
        public final String key;
        public final Bundle extras;

        public ItemRunnable(MediaBrowserCompat.O0000O0o browserImpl, MediaBrowserCompat.O0000Ooo callback, String key, Bundle extras) {
            this.browserImpl = browserImpl;
            this.callback = callback;
            this.key = key;
            this.extras = extras;
        }

        @Override
        public void run() {
            callback.O000000o(key, this.extras);
        }
    }

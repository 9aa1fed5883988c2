/*
 * Runnable that stores a callback, a key and an extras Bundle and, when run, calls the callback's
 * O000000o with the key, the extras and null as the third argument. Its four fields are final and
 * set only by the constructor.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class SearchRunnable implements Runnable {
        public final MediaBrowserCompat.O0000O0o browserImpl;
        public final MediaBrowserCompat.O00000o callback;
        public final String key;
        public final Bundle extras;

        public SearchRunnable(MediaBrowserCompat.O0000O0o browserImpl, MediaBrowserCompat.O00000o callback, String key, Bundle extras) {
            this.browserImpl = browserImpl;
            this.callback = callback;
            this.key = key;
            this.extras = extras;
        }

        @Override
        public void run() {
            callback.O000000o(key, extras, null);
        }
    }

/*
 * Runnable that takes a callback and an id at construction and, when a thread runs it, calls the
 * callback's O000000o with that id.
 */
package app.cleaner;

import android.support.v4.media.MediaBrowserCompat;

public class ConnectRunnable implements Runnable {
        public final MediaBrowserCompat.O0000O0o browserImpl;
        public final MediaBrowserCompat.O00000oO callback;
        public final String id;

        public ConnectRunnable(MediaBrowserCompat.O0000O0o browserImpl, MediaBrowserCompat.O00000oO callback, String id) {
            this.browserImpl = browserImpl;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public void run() {
            callback.O000000o(id);
        }
    }

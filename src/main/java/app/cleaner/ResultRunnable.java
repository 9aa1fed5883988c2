/*
 * Runnable that captures a callback and an id and, when executed, hands that id to the callback's
 * O000000o.
 */
package app.cleaner;

import android.support.v4.media.MediaBrowserCompat;

public class ResultRunnable implements Runnable {
        public final MediaBrowserCompat.O0000O0o browserImpl;
        public final MediaBrowserCompat.O00000oO callback;
        public final String id;

        public ResultRunnable(MediaBrowserCompat.O0000O0o browserImpl, MediaBrowserCompat.O00000oO callback, String id) {
            this.browserImpl = browserImpl;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public void run() {
            callback.O000000o(id);
        }
    }

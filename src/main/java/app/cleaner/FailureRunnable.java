/*
 * Runnable that stores a callback and an id when built and, once run, passes that id to the
 * callback's O000000o.
 */
package app.cleaner;

import android.support.v4.media.MediaBrowserCompat;

public class FailureRunnable implements Runnable {
        public final MediaBrowserCompat.O0000O0o browserImpl;
        public final MediaBrowserCompat.O00000oO callback;
        public final String id;

        public FailureRunnable(MediaBrowserCompat.O0000O0o browserImpl, MediaBrowserCompat.O00000oO callback, String id) {
            this.browserImpl = browserImpl;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public void run() {
            callback.O000000o(id);
        }
    }

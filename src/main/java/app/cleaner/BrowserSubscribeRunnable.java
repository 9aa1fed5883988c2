/*
 * Captures a single media id so that run() can later call callback.O000000o with it; this call
 * takes no options Bundle, and running the object again repeats exactly the same call.
 */
package app.cleaner;

import android.support.v4.media.MediaBrowserCompat;

public class BrowserSubscribeRunnable implements Runnable {
    public final MediaBrowserCompat.O0000Oo connection;

    public final MediaBrowserCompat.O00000oO callback;

    public final String mediaId;

    public BrowserSubscribeRunnable(MediaBrowserCompat.O0000Oo connection, MediaBrowserCompat.O00000oO callback, String mediaId) {
        this.connection = connection;
        this.callback = callback;
        this.mediaId = mediaId;
    }

    @Override
    public void run() {
        callback.O000000o(mediaId);
    }
}

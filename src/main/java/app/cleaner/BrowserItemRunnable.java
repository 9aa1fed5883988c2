/*
 * Packages a deferred callback call as a Runnable: every field is fixed at construction, and each
 * run() passes the captured media id and options Bundle to callback.O000000o, so running it twice
 * repeats the same call.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class BrowserItemRunnable implements Runnable {
    public final MediaBrowserCompat.O0000Oo connection;

    public final MediaBrowserCompat.O0000Ooo callback;

    public final String mediaId;

    public final Bundle options;

    public BrowserItemRunnable(MediaBrowserCompat.O0000Oo connection, MediaBrowserCompat.O0000Ooo callback, String mediaId, Bundle options) {
        this.connection = connection;
        this.callback = callback;
        this.mediaId = mediaId;
        this.options = options;
    }

    @Override
    public void run() {
        callback.O000000o(mediaId, options);
    }
}

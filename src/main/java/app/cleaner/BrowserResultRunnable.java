/*
 * Holds a media id and an options Bundle until run(), which forwards them unchanged to
 * callback.O000000o; because the fields are final, the callback receives the same id and Bundle
 * object that were given to the constructor.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class BrowserResultRunnable implements Runnable {
    public final MediaBrowserCompat.O0000O0o connection;

    public final MediaBrowserCompat.O0000Ooo callback;

    public final String mediaId;

    public final Bundle options;

    public BrowserResultRunnable(MediaBrowserCompat.O0000O0o connection, MediaBrowserCompat.O0000Ooo callback, String mediaId, Bundle options) {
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

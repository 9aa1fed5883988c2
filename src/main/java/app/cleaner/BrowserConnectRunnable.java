/*
 * Defers one callback call into a Runnable: the constructor captures a media id and an options
 * Bundle, and run() later hands both to callback.O000000o with a null third argument, on whichever
 * thread executes it.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class BrowserConnectRunnable implements Runnable {
    public final MediaBrowserCompat.O0000O0o connection;

    public final MediaBrowserCompat.O00000o callback;

    public final String mediaId;

    public final Bundle options;

    public BrowserConnectRunnable(MediaBrowserCompat.O0000O0o connection, MediaBrowserCompat.O00000o callback, String mediaId, Bundle options) {
        this.connection = connection;
        this.callback = callback;
        this.mediaId = mediaId;
        this.options = options;
    }

    @Override
    public void run() {
        callback.O000000o(mediaId, options, null);
    }
}

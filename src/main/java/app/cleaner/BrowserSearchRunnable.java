/*
 * Carries a query string and an options Bundle to a later run(), which calls callback.O000000o
 * with them and a null third argument; the query is not checked first, so a null or empty query is
 * passed on as is.
 */
package app.cleaner;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class BrowserSearchRunnable implements Runnable {
    public final MediaBrowserCompat.O0000Oo connection;

    public final MediaBrowserCompat.O00000o callback;

    public final String query;

    public final Bundle options;

    public BrowserSearchRunnable(MediaBrowserCompat.O0000Oo connection, MediaBrowserCompat.O00000o callback, String query, Bundle options) {
        this.connection = connection;
        this.callback = callback;
        this.query = query;
        this.options = options;
    }

    @Override
    public void run() {
        callback.O000000o(query, options, null);
    }
}

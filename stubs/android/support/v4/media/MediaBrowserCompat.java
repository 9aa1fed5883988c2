// Stand-in for AndroidX Media's MediaBrowserCompat. That library is served (androidx.media:media), but its class
// has none of the short renamed names that the browser's posted callback runnables here use, so this one stands in
// under them: its two browser implementations and its custom-action, item and search callbacks, whose error hooks
// are empty until a client overrides them.
package android.support.v4.media;

import android.os.Bundle;

/** A media browser client: here the types that its posted callbacks name. */
public final class MediaBrowserCompat {
    /**
     * Private here, so no browser can be built; AndroidX's public constructor takes a context,
     * service component, connection callback and root hints.
     */
    private MediaBrowserCompat() {
    }

    /** The browser implementation before API 21. */
    public static class O0000O0o {
    }

    /** The browser implementation from API 21 on. */
    public static class O0000Oo {
    }

    /** Callback of a custom action: its error, with the action, its extras and the result data. */
    public abstract static class O00000o {
        public void O000000o(String action, Bundle extras, Bundle data) {
        }
    }

    /** Callback of an item request: the id whose load failed. */
    public abstract static class O00000oO {
        public void O000000o(String itemId) {
        }
    }

    /** Callback of a search: the query that failed, with its extras. */
    public abstract static class O0000Ooo {
        public void O000000o(String query, Bundle extras) {
        }
    }
}

// Stand-in for AndroidX Media's MediaBrowserServiceCompat. AndroidX Media is served (androidx.media:media), but not
// under the renamed names that the code here calls, so this stands in under them: the connected clients, keyed by
// their callbacks' binder, and the dispatch of a client's custom action, which a service that handles none answers
// with an error.
package app.cleaner;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;

import java.util.HashMap;
import java.util.Map;

/** A media browser service and its connected clients. */
public class BrowserService {
    public static final int RESULT_ERROR = -1;

    public final Map<IBinder, ClientConnection> connections = new HashMap<>();

    /**
     * Every action gets RESULT_ERROR with no data and no onCustomAction hook; in the library, the
     * default onCustomAction sends that same error.
     */
    public void dispatchCustomAction(String action, Bundle extras, ClientConnection connection, ResultReceiver receiver) {
        if (receiver != null) {
            receiver.send(RESULT_ERROR, null);
        }
    }

    /** The binder that clients call into; this$0 is its service. */
    public static class ServiceBinder {
        public final BrowserService this$0;

        public ServiceBinder(BrowserService service) {
            this.this$0 = service;
        }
    }

    /** A client's callbacks, known by their binder. */
    public interface ClientCallbacks {
        IBinder asBinder();
    }

    /** One connected client. */
    public static class ClientConnection {
    }
}

/*
 * Delivers a custom action to a browser client as a Runnable, so the work can be posted and run
 * later. run looks up the client's connection in the outer service's connection map, keyed by the
 * callback binder. It then hands the action, extras, connection and result receiver to the
 * service's dispatchCustomAction.
 */
package app.cleaner;

/** Runs a custom action for a client, if its callbacks are still registered. */
public class CustomActionTask implements java.lang.Runnable {
    public final String action;
    public final android.os.Bundle extras;
    public final BrowserService.ServiceBinder callbacks;
    public final BrowserService.ClientCallbacks callbackBinder;
    public final android.support.v4.os.ResultReceiver resultReceiver;

    public CustomActionTask(BrowserService.ServiceBinder callbacks, BrowserService.ClientCallbacks callbackBinder, String action, android.os.Bundle extras2, android.support.v4.os.ResultReceiver resultReceiver2) {
        this.callbacks = callbacks;
        this.callbackBinder = callbackBinder;
        this.action = action;
        this.extras = extras2;
        this.resultReceiver = resultReceiver2;
    }

    @Override
    public void run() {
        android.os.IBinder asBinder = this.callbackBinder.asBinder();
        BrowserService.ClientConnection mBMediaBrowserServiceImpl = this.callbacks.this$0.connections.get(asBinder);
        // A client that disconnected or never registered has no entry, so the action is only
        // logged and dropped, and the result receiver is not called here.
        if (mBMediaBrowserServiceImpl == null) {
            android.util.Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + this.action + ", extras=" + this.extras);
            return;
        }
        this.callbacks.this$0.dispatchCustomAction(this.action, this.extras, mBMediaBrowserServiceImpl, this.resultReceiver);
    }
}

/*
 * Abstract broadcast receiver that registers itself with the filter its subclass returns and
 * unregisters itself later. A null context makes either call do nothing. Any exception from
 * unregistering, such as when the receiver was never registered, is caught and ignored.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class BaseNotifyReceiver extends BroadcastReceiver {

    public final void register(Context context) {
        if (context != null) {
            context.registerReceiver(this, getIntentFilter());
        }
    }

    public final void unregister(Context context) {
        if (context != null) {
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                // receiver was not registered
            }
        }
    }

    public abstract IntentFilter getIntentFilter();
}

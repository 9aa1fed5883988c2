/*
 * Broadcast receiver for power connect and disconnect. createFilter asks for exactly those two
 * actions, parseAction maps them to SceneEvent values, and onReceive posts the event on the
 * LiveEventBus scenes channel. Any other action maps to UNSPECIFIED and is dropped, so subscribers
 * only ever see the two charge events.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Posts CHARGE when a charger is plugged in and UN_CHARGE when it is pulled out.
 */
public class BatteryWatcher extends BaseReceiver {

    @NonNull
    @Override
    public SceneEvent parseAction(String action) {
        if (Intent.ACTION_POWER_CONNECTED.equals( action )) {
            return SceneEvent.CHARGE;
        }
        if (Intent.ACTION_POWER_DISCONNECTED.equals( action )) {
            return SceneEvent.UN_CHARGE;
        }
        return SceneEvent.UNSPECIFIED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction may return null. Calling equals on the constant then returns false, which
        // gives UNSPECIFIED.
        SceneEvent event = parseAction( intent.getAction() );
        if (event != SceneEvent.UNSPECIFIED) {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( event );
        }
    }

    @NonNull
    @Override
    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_POWER_CONNECTED );
        filter.addAction( Intent.ACTION_POWER_DISCONNECTED );
        return filter;
    }
}

/*
 * Posts one CHARGE scene event when the battery's last sticky broadcast shows a power source. The
 * started flag turns repeated start calls into no-ops until stop clears it, so a later start
 * checks the plug state again.
 */
package app.cleaner;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The plug broadcasts BatteryWatcher hears come only when the state changes, so a phone already on
 * its charger when the watchers start would never post CHARGE: start reads the battery's sticky
 * state and posts CHARGE once if it is plugged in.
 */
public class ChargeWatcher {

    public boolean started;

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Intent battery = null;
        try {
            // A null receiver registers nothing and only returns the sticky intent. Any exception
            // leaves battery null, and then no event is posted.
            battery = AppContext.getContext().registerReceiver( null,
                    new IntentFilter( Intent.ACTION_BATTERY_CHANGED ) );
        } catch (Exception ignored) {
        }
        if (battery != null && battery.getIntExtra( BatteryManager.EXTRA_PLUGGED, 0 ) != 0) {
            LiveEventBus.get( SceneChannel.SCENES_CHANNEL, SceneEvent.class ).post( SceneEvent.CHARGE );
        }
    }

    public void stop() {
        started = false;
    }
}

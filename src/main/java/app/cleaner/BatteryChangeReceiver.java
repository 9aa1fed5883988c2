/*
 * On each battery-change broadcast, stores the battery temperature and level in BatteryStats. It
 * also posts a SceneEvent to the "scenes" LiveEventBus channel, at most once per four-minute
 * interval. The time of the last post is kept through PrefsHelper, so the limit holds across
 * receiver instances. createFilter supplies a filter with only ACTION_BATTERY_CHANGED.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class BatteryChangeReceiver extends BaseReceiver {

    public static final String LAST_EVENT_TIME_KEY = "last_event_time";

    /**
     * Four minutes in milliseconds.
     */
    private static final long time = 4 * 60 * 1000;

    @NonNull
    @Override
    public SceneEvent parseAction(String action) {
        // Only the exact battery-changed action maps to BATTERY_CHANGE; onReceive calls this
        // method only with that action.
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            return SceneEvent.BATTERY_CHANGE;
        }
        return SceneEvent.UNSPECIFIED;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // When an extra is missing, temperature defaults to -1 and level to 0; both values are
            // stored even when no event is posted.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            BatteryStats.getInstance().setTemperature(temperature);
            BatteryStats.getInstance().setLevel(level);
            long lastEventTime = PrefsHelper.getLong(LAST_EVENT_TIME_KEY, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            // Post at most once per interval; always post the first time
            boolean needHandleEvent = (lastEventTime == 0L || currentTimeMillis > lastEventTime + time);
            if (!needHandleEvent) {
                return;
            }
            LiveEventBus.get("scenes", SceneEvent.class)
                    .post(parseAction(intent.getAction()));
            // The time is saved only after a post, so dropped broadcasts do not extend the wait.
            // For example, after a post at 1,000,000 ms, a broadcast at 1,200,000 is dropped and
            // one at 1,240,001 is posted.
            PrefsHelper.putLong(LAST_EVENT_TIME_KEY, currentTimeMillis);
        }
    }

    @NonNull
    @Override
    public IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return intentFilter;
    }

}

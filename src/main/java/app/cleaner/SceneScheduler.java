/*
 * Subscribes once, for the life of the process, to three LiveEventBus channels: scene events, a
 * consumed signal and a reset signal. onChanged maps the event to an activity and a root source.
 * It then checks consent, the on switch, the hour window, the showing flag and the interval before
 * starting the page and recording the time. The consumed channel clears showing and the reset
 * channel restarts the interval; both ignore the Boolean they carry.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Turns the watchers' scene events into scene pages: each event that has a page opens it in a
 * new task with open type 1, once the user agreed and while NotifyConfig is on and within its hours.
 * One scene page at a time: another opens only once the last one is consumed and NotifyConfig's
 * interval has passed since it opened (or since an ad on its result page, which restarts the wait).
 */
public final class SceneScheduler implements Observer<SceneEvent> {

    /**
     * Battery percent at or below which a BATTERY_CHANGE counts as a scene; for example, 20
     * qualifies and 21 does not.
     */
    public static final int LOW_BATTERY = 20;

    /**
     * A single instance, so all observers share showing and lastShowTime.
     */
    public static final SceneScheduler INSTANCE = new SceneScheduler();

    /**
     * Makes start() idempotent; nothing here removes the observeForever registrations.
     */
    public boolean started;
    /**
     * Set when a page opens and cleared only by the consumed event; until that event arrives, no
     * further page opens.
     */
    public boolean showing;
    /**
     * Starts at 0, so the first qualifying event passes the interval check at once.
     */
    public long lastShowTime;

    public static SceneScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        LiveEventBus.get(SceneChannel.SCENES_CHANNEL, SceneEvent.class).observeForever(this);
        // Any value, true or false, clears showing.
        LiveEventBus.get(EventKeys.KEY_EVENT_SCENES_CONSUMED, Boolean.class).observeForever(consumed -> showing = false);
        // Stamping the current time makes the next page wait a full interval from this moment.
        LiveEventBus.get(EventKeys.KEY_EVENT_SCENES_RESET_SHORT_TIME, Boolean.class).observeForever(reset -> lastShowTime = System.currentTimeMillis());
    }

    @Override
    public void onChanged(SceneEvent event) {
        String page = pageOf(event);
        NotifyConfig config = NotifyConfig.getInstance();
        int hour = DateUtils2.getCurrentHour();
        // The hour window is half-open: with min 8 and max 22, an event at 8:00 can show a page
        // and one at 22:00 cannot.
        if (page == null || showing || !AppConfig.isAgreed() || !config.isEnabled()
                || hour < config.getShowMinHour() || hour >= config.getShowMaxHour()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: with a 30-minute interval and the last page at 10:00, an event at 10:20 is
        // dropped and one at 10:31 opens a page.
        if (now - lastShowTime < config.getIntervalMillis()) {
            return;
        }
        // The flag and the time are set before startActivity, so a second event arriving in the
        // same pass is refused.
        showing = true;
        lastShowTime = now;
        Context context = AppContext.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, page);
        // Required because the page is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OpenTypeKeys.ARGS_OPEN_TYPE, OpenTypeKeys.OPEN_TYPE_FROM_NOTIFY);
        intent.putExtra(PageIds.FROM_SOURCE, PageIds.SCENES_PAGE);
        // rootOf only ever gets a non-null event here, since pageOf returns null for null and the
        // method has already returned.
        intent.putExtra(PageIds.ROOT_FROM_SOURCE, rootOf(event));
        context.startActivity(intent);
    }

    /**
     * The page (activity class name) of each event; events without one (home key, screen off,
     * Wi-Fi lost, a battery report above LOW_BATTERY percent...) give null.
     */
    public static String pageOf(SceneEvent event) {
        if (event == null) {
            return null;
        }
        switch (event) {
            case APP_INSTALLED:
                return "app.cleaner.VirusScenesActivity";
            case APP_UNINSTALLED:
            case RANDOM:
                return "app.cleaner.ScenesGarbageCleanActivity";
            case CHARGE:
            case UN_CHARGE:
                return "app.cleaner.PowerSaveActivity2";
            case BATTERY_CHANGE:
                // The battery watcher reports every few minutes: only a low battery is a scene.
                int level = BatteryStats.getInstance().getLevel();
                return level >= 0 && level <= LOW_BATTERY ? "app.cleaner.PowerSaveActivity2" : null;
            case UNLOCK:
            case UNLOCK_L:
            case SCREEN_ON:
            case WIFI_CON:
                return "app.cleaner.OptimizationScenesActivity";
            default:
                return null;
        }
    }

    /**
     * Labels which scene opened the page; every event without its own case, UNLOCK and SCREEN_ON
     * included, falls to the lag page.
     */
    private static String rootOf(SceneEvent event) {
        switch (event) {
            case APP_INSTALLED:
                return PageIds.SCENES_APP_INSTALL_PAGE;
            case APP_UNINSTALLED:
                return PageIds.SCENES_GARBAGE_PAGE;
            case RANDOM:
                return PageIds.SCENES_PRUE_DEBRIS_PAGE;
            case CHARGE:
                return PageIds.SCENES_BATTERY_FAST_PAGE;
            case UN_CHARGE:
            case BATTERY_CHANGE:
                return PageIds.SCENES_POWER_LOW_PAGE;
            case WIFI_CON:
                return PageIds.SCENES_WIFI_CONN_PAGE;
            default:
                return PageIds.SCENES_LAG_PAGE;
        }
    }
}

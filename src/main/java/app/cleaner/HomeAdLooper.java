/*
 * Process-wide singleton that owns the ticking handler. start lazily creates a HomeAdHandler on
 * LooperProvider's looper and sends MSG_START, stop clears its queue, and setLastShowTime feeds
 * the throttle the handler checks.
 */
package app.cleaner;

import android.content.Context;
import android.os.Handler;

public class HomeAdLooper {

    public static final String TAG = "HomeAdLooperManager";

    public static final boolean DEBUG = false;

    public static final long TICK_INTERVAL_MS = 5000L;

    public static final long MAX_DAILY_COUNT = 300L;

    public static final int MSG_START = 101;

    public static final int MSG_TICK = 102;

    public static HomeAdLooper instance;

    public Handler handler;

    public long lastShowTime;

    /**
     * These static accessors let HomeAdHandler read the handler and the last show time.
     */
    public static Handler getHandler(HomeAdLooper looper) {
        return looper.handler;
    }

    public static long getLastShowTime(HomeAdLooper looper) {
        return looper.lastShowTime;
    }

    public static HomeAdLooper getInstance() {
        if (instance == null) {
            synchronized (HomeAdLooper.class) {
                if (instance == null) {
                    instance = new HomeAdLooper();
                }
            }
        }
        return instance;
    }

    /**
     * Each call sends another MSG_START, which starts its own tick chain, so two calls without
     * stop in between give two ticks per interval.
     */
    public void start(Context context) {
        if (context == null) {
            return;
        }
        if (handler == null) {
            handler = new HomeAdHandler(this, LooperProvider.getLooper());
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_START);
        }
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    /**
     * The handler is kept, so a later start reuses it.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

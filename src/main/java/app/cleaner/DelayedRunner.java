/*
 * Schedules one config readiness check on the main thread.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

public class DelayedRunner {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void scheduleRefresh() {
        // 120000 ms equals two minutes.
        handler.postDelayed(() -> AppConfig.isReady(), 120000L);
    }

}

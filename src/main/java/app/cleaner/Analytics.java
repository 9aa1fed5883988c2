/*
 * Log-only reporting: report and track write the event and its map's toString to logcat under TAG.
 * Neither checks initialized, so events are logged before init as well.
 */
package app.cleaner;

import android.util.Log;

import java.util.Map;

/**
 * The app's event reporting. Its server can't be reached from here, so every event goes to the
 * local log and nothing is sent.
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    /**
     * volatile, so a value set on one thread is seen by others.
     */
    public static volatile boolean initialized;

    public static void init() {
        initialized = true;
        Log.i(TAG, "init");
    }

    public static void report(String event, Map<String, Object> params) {
        Log.i(TAG, event + " " + params);
    }

    public static void track(String name, Map<String, Object> params) {
        Log.i(TAG, "track " + name + " " + params);
    }
}

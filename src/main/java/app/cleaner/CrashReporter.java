/*
 * init wraps whatever default handler is installed at that moment. The wrapper logs the thread
 * name and stack trace, then hands the error on, so the existing crash behaviour still follows.
 */
package app.cleaner;

import android.app.Application;
import android.util.Log;

/**
 * Logs uncaught exceptions before the previous handler runs. Nothing is uploaded.
 */
public final class CrashReporter {
    public static final String TAG = "CrashReporter";

    public static void init(Application app) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}

// Stand-in for the log helper that two libraries bring under this name (the animation library's and the cloud
// scan engine's): debug lines formatted with their arguments, and warnings with their cause, to android.util.Log.
package app.cleaner;

import android.util.Log;

/** Writes library log lines. */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void warning(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}

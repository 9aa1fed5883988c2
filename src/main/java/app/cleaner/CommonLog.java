/*
 * Logcat helpers that write only while the static enabled flag is true, and it starts false. Each
 * level method builds its line through format, which adds the thread name and id and a short
 * class.method name, as in "[main-1] Foo.bar: text".
 */
package app.cleaner;

import android.util.Log;

import java.util.Locale;

public class CommonLog {
    public static String TAG = "CommonLog";
    public static boolean enabled;
    public static void info(String msg, Object... args) {
        if (enabled) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void debug(String msg, Object... args) {
        if (enabled) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void warn(String msg, Object... args) {
        if (enabled) {
            Log.w(TAG, format(msg, args));
        }
    }

    public static void error(String msg, Object... args) {
        if (enabled) {
            Log.e(TAG, format(msg, args));
        }
    }

    /**
     * With no arguments Java passes an empty array, not null, so String.format still runs and a
     * literal % in msg must be written as %%.
     */
    public static String format(String msg, Object... args) {

        if (args != null) {
            msg = String.format(Locale.US, msg, args);
        }

        String objName = "<unknown>";
        StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
        // When format is called from info, debug, warn or error, frame 0 is format and frame 1 is
        // that method, so index 2 is the first frame read.
        int offset = 2;

        while (offset < traces.length) {
            if (traces[offset].getClass().equals(CommonLog.class)) {
                offset ++;
                continue;
            }

            String className = traces[offset].getClassName();
            // Drops the package and then any outer class before a $, so "app.cleaner.Outer$Inner"
            // becomes "Inner"; with neither character, lastIndexOf gives -1 and substring(0) keeps
            // the whole name.
            className = className.substring(className.lastIndexOf('.') + 1);
            className = className.substring(className.lastIndexOf('$') + 1);
            objName = className + "." + traces[offset].getMethodName();
            break;
        }

        return String.format(Locale.US, "[%s] %s: %s",
                Thread.currentThread().getName() + "-" + Thread.currentThread().getId(), objName, msg);
    }
}

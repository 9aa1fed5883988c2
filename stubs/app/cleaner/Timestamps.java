// Stand-in for the log SDK's time helper: the current time, and a time as local date and time to the millisecond.
package app.cleaner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Log times. */
public final class Timestamps {
    private Timestamps() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }
}

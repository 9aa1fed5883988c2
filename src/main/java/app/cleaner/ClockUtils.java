/*
 * Returns System.currentTimeMillis, milliseconds since the Unix epoch, for timestamps.
 */
package app.cleaner;

/**
 * The wall clock.
 */
public class ClockUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}

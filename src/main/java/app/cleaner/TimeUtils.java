/*
 * Turns elapsed milliseconds into whole units by integer division.
 */
package app.cleaner;

/**
 * Elapsed time in whole units.
 */
public class TimeUtils {

    /**
     * Whole units of unitMillis from time until now, e.g. (two days ago, 86400000) gives 2. A time
     * in the future gives a negative count.
     */
    public static long daysSince(long time, long unitMillis) {
        // Division truncates toward zero: 47 hours with a one-day unit gives 1, and a unitMillis
        // of 0 throws ArithmeticException.
        return (System.currentTimeMillis() - time) / unitMillis;
    }
}

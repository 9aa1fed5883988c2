/*
 * Puts a modification time into an age bucket with one static method.
 */
package app.cleaner;

/**
 * Age groups of files by their modification time, numbered as the space-file tabs are
 * (SpaceFileTabActivity): 0 is the "all" tab, filled by the scanners themselves.
 */
public class FormatUtils {
    /**
     * One day in milliseconds, held as a long so the multiples below stay in long arithmetic.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 1: older than half a year (180 days), 2: older than three months (90 days), 3: older than 30
     * days, 4: the last 30 days. A time in the future counts as recent.
     */
    public static int bucketIndex(long lastModified) {
        // A time in the future gives a negative age and falls through to 4; a file 100 days old is
        // over 90 days but not over 180, so it gets 2.
        long age = System.currentTimeMillis() - lastModified;
        // The checks run from oldest to newest and each one is strict, so a file exactly 180 days
        // old still gets 2.
        if (age > 180 * DAY_MILLIS) {
            return 1;
        } else if (age > 90 * DAY_MILLIS) {
            return 2;
        } else if (age > 30 * DAY_MILLIS) {
            return 3;
        }
        return 4;
    }
}

package app.cleaner;

/**
 * Age buckets of files by their modification time.
 */
public class FormatUtils {
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 0: within three days, 1: within a week, 2: within a month, 3: within three months, 4: older.
     * A time in the future counts as within three days.
     */
    public static int bucketIndex(long lastModified) {
        long age = System.currentTimeMillis() - lastModified;
        if (age > 90 * DAY_MILLIS) {
            return 4;
        } else if (age > 30 * DAY_MILLIS) {
            return 3;
        } else if (age > 7 * DAY_MILLIS) {
            return 2;
        } else if (age > 3 * DAY_MILLIS) {
            return 1;
        }
        return 0;
    }
}

/*
 * Static text helpers: sizes go through AppContext.formatSize with its flag true, and dates
 * through DateUtils2 at minute precision.
 */
package app.cleaner;

import java.util.Date;

/**
 * Texts for the space-file lists: sizes like "2.5MB" and dates like "2024-05-01 13:20".
 */
public class FileSizeFormatter {

    public static String format(long size) {
        return AppContext.formatSize(size, true);
    }

    public static String format(Date date) {
        return DateUtils2.formatDateMinute(date.getTime());
    }
}

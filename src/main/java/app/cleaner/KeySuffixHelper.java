/*
 * Builds per-day suffixes for preference keys.
 */
package app.cleaner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date suffixes that make a preference key per day.
 */
public class KeySuffixHelper {

    /**
     * "_" and the local date dayOffset days from today, e.g. getSuffix(0) on 1 May 2024 gives
     * "_20240501".
     */
    public static String getSuffix(int dayOffset) {
        long time = System.currentTimeMillis() + dayOffset * DateUtils2.MILLIS_PER_DAY;
        // Locale.US keeps the digits ASCII whatever the device locale; the date uses the device's
        // default time zone.
        return "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }
}

/*
 * Date helpers built on shared static SimpleDateFormat instances and a local day number.
 * toDayNumber shifts a millisecond timestamp by the default zone's offset and divides by the
 * length of a day; isSameDay, isToday, isYesterday, daysBetween and daysSince all compare those
 * numbers. formatToday and getCurrentHour instead use a fixed UTC+8 zone that getTimeZone caches
 * on first use. getYear, getMonth and getDayOfMonth take seconds, not milliseconds, and parse
 * failures are logged and replaced by the current date or zero.
 */
package app.cleaner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateUtils2 {
    /**
     * 24 * 3600 * 1000 is computed in int arithmetic and gives 86,400,000, which fits below
     * Integer.MAX_VALUE.
     */
    public static final long MILLIS_PER_DAY = 24 * 3600 * 1000;
    public static final SimpleDateFormat DATE_TIME_12H_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * formatToday changes this instance's time zone, so it is separate from DATE_FORMAT; sharing
     * one instance would carry UTC+8 into formatDate, formatDateMillis and parseDate.
     */
    public static final SimpleDateFormat DATE_FORMAT_ZONED = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public static boolean isSameDay(long time1, long time2) {
    	return toDayNumber(time1) == toDayNumber(time2);
    }

    public static String getTodayDate() {
    	return DateUtils2.formatToday();
    }
    
    public static String formatToday() {
    	// The zone is set again on every call before formatting, giving today's date in UTC+8, or
    	// in the default zone when getTimeZone fell back to it.
    	DATE_FORMAT_ZONED.setTimeZone(getTimeZone());
    	return DATE_FORMAT_ZONED.format(new Date());
    }    

    public static boolean isToday(long tt) {
    	return toDayNumber(tt) == toDayNumber(System.currentTimeMillis());
    }
    
    public static boolean isYesterday(long tt) {
    	// True only when the local day numbers differ by exactly one, so 23:59 on the day before
    	// counts, but a time two days back does not.
    	return toDayNumber(System.currentTimeMillis()) - toDayNumber(tt) == 1;
    }    

    public static String formatDateMillis(long time) {
        return DATE_FORMAT.format(new Date(time));
    }

    public static String formatTime(long time) {
        return TIME_FORMAT.format(new Date(time));
    }

    public static String formatDateMinute(long time) {
        return DATE_MINUTE_FORMAT.format(new Date(time));
    }

    public static String formatDateTime12h(long time) {
        return DATE_TIME_12H_FORMAT.format(new Date(time));
    }

    // 区分日期
    public static int toDayNumber(long ts) { 
        // The offset is taken at ts itself, so daylight-saving rules for that instant apply.
        // Example in UTC+8: ts 57,600,000 plus 28,800,000 is 86,400,000, which gives day 1, local
        // midnight of the second day after the epoch. Integer division truncates toward zero, so
        // sums just below zero also give day 0.
        int tzOffset = TimeZone.getDefault().getOffset(ts);
        return (int)((ts + tzOffset) / MILLIS_PER_DAY);
    }

    public static int daysSince(Date date) {
        return daysBetween(date.getTime(), System.currentTimeMillis());
    }

    public static String getYear(long time) {
    	// The argument is multiplied by 1000, so it is in seconds, and a new formatter using the
    	// default zone is created on each call.
    	return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(time * 1000));
    }
    
    public static String getDayOfMonth(long time) {
    	return new SimpleDateFormat("dd", Locale.CHINA).format(new Date(time * 1000));
    }
	
    public static String getMonth(long time) {
    	return new SimpleDateFormat("MM", Locale.CHINA).format(new Date(time * 1000));
    }

    // fixed UTC+8 zone, falling back to the default zone
    public static TimeZone getTimeZone() {
        if (cachedTimeZone == null) {
            // Asks for zone ids whose raw offset is 28,800,000 ms (UTC+8); the first id names a
            // SimpleTimeZone with that fixed offset and no daylight rules. With no such id, the
            // default zone is cached instead. The cache is a plain static field with no lock.
            String[] zoneNames = TimeZone.getAvailableIDs(28800000);
            if (zoneNames.length == 0)
                cachedTimeZone = TimeZone.getDefault();
            else
                cachedTimeZone = new SimpleTimeZone(28800000, zoneNames[0]);
        }
        return cachedTimeZone;
    }

    public static int getCurrentHour() {
        return Calendar.getInstance(getTimeZone()).get(Calendar.HOUR_OF_DAY);
    }

    public static TimeZone cachedTimeZone = null;

    public static Date parseDate(String date) {
        try {
            return DATE_FORMAT.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input that does not parse yields the current date rather than null.
        return new Date();
    }

    public static long parseDateTime(String date) {
        long result = 0;
        try {
            result = DATE_TIME_FORMAT.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input that does not parse yields 0.
        return result;
    }

    public static String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static int daysBetween(long time1, long time2) {
        // Positive when time2 falls on a later local day; 23:59 and 00:01 on the next day give 1,
        // although they are only two minutes apart.
        return toDayNumber(time2) - toDayNumber(time1);
    }
    
	public static String formatDateTimeMinute12h(long time) {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA).format(new Date(time));
    }    
    
}

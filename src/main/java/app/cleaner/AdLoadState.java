/*
 * Static accessors over PrefsHelper keys. Only saveState updates the daily count and the time
 * together, and nothing here touches the total.
 */
package app.cleaner;

/**
 * Counts of the ads shown from the home loop and the reward page, kept in preferences: the total,
 * the count for the day of the last show, and its time.
 */
public class AdLoadState {

    /**
     * Changing a key string orphans the stored value, and its count restarts from 0.
     */
    private static final String KEY_LOAD_COUNT = "ad_load_state_count";
    private static final String KEY_DAILY_COUNT = "ad_load_state_daily_count";
    private static final String KEY_LAST_TIME = "ad_load_state_last_time";

    /**
     * Set while the home page may load its native ad; the page clears it when it starts a load.
     */
    public static boolean ready = true;

    public static int getLoadCount() {
        return PrefsHelper.getInt(KEY_LOAD_COUNT, 0);
    }

    /**
     * saveState never raises the total, so it changes only through this setter.
     */
    public static void setLoadCount(int count) {
        PrefsHelper.putInt(KEY_LOAD_COUNT, count);
    }

    public static int getDailyCount() {
        return PrefsHelper.getInt(KEY_DAILY_COUNT, 0);
    }

    public static void setDailyCount(int count) {
        PrefsHelper.putInt(KEY_DAILY_COUNT, count);
    }

    public static long getLastTime() {
        return PrefsHelper.getLong(KEY_LAST_TIME, 0L);
    }

    /**
     * Records a show now: it counts for today (a new day starts again from 0) and becomes the last
     * show time.
     */
    public static void saveState() {
        long now = System.currentTimeMillis();
        // Example: a last show yesterday with a daily count of 5 gives 0 + 1 = 1, while a last
        // show earlier today gives 6. A stored time of 0 is not today, so the first show counts as
        // 1.
        int daily = android.text.format.DateUtils.isToday(getLastTime()) ? getDailyCount() : 0;
        setDailyCount(daily + 1);
        // The time is written after the count because the count's day test must read the previous
        // show time.
        PrefsHelper.putLong(KEY_LAST_TIME, now);
    }
}

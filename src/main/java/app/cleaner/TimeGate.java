/*
 * Rate-limits an action per key: recordTime stores the current time, and isExpired reports whether
 * five minutes have passed since then.
 */
package app.cleaner;

public class TimeGate {
    public static boolean isExpired(String key) {
        // 是否已过 5 分钟间隔
        long t = PrefsHelper.getLong(key, 0L);
        long now = System.currentTimeMillis();
        // Example: a stored 1000000 expires once now passes 1300000 (plus 5 × 60 × 1000); a value
        // of 0 always counts as expired.
        if(t == 0 || now > (t + 5 * 60 * 1000)) {
            return true;
        } else {
            // 还在时间间隔内
            return false;
        }
    }

    public static void recordTime(String key) {
        // 记录当前时间戳
        long now = System.currentTimeMillis();
        PrefsHelper.putLong(key, now);
    }
}

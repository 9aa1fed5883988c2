/*
 * Tracks how long the process stays alive. A singleton posts a task to the main thread every
 * minute, and each run adds one to a counter in a multi-process MMKV store. When the day changes,
 * the task reports the stored time value and the counter through KeepLiveLogger and resets both.
 * The time value is the first-show hour for a user first seen today, or else 0. Building the
 * instance seeds that value and a day-anchor timestamp and then schedules the first tick, so
 * getInstance must be called once to start the cycle. The static methods at the end let
 * LiveRecordTask reach the private members.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 保活记录类
 */
public class LiveRecordHelper {

    public static final String TAG = "RecordLiveHelper";

    /**
     * Order matters: the store has to be seeded before the first tick reads it. The kv field
     * initializer runs before this body, so the store is ready here.
     */
    public LiveRecordHelper() {
        // 初始化参数
        initTimestamps();
        // 启动第一个任务
        scheduleTick();
    }

    public static volatile LiveRecordHelper instance = null;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static LiveRecordHelper getInstance() {
        if (instance == null) {
            // 加锁
            synchronized (LiveRecordHelper.class) {
                if (instance == null) {
                    instance = new LiveRecordHelper();
                }
            }
        }
        return instance;
    }

    // 定义 keep value 的 sp key
    public static final String LIVE_SP = "live_sp";
    // 定义 time value 的 sp key
    public static final String TIME_SP = "time_sp";
    // 定义 当前时间戳 的 sp key
    public static final String CURRENT_TIME_SP = "current_time_sp";

    /**
     * Multi-process mode lets other processes of the app share the "live" store.
     */
    public MMKV kv = MMKV.mmkvWithID("live", MMKV.MULTI_PROCESS_MODE);

    /**
     * 初始化数据
     * 1、判断SharedPreferences 中是否有当前时间戳数据
     * 2、如果没有则赋值当前时间戳
     * 3、判断用户是否为今天新增的用户，如果是，则赋值当前用户新增的时间段，如果不是，则赋值0
     */
    private void initTimestamps() {

        // 判断首次时间是否为今天
        String firstTimeString = RetainUserHelper.getInstance().getFirstShowTime() + "";
        String currentTimeString = System.currentTimeMillis() + "";
        // When no first-show time was saved, 0 is read, which is not today, so the time value
        // becomes 0.
        boolean isSameDay = isSameDayMillis(firstTimeString, currentTimeString);

        if (isSameDay) {
            // 为今天
            int firstShowHour = RetainUserHelper.getInstance().getFirstShowHour();
            kv.encode(TIME_SP, firstShowHour);
        } else {
            kv.encode(TIME_SP, 0);
        }

        // 保存当前时间戳
        String spCurrentTime = kv.decodeString(CURRENT_TIME_SP);
        // Written only when absent, so a day anchor saved by an earlier run survives a process
        // restart.
        if (StringUtils2.isEmpty((CharSequence) spCurrentTime) ) {
            kv.encode(CURRENT_TIME_SP, System.currentTimeMillis() + "");
        }

    }

    // 主线程
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 调度下一次Tick数据
     */
    private void scheduleTick() {

        // Clears every pending callback and message on the shared main handler, so repeated
        // scheduling does not stack ticks; anything else posted to mainHandler is dropped too.
        mainHandler.removeCallbacksAndMessages(null);

        // 每分钟执行一次记录任务
        mainHandler.postDelayed(new LiveRecordTask(this), 60000);

    }


    /**
     * Compares now with the saved anchor. On a new day it moves the anchor to now, so the change
     * is seen on one tick only. Example: anchor at 23:59 yesterday, now 00:01, gives false and the
     * anchor is updated.
     */
    private boolean isSameDayAsLast() {
        long currentTimeMillis = System.currentTimeMillis();

        // 判断当前时间是否为今天，当前时间和保存的时间进行对比
        String spCurrentTime = kv.decodeString(CURRENT_TIME_SP);
        // 判断是否为当天
        boolean b = isSameDayMillis(currentTimeMillis + "", spCurrentTime);

        if (!b) {
            kv.encode(CURRENT_TIME_SP, currentTimeMillis + "");
        }

        return b;
    }

    /**
     * 判断 timestamp1 和 timestamp2 是否为同一天
     *
     * @param timestamp1 时间戳1
     * @param timestamp2 时间戳2
     * @return 结果
     */
    private boolean isSameDayMillis(String timestamp1, String timestamp2) {

        // Formatting to yyyy-MM-dd and parsing back cuts both times to local midnight. A null or
        // non-numeric string makes the Long constructor throw, which is caught and gives false, so
        // a missing anchor counts as a new day.
        try {

            Calendar instance1 = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            // 上次存储的日期
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // 当前newTime日期
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

            Long time1 = new Long(timestamp1);
            Long time2 = new Long(timestamp2);

            String format1 = sdf1.format(time1);
            String format2 = sdf2.format(time2);

            Date lastParse = sdf1.parse(format1);
            Date newParse = sdf2.parse(format2);

            instance1.setTime(lastParse);
            instance2.setTime(newParse);

            return isSameDayCalendar(instance1, instance2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断 instance1 和 instance2 是否为同一天
     *
     * @param instance1 instance1
     * @param instance2 instance2
     * @return 结果
     */
    private boolean isSameDayCalendar(Calendar instance1, Calendar instance2) {

        if (instance1 == null || instance2 == null) {
            return false;
        }

        // Same era, year and day of year in the default calendar means the same date.
        return instance1.get(Calendar.ERA) == instance2.get(Calendar.ERA)
                && instance1.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)
                && instance1.get(Calendar.DAY_OF_YEAR) == instance2.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * Sends a map with the time value under "type" and the minute count under "keep".
     */
    private void reportRecord(int type, long keep) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("keep", keep);
        KeepLiveLogger.getInstance().report(params);
    }

    public static void scheduleNext(LiveRecordHelper running) {
        running.scheduleTick();
    }

    public static boolean isCurrentDay(LiveRecordHelper idler) {
        return idler.isSameDayAsLast();
    }

    public static void recordKeep(LiveRecordHelper running, int first, long second) {
        running.reportRecord(first, second);
    }

    public static MMKV getKv(LiveRecordHelper running) {
        return running.kv;
    }

}

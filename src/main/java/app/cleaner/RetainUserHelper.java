/*
 * Singleton over a multi-process MMKV store that holds the user warrant count and time, plus the
 * first-show timestamp and hour; it also owns one RetainReceiver. startRetain registers that
 * receiver only when the user is neither VIP nor already flagged keep-alive, and stopRetain
 * unregisters it. setFirstShowTime writes only once, and LiveRecordHelper reads the first-show
 * values to seed its hour record.
 */
package app.cleaner;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 保活管理类
 */
public class RetainUserHelper {

    public static final String TAG = "RetainUserWarrantHelper";

    public static volatile RetainUserHelper instance = null;

    /**
     * Double-checked locking on the volatile field, so only one instance is created across
     * threads.
     */
    public static RetainUserHelper getInstance() {
        if (instance == null) {
            // 加锁
            synchronized (RetainUserHelper.class) {
                if (instance == null) {
                    instance = new RetainUserHelper();
                }
            }
        }
        return instance;
    }

    public MMKV kv = MMKV.mmkvWithID("retain_user_kv", MMKV.MULTI_PROCESS_MODE);

    /**
     * 开启保活功能
     */
    public void startRetain(Context context) {

        // Both flags are read first and each returns early; for example, a VIP user never
        // registers, whatever keepAlive is.
        boolean keepAlive = AppConfig.isKeepAlive();

        // 如果是VIP，则不开启保活功能
        boolean vip = AppConfig.isVip();

        if (vip) {
            return;
        }

        if (keepAlive) {
            return;
        }

        // 注册广播监听
        if (retainReceiver != null) {
            retainReceiver.registerReceiver(context);
        }

    }

    /**
     * 关闭保活功能
     */
    public void stopRetain(Context context) {
        if (retainReceiver != null) {
            retainReceiver.unregisterReceiver(context);
        }
    }


    // 保活广播接收器
    public RetainReceiver retainReceiver = new RetainReceiver();
    // 存储 用户保活操作 的次数
    private static final String USER_WARRANT_SP = "u_w_s_c_s";
    // 存储 用户保活操作 的时间戳
    private static final String USER_WARRANT_SHOW_TIME_SP = "u_w_s_t_s";
    // 存储 首次展示 的时间戳
    private static final String APP_FIRST_SHOW_TIME_SP = "a_s_f_t_s";
    // 存储 首次展示 的小时
    private static final String APP_FIRST_SHOW_HOUR_SP = "a_s_f_h_s";

    public int getWarrantCount() {
        return kv.decodeInt(USER_WARRANT_SP, 0);
    }

    public void setWarrantCount(long value) {
        kv.encode(USER_WARRANT_SP, value);
    }

    public long getWarrantTime() {
        return kv.decodeLong(USER_WARRANT_SHOW_TIME_SP, 0L);
    }

    public void setWarrantTime(long time) {
        kv.encode(USER_WARRANT_SHOW_TIME_SP, time);
    }

    public int getFirstShowHour() {
        return kv.decodeInt(APP_FIRST_SHOW_HOUR_SP, 0);
    }

    public long getFirstShowTime() {
        return kv.decodeLong(APP_FIRST_SHOW_TIME_SP, 0L);
    }

    /**
     * Write-once: any positive stored time blocks later calls, so the time and the hour both come
     * from the first call. The hour is taken from DateUtils2.getCurrentHour() at that moment.
     */
    public void setFirstShowTime(long time) {
        if (getFirstShowTime() > 0) {
            // 已经有值了，无需再设置了
            return;
        }
        kv.encode(APP_FIRST_SHOW_TIME_SP, time);

        // 保存当前的hour
        int systemTime = DateUtils2.getCurrentHour();
        kv.encode(APP_FIRST_SHOW_HOUR_SP, systemTime);
    }
}

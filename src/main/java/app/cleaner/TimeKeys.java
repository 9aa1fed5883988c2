package app.cleaner;

// 时间标识
public interface TimeKeys {

    // 上次一键加速的时间
    String KEY_LAST_BOOST_TIME = "key_last_boost_time";

    // 上次碎片清理的时间
    String KEY_LAST_DEBRIS_TIME = "key_last_debris_time";

    // 上次垃圾清理的时间
    String KEY_LAST_GARBAGE_CLEAN_TIME = "key_last_garbage_clean_time";

    // 上次微信清理的时间
    String KEY_LAST_WX_CLEAN_TIME = "key_last_wx_clean_time";

    // 上次短视频清理的时间
    String KEY_LAST_SHORT_VIDEO_CLEAN_TIME = "key_last_short_video_clean_time";

    // 上次省电的时间
    String KEY_LAST_SAVE_POWER_TIME = "key_last_save_power_time";

    // 上次一键优化的时间
    String KEY_LAST_OPTIMIZATION_TIME = "key_last_optimization_time";

    // 上次降温的时间
    String KEY_LAST_COOL_DOWN_TIME = "key_last_cool_down_time";

    // 上次病毒扫描的时间
    String KEY_LAST_SCAN_VIRUS_TIME = "key_last_scan_virus_time";

    // 间隔 5 分钟
    long MIN_INTERVAL_MS = 5 * 60 * 1000;

    // 50MB
    int SIZE_50MB = 50 * 1024 * 1024;

    // 100MB
    int SIZE_100MB = 100 * 1024 * 1024;

    // 上次显示广告时间
    String KEY_LAST_SHOW_SCENES_AD_TIME = "key_last_show_scenes_ad_time";
}

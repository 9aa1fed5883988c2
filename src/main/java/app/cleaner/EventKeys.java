/*
 * Event key strings used to signal app events; each value is the lowercase form of its constant
 * name.
 */
package app.cleaner;

// 事件标识
public interface EventKeys {

    // 用于清理完成通知
    String KEY_EVENT_CLEAN_FINISH = "key_event_clean_finish";

    String KEY_EVENT_SCENES_SHOW_AD = "key_event_scenes_show_ad";

    String KEY_EVENT_SCENES_CONSUMED = "key_event_scenes_consumed";

    String KEY_EVENT_SCENES_RESET_SHORT_TIME = "key_event_scenes_reset_short_time";

    String KEY_EVENT_SCENES_NEED_CHECK_NORMAL_AD = "key_event_scenes_need_check_normal_ad";
}

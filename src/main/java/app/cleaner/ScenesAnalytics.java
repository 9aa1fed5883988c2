/*
 * Singleton logger that sends scene maps through Analytics.report under the event name
 * scenes_diversion. The KEY_ constants are the map keys callers fill in, and every one starts with
 * scenes_, so none of them equals the name or before_name keys of HomeAnalytics. Values are passed
 * on unchanged, because report adds nothing to the map.
 */
package app.cleaner;

import java.util.HashMap;

public class ScenesAnalytics extends BaseLogger {

    public static final String KEY_ACTION = "scenes_action";
    public static final String KEY_POINT = "scenes_point";

    public static final String KEY_ENABLE = "scenes_enable";

    public static final String KEY_APP_FOREGROUND = "scenes_app_foreground";

    public static final String KEY_NET_CONNECTED = "scenes_net_connected"; //网络是否连接

    public static final String KEY_AUTH = "scenes_auth";

    public static final String KEY_HOUR = "scenes_hour";

    public static final String KEY_PHONE_GARBAGE = "scenes_phone_garbage";
    public static final String KEY_PHONE_MEMORY = "scenes_phone_memory";       //手机内存
    public static final String KEY_PHONE_TEMPERATURE = "scenes_hone_temperature";      //手机温度
    public static final String KEY_BATTERY_LEVEL = "scenes_battery_level";     //手机电量

    public static final String KEY_NAV_DETAIL = "scenes_nav_detail";
    public static final String KEY_REASON = "scenes_reason";
    public static final String KEY_NAME = "scenes_name";
    /**
     * Value carries an _s suffix that the constant name lacks.
     */
    public static final String KEY_SHOW_COUNT = "scenes_show_count_s";

    public static final String KEY_LEAVE_REASON = "scenes_leave_reason";
    public static final String KEY_AD_POS_ID = "scenes_adposid";

    /**
     * Final, unlike the volatile non-final instance fields of the other loggers here, so this
     * singleton cannot be replaced at run time.
     */
    public static final ScenesAnalytics instance = new ScenesAnalytics();

    public static ScenesAnalytics getInstance() {
        return instance;
    }

    @Override
    public void report(HashMap<String, Object> paramMap) {
       Analytics.report(getEventName(), paramMap);
    }

    @Override
    public String getEventName() {
        return "scenes_diversion";
    }

}

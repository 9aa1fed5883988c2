/*
 * Singleton logger that sends key-value maps through Analytics.report under the name returned by
 * getEventName. reportName wraps one name value in a fresh map and passes it to report.
 */
package app.cleaner;

import java.util.HashMap;

public class AppDataAnalytics extends BaseLogger{

    public static final boolean DEBUG = false;
    public static final String EVENT_NAME = "LionAnalysisAppData";
    /**
     * Created when the class loads, so getInstance returns this object unless the public field is
     * reassigned.
     */
    public static volatile AppDataAnalytics instance = new AppDataAnalytics();

    /**
     * Durations in milliseconds; for example 2 * 60 * 1000 is 120000 ms and 90 * 60 * 1000 is
     * 5400000 ms.
     */
    public static final long INTERVAL_2M = 2 * 60 * 1000;
    public static final long INTERVAL_5M = 5 * 60 * 1000;
    public static final long INTERVAL_30M = 30 * 60 * 1000;
    public static final long INTERVAL_60M = 60 * 60 * 1000;
    public static final long INTERVAL_90M = 90 * 60 * 1000;

    public static final String NEW_USER_2M = "new_user_2m";
    public static final String NEW_USER_5M = "new_user_5m";
    public static final String NEW_USER_30M = "new_user_30m";
    public static final String NEW_USER_60M = "new_user_60m";
    public static final String NEW_USER_90M = "new_user_90m";


    public static AppDataAnalytics getInstance() {
        return instance;
    }

    @Override
    public void report(HashMap<String, Object> paramMap) {
        Analytics.report(getEventName(), paramMap);
    }

    public void reportName(String name) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("name", name);
        report(params);
    }

    @Override
    public String getEventName() {
        return "app_config";
    }

}

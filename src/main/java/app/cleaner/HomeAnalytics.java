/*
 * Singleton logger for the home_page event that reports a page name change as name and before_name
 * fields through Analytics.report.
 */
package app.cleaner;

import java.util.HashMap;

public class HomeAnalytics extends BaseLogger {


    public static final String EVENT_NAME = "LionAnalysisHomeCommon";
    public static volatile HomeAnalytics instance = new HomeAnalytics();
    public static final String KEY_NAME = "name";
    public static final String KEY_BEFORE_NAME = "before_name";

    public static HomeAnalytics getInstance() {
        return instance;
    }

    @Override
    public void report(HashMap<String, Object> paramMap) {
       Analytics.report(getEventName(), paramMap);
    }

    public void reportNameChange(String  name, String beforeName) {
        // Nothing is sent when both values count as empty to StringUtils2.isEmpty; otherwise only
        // the non-empty ones are added, so name "tools" with an empty beforeName gives
        // {name=tools}.
        if (StringUtils2.isEmpty(name) && StringUtils2.isEmpty(beforeName)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils2.isEmpty(name)) {
            map.put(KEY_NAME, name);
        }
        if (!StringUtils2.isEmpty(beforeName)) {
            map.put(KEY_BEFORE_NAME, beforeName);
        }
        report(map);
    }

    @Override
    public String getEventName() {
        return "home_page";
    }

}

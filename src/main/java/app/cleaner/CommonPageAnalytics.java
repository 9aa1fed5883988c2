/*
 * Reports events for a common page through one shared instance. Callers fill a params map using
 * the key constants here. reportData then passes that map, tagged with the value from getPageName,
 * to Analytics.report.
 */
package app.cleaner;

import java.util.HashMap;

public class CommonPageAnalytics extends BaseLogger {

    public static final String PAGE_NAME = "LionAnalysisPageCommon";

    public static final String ACTION = "action";
    public static final String NAME = "name";
    public static final String ROOT_FROM_SOURCE = "root_from_source";
    public static final String FROM_SOURCE = "from_source";
    public static final String DURATION = "duration";
    public static final String LEAVE_REASON = "leave_reason";

    public static final String AD_STATUS = "ad_status";
    public static final String AD_UNIT_ID = "ad_unit_id";
    public static final String AD_CACHE_I = "ad_cache_i";
    public static final String AD_CACHE_N = "ad_cache_n";
    public static final String AD_TYPE = "ad_type";
    public static final String AD_SHOW_DURATION = "ad_show_duration";

    public static final String EXISTED = "existed";

    public static final String SPECIAL_ONE = "special_one";

    /**
     * Created when the class loads. The field is public and not final, and volatile makes a
     * reassigned instance visible to other threads that call getInstance.
     */
    public static volatile CommonPageAnalytics INSTANCE = new CommonPageAnalytics();

    public static CommonPageAnalytics getInstance() {
        return INSTANCE;
    }

    /**
     * The map is passed on as given. The page tag comes from getPageName, not from PAGE_NAME.
     */
    @Override
    public void reportData(HashMap<String, Object> params) {
        // 通过 Analytics 上报事件
        Analytics.report(getPageName(), params);
    }

    @Override
    public String getPageName() {
        return "common_page";
    }
}

/*
 * Builds an analytics parameter map of page name, sources and action and sends it under the single
 * event name EVENT_NAME. reportWithDuration adds a duration entry, and reportClick sends only the
 * page and the click name. The shared instance is created eagerly.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * Page and click statistics, handed to Analytics.
 */
public final class Stats {
    public static final String EVENT_NAME = "stats";

    public static final Stats INSTANCE = new Stats();

    public static Stats getInstance() {
        return INSTANCE;
    }

    public void report(String page, String fromSource, String rootFromSource, String action) {
        Analytics.report(EVENT_NAME, params(page, fromSource, rootFromSource, action));
    }

    public void reportWithDuration(String page, String fromSource, String rootFromSource, String action, long duration) {
        HashMap<String, Object> params = params(page, fromSource, rootFromSource, action);
        // The splash screen passes milliseconds: the current time minus the recorded start.
        params.put("duration", duration);
        Analytics.report(EVENT_NAME, params);
    }

    public void reportClick(String clickName, String page) {
        HashMap<String, Object> params = new HashMap<>();
        // Click events carry no source or action keys.
        params.put("name", page);
        params.put("clk_name", clickName);
        Analytics.report(EVENT_NAME, params);
    }

    private static HashMap<String, Object> params(String page, String fromSource, String rootFromSource, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", page);
        params.put("from_source", fromSource);
        params.put("root_from_source", rootFromSource);
        params.put("action", action);
        return params;
    }
}

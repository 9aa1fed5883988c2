/*
 * Sends the given event name to Analytics with the page name as its only parameter, through one
 * eagerly created instance.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * Reports a named event of a page to Analytics.
 */
public final class StatsReporter {

    public static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event, String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", page);
        Analytics.report(event, params);
    }
}

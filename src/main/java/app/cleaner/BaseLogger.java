/*
 * Each method hands on to the next one down: report goes to reportData and then to Analytics, and
 * the event name comes through getLoggerName and getPageName from the runtime class's simple name.
 * Overriding any of these steps changes every step above it.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * Base of the app's event loggers. A subclass names its event and overrides report or reportData;
 * both end in Analytics.
 */
public abstract class BaseLogger {

    public void report(HashMap<String, Object> params) {
        reportData(params);
    }

    public void reportData(HashMap<String, Object> params) {
        Analytics.report(getEventName(), params);
    }

    public String getEventName() {
        return getLoggerName();
    }

    public String getLoggerName() {
        return getPageName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}

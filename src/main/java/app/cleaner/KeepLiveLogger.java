/*
 * Singleton logger that passes each report map unchanged to Analytics.track under the name
 * logger_live.
 */
package app.cleaner;

import java.util.HashMap;

public class KeepLiveLogger extends BaseLogger {
    /**
     * getInstance returns whatever this field holds; the field is public and non-final, and
     * volatile makes any reassignment visible to other threads.
     */
    public static volatile KeepLiveLogger INSTANCE = new KeepLiveLogger();
    public static final String TYPE_KEY = "type";
    public static final String KEEP_KEY = "keep";
    public static final String ANALYSIS_TAG = "LionAnalysisKeepLive";

    public static KeepLiveLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void report(HashMap<String, Object> report) {
        Analytics.track(getLoggerName(), report);
    }

    @Override
    public String getLoggerName() {
        return "logger_live";
    }
}

/*
 * Stores the config in a static field and logs its channel; nothing else is done with it here.
 */
package app.cleaner;

import android.content.Context;
import android.util.Log;

/**
 * Start of the statistics service. Its server can't be reached from here: it keeps the config and
 * logs, and events go to the local log through Analytics.
 */
public final class StatsSdk {
    public static final String TAG = "StatsSdk";

    public static StatsConfig config;

    public static void init(Context context, StatsConfig statsConfig) {
        // A later call replaces the earlier config; a null statsConfig throws when its channel is
        // read.
        config = statsConfig;
        Log.i(TAG, "init channel " + statsConfig.channel);
    }
}

/*
 * shouldRecreate compares the night bits of the current uiMode with the value stored by the
 * previous call. The first call only records it and returns false, because -1 marks no earlier
 * reading.
 */
package app.cleaner;

import android.content.res.Configuration;

/**
 * Tells whether the night mode changed since the last check.
 */
public class ConfigHelper {
    public static int lastNightMode = -1;

    public static boolean shouldRecreate() {
        int nightMode = AppContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean changed = lastNightMode != -1 && lastNightMode != nightMode;
        lastNightMode = nightMode;
        return changed;
    }
}

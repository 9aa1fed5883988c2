/*
 * Decides from the name of the current process whether the app's start-up runs in this process.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;

/**
 * The keep-alive guard. Its own processes (every process of the app but the main one) skip the
 * app's start-up; in the main process it starts the keep-alive record.
 */
public final class ProcessGuard {

    public static boolean isSkipped(Context context) {
        // Because getProcessName falls back to the package name, a process it can't name counts as
        // the main one.
        return !context.getPackageName().equals(ProcessHelper.getProcessName(context));
    }

    public static void start(Application app) {
        if (!isSkipped(app)) {
            LiveRecordHelper.getInstance();
        }
    }
}

/*
 * Caches the current process name in a static field the first time isMainProcess needs it. The
 * name comes from the system API on Android 9 and up, otherwise from the running-process list.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Tells the app's main process from its other processes by the name of the running process.
 */
public final class ProcessHelper {

    /**
     * Volatile, so a name cached on one thread is seen by others; two threads racing through
     * initProcess both store the same name.
     */
    public static volatile String processName;

    public static void initProcess() {
        processName = getProcessName(AppConfig.getContext());
    }

    public static boolean isMainProcess() {
        if (processName == null) {
            initProcess();
        }
        return AppConfig.getContext().getPackageName().equals(processName);
    }

    /**
     * The name of the process this code runs in; the package name (the main process) when the
     * system names none.
     */
    public static String getProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null) {
            // Below API 28, or when that call gives null, the name comes from the running-process
            // entry whose pid matches this process.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        // With no match the package name is returned, so callers treat this process as the main
        // one.
        return name != null ? name : context.getPackageName();
    }
}

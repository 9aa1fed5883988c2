/*
 * Static helpers that read the system display metrics and the ActivityManager memory info.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in px and the device's total memory.
 */
public class SizeUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The dots view is a square as wide as the screen.
     */
    public static int getDotViewSize() {
        return getScreenWidth();
    }

    /**
     * Total RAM in MB.
     */
    public static int getTotalMemory() {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is in bytes, and dividing by 1,048,576 gives whole MB: 4,294,967,296 bytes
        // returns 4096.
        return (int) (info.totalMem / (1024 * 1024));
    }
}

/*
 * init must run first. It stores the application context, config and channel supplier in statics
 * that the other methods read, and before then getInstallTime, the memory getters, getAppList and
 * the preference methods fail on the null context. start may run at any time and only reports
 * failure when init has not run. The agreement flag lives in this class's own preferences file,
 * while keep-alive is read from PrefsProvider's preferences.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's remote-config and start-up client. No config server can be reached from here: once
 * init has run it is ready with the defaults the code reads its keys with. It also answers device
 * questions (memory, installed apps) from the system services.
 */
public final class AppConfig {

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Gives the channel when it is asked for.
     */
    public interface ChannelSupplier {
        String get();
    }

    public static final String PREFS_NAME = "app_config";
    public static final String KEY_AGREED = "user_agreed";
    public static final String KEY_KEEP_ALIVE = "keep_alive";

    public static Context context;
    public static AppConfigInfo info;
    public static ChannelSupplier channelSupplier;
    /**
     * volatile so that a thread calling start or isReady sees the write made by init.
     */
    public static volatile boolean ready;
    public static long startTime;

    public static void init(Application app, AppConfigInfo configInfo, ChannelSupplier supplier) {
        context = app;
        info = configInfo;
        channelSupplier = supplier;
        ready = true;
    }

    /**
     * Records the start time and runs the start-up work. A client that was never initialised
     * reports a failure to the listener.
     */
    public static void start(Listener listener, Runnable onStart) {
        // Recorded even when the client is not ready.
        startTime = System.currentTimeMillis();
        if (onStart != null) {
            onStart.run();
        }
        // A ready client calls neither onSuccess nor onFailure here.
        if (!ready && listener != null) {
            listener.onFailure();
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static Context getContext() {
        return context;
    }

    public static String getChannel() {
        // A missing supplier, or a null value from it, falls back to the channel in the config
        // info, and then to an empty string.
        if (channelSupplier != null && channelSupplier.get() != null) {
            return channelSupplier.get();
        }
        return getChannelName();
    }

    public static String getChannelName() {
        return info != null && info.channel != null ? info.channel : "";
    }

    /**
     * The user accepted the privacy policy and the user agreement.
     */
    public static void onAgreed() {
        // apply writes to disk in the background, but isAgreed sees the new value at once.
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    public static boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public static boolean isKeepAlive() {
        // Read from PrefsProvider's preferences, not from app_config; false when the key was never
        // set.
        return PrefsProvider.getPreferences().getBoolean(KEY_KEEP_ALIVE, false);
    }

    /**
     * No billing service is reachable, so the user is never a paying one.
     */
    public static boolean isVip() {
        return false;
    }

    public static long getInstallTime() {
        try {
            // firstInstallTime is in epoch milliseconds; 0 means the lookup of this app's own
            // package failed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static long getTotalRam() {
        return memoryInfo().totalMem;
    }

    public static long getAvailableRam() {
        return memoryInfo().availMem;
    }

    /**
     * The installed apps the user added (system apps left out).
     */
    public static List<PackageInfo> getAppList() {
        List<PackageInfo> apps = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // A package without applicationInfo is left out as well.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        return apps;
    }

    /**
     * Values are in bytes. Without an activity manager the empty MemoryInfo comes back, so both
     * getters give 0.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

/*
 * The methods use the static context inherited from AppContext3, which must be set before any of
 * them runs. Methods come in groups of synonyms (the three handler getters, the size formatters,
 * the icon loaders) that all lead to one implementation, so a change there reaches every name.
 * toSizeUnitPair does the size arithmetic the string formatters build on. Package queries treat a
 * package that is not installed as an ordinary answer, not an error.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide statics around the application Context held by AppContext3: the main-thread handler,
 * size formatting, installed packages with their names and icons, and process killing.
 */
public class AppContext extends AppContext3 {
    public static final String TAG = "AppContext";

    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the main
     * thread, whichever thread posts.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each step up divides by 1024, and TB is the last unit.
     */
    public static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Handler getUiHandler() {
        return handler;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    /**
     * Splits a byte count into a number and a 1024-based unit, e.g. 1572864 gives (1.5, "MB").
     * With decimal the number keeps one decimal place, otherwise it is rounded to a whole number.
     */
    public static Pair<Float, String> toSizeUnitPair(long size, boolean decimal) {
        double value = size;
        int unit = 0;
        // Stops at TB; for example, 2^50 bytes gives 1024 TB rather than a sixth unit.
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounding happens after the unit is picked, so 1048535 bytes (1023.96 KB) shows as 1024.0
        // KB, not 1.0 MB.
        float shown = decimal ? Math.round(value * 10) / 10f : Math.round(value);
        return new Pair<>(shown, SIZE_UNITS[unit]);
    }

    public static Pair<Float, String> formatSizeWithUnit(long size, boolean decimal) {
        return toSizeUnitPair(size, decimal);
    }

    /**
     * The number and unit without a space, e.g. "2.5MB"; bytes are whole, e.g. "512B".
     */
    public static String formatSize(long size, boolean decimal) {
        Pair<Float, String> pair = toSizeUnitPair(size, decimal);
        // Bytes are always printed whole, and without decimal the float is cut to a long. For
        // example, 1536 gives "1.5KB" with decimal and "2KB" without, since Math.round(1.5) is 2.
        boolean whole = !decimal || SIZE_UNITS[0].equals(pair.second);
        return (whole ? String.valueOf(pair.first.longValue()) : String.valueOf(pair.first)) + pair.second;
    }

    public static String formatFileSize(long size, boolean decimal) {
        return formatSize(size, decimal);
    }

    public static String formatSizeText(long size, boolean decimal) {
        return formatSize(size, decimal);
    }

    /**
     * Installed packages; without includeSystem only apps without FLAG_SYSTEM are kept.
     */
    public static List<PackageInfo> getInstalledApps(boolean includeSystem) {
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            // A package without applicationInfo counts as non-system and is kept.
            boolean system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (includeSystem || !system) {
                result.add(info);
            }
        }
        return result;
    }

    public static List<PackageInfo> getInstalledPackages(boolean includeSystem) {
        return getInstalledApps(includeSystem);
    }

    /**
     * Every installed package, with its signatures.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        // GET_SIGNATURES fills each PackageInfo's signatures, and system apps are included.
        return context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only the exception matters: a found package gives true and a missing one gives
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(context, packageName);
    }

    /**
     * The application label, or the package name when the package is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * The application icon, or null when the package is not installed.
     */
    public static Drawable loadIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Bitmap getAppIcon(Context context, String packageName) {
        Drawable icon = loadIcon(context, packageName);
        // A missing package gives null rather than a default icon.
        return icon == null ? null : DensityUtils.toBitmap(icon);
    }

    public static Bitmap loadAppIcon(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    public static Bitmap getAppIcon(String packageName) {
        return getAppIcon(context, packageName);
    }

    public static void logIcon(String packageName, int index) {
        // Writes one debug line under TAG with the index and package name.
        Log.d(TAG, "icon " + index + ": " + packageName);
    }

    /**
     * Asks the system to kill the package's background processes, and kills pid itself when one
     * is given (a positive pid other than this process).
     */
    public static void killProcess(String packageName, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only background processes of that package are affected by this call.
        am.killBackgroundProcesses(packageName);
        // The check keeps the app from killing its own process, and a pid of 0 or less kills
        // nothing more.
        if (pid > 0 && pid != Process.myPid()) {
            Process.killProcess(pid);
        }
    }

    /**
     * Percentage of RAM in use, from 0 to 100.
     */
    public static int getSystemFileCount() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        // Used memory over total memory; for example, 6 GB total with 1.5 GB available gives 75. A
        // total of 0 or less returns 0 before any division.
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /**
     * A relative path is taken from the external storage root; an absolute one is kept.
     */
    public static String resolvePath(Context context, String path) {
        // A null path comes back as null.
        if (path == null || path.startsWith(File.separator)) {
            return path;
        }
        return new File(Environment.getExternalStorageDirectory(), path).getPath();
    }

    /**
     * Points the intent at the file through FileOpener's uri (a content uri on Android N and up).
     */
    public static void setFileDataAndType(Intent intent, File file, String type) {
        intent.setDataAndType(FileOpener.toFileUri(context, intent, file), type);
    }

    /**
     * Network use is allowed when the app holds the INTERNET permission.
     */
    public static boolean isNetworkAllowed(Context context) {
        // INTERNET is granted at install, so this only shows whether the manifest asks for it.
        return ColorResolver.checkSelfPermission(context, android.Manifest.permission.INTERNET)
                == PackageManager.PERMISSION_GRANTED;
    }
}

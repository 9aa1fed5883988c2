/*
 * Reads device state straight from Android services and files. getAppList gathers package names
 * from running processes and services and drops this app, system apps and packages that cannot be
 * found. When it sees no other package, it uses every installed one instead. refresh caches that
 * list in scanItems, and getScanItems and its aliases hand out copies of it. Battery values come
 * from BatteryStats first and then from the sticky battery intent. The cache scan finds each
 * non-system app's cache folder in shared storage and counts the files in it recursively.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Battery level and temperatures, the apps running in the background and the apps' cache folders,
 * read from the system.
 */
public final class BatteryLevelProvider {

    /** The running apps of the last refresh. */
    public static volatile List<ScanItem2> scanItems;

    /**
     * The apps the user installed that run now. Android 8 and later show an app only its own
     * processes; there every installed app of the user counts, since each may run in the background.
     */
    @SuppressWarnings("deprecation")
    public static List<ScanItem2> getAppList() {
        Context context = AppConfig.getContext();
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A LinkedHashSet drops duplicates, such as one package that owns several processes, and
        // keeps first-seen order, with processes before services.
        Set<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String name : process.pkgList) {
                        packages.add(name);
                    }
                }
            }
        }
        // Integer.MAX_VALUE asks for every running service, without a cap.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                packages.add(service.service.getPackageName());
            }
        }
        // This app is removed before the emptiness check, so when only its own process is visible,
        // the fallback to all installed packages runs.
        packages.remove(context.getPackageName());
        if (packages.isEmpty()) {
            // The fallback adds system packages too; the loop below drops them.
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                packages.add(info.packageName);
            }
        }
        List<ScanItem2> apps = new ArrayList<>();
        for (String name : packages) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(name, 0);
                // The check for this app's own package is needed again, because the fallback may
                // have added it back.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || name.equals(context.getPackageName())) {
                    continue;
                }
                apps.add(new ScanItem2(name, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info)));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    public static void refresh() {
        scanItems = getAppList();
    }

    /** The running apps of the last refresh (a refresh runs first when there was none). */
    public static List<ScanItem2> getScanItems() {
        // The volatile field is read once into a local, so a refresh on another thread cannot swap
        // the list between the null check and the copy.
        List<ScanItem2> items = scanItems;
        if (items == null) {
            // The first call runs the full package scan on the caller's thread. If two threads
            // call at once, both may refresh, and the last write wins.
            refresh();
            items = scanItems;
        }
        // The copy lets callers change their list without touching the cache; the ScanItem2
        // objects inside are shared.
        return new ArrayList<>(items);
    }

    public static List<ScanItem2> getItems() {
        return getScanItems();
    }

    public static int getRunningProcessCount() {
        // Counts the cached list, not the live processes; the count changes only through refresh
        // or the first use.
        return getScanItems().size();
    }

    /** Battery level in percent. */
    public static int getBatteryLevel() {
        int level = BatteryStats.getInstance().getLevel();
        // The level is -1 until a broadcast arrives; any value of 0 or more is used as it is.
        if (level >= 0) {
            return level;
        }
        Intent battery = batteryIntent();
        if (battery != null) {
            int raw = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer percent; for example, raw 45 with scale 50 gives 90. The check on scale
            // keeps the division from ever dividing by zero.
            if (raw >= 0 && scale > 0) {
                return raw * 100 / scale;
            }
        }
        BatteryManager manager = (BatteryManager) AppConfig.getContext().getSystemService(Context.BATTERY_SERVICE);
        // A negative capacity becomes 0, and so does a missing BatteryManager.
        return manager != null ? Math.max(0, manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) : 0;
    }

    /**
     * Battery temperature in degrees Celsius: the last battery broadcast's (BatteryChangeReceiver
     * keeps it), else the sticky battery intent's; 0 when neither is known.
     */
    public static float getBatteryTemperature() {
        int tenths = BatteryStats.getInstance().getTemperature();
        // A negative value means no broadcast has come yet; the intent's extra defaults to 0.
        if (tenths < 0) {
            Intent battery = batteryIntent();
            tenths = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) : 0;
        }
        // Tenths of a degree; for example, 312 gives 31.2, and a negative value gives 0.
        return Math.max(0, tenths) / 10f;
    }

    /**
     * CPU temperature in degrees Celsius from the thermal zones; the battery's when no zone can be
     * read.
     */
    public static int getCpuTemperature() {
        // Zones 0 to 9 are tried in order, and the first readable zone that gives a positive value
        // wins.
        for (int i = 0; i < 10; i++) {
            File zone = new File("/sys/class/thermal/thermal_zone" + i + "/temp");
            if (!zone.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(zone))) {
                String line = reader.readLine();
                if (line != null) {
                    long value = Long.parseLong(line.trim());
                    // Most kernels give millidegrees.
                    int degrees = (int) (value > 1000 ? value / 1000 : value);
                    if (degrees > 0) {
                        return degrees;
                    }
                }
            } catch (IOException | NumberFormatException ignored) {
            }
        }
        // Falls back to the battery temperature, truncated to an int; it is 0 when that is
        // unknown.
        return (int) getBatteryTemperature();
    }

    /**
     * One item per app of the user that has a cache folder in shared storage, with that folder as
     * its path.
     */
    public static List<ScanItem2> scanRubbishItems() {
        Context context = AppConfig.getContext();
        PackageManager pm = context.getPackageManager();
        // Cache folders are looked for under Android/data in shared storage; isDirectory is false
        // for a folder that does not exist.
        File dataRoot = new File(Environment.getExternalStorageDirectory(), "Android/data");
        List<ScanItem2> items = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            File cache = new File(dataRoot, info.packageName + "/cache");
            if (cache.isDirectory()) {
                // No icon is loaded; the path field carries the cache folder.
                ScanItem2 item = new ScanItem2(info.packageName, pm.getApplicationLabel(info).toString(), null);
                item.setPath(cache.getPath());
                items.add(item);
            }
        }
        return items;
    }

    /** The number of files in the apps' cache folders. */
    public static int countItems() {
        int count = 0;
        for (ScanItem2 item : scanRubbishItems()) {
            // Runs the installed-app scan again on every call instead of using scanItems.
            count += countFiles(new File(item.getPath()));
        }
        return count;
    }

    private static int countFiles(File folder) {
        File[] children = folder.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be listed, and that
        // counts as 0.
        if (children == null) {
            return 0;
        }
        int count = 0;
        for (File child : children) {
            // Only files are counted; folders add nothing themselves but are searched recursively.
            count += child.isDirectory() ? countFiles(child) : 1;
        }
        return count;
    }

    private static Intent batteryIntent() {
        // A null receiver returns the sticky battery intent without registering anything; the
        // result may be null.
        return AppConfig.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}

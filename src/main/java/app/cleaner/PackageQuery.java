/*
 * Static wrappers over the package manager. Each one returns an empty list until setContext has
 * supplied a context. getPackageNames caches installed package names in a static list on its first
 * successful call, and later calls return that list whatever flag they pass.
 */
package app.cleaner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class PackageQuery {

    /**
     * Filled by getPackageNames and never cleared; callers receive this shared mutable list
     * itself.
     */
    public static List<String> packageNames = new ArrayList<>();

    /**
     * Null until setContext runs; every query checks it first.
     */
    public static Context context = null;

    public static List<ApplicationInfo> getInstalledApplications2(int flags) {
        // A fresh empty list is returned instead of null, so callers can iterate without checks.
        if (context == null) {
            return new ArrayList<>();
        }
        return context.getPackageManager().getInstalledApplications(flags);
    }

    public static List<PackageInfo> getInstalledPackages2(int flag) {
        if (context == null) {
            return new ArrayList<>();
        }
        return context.getPackageManager().getInstalledPackages(flag);
    }

    public static List<String> getPackageNames(int flag) {
        if (context == null) {
            return new ArrayList<>();
        }
        // The flag only affects the first filling call; a later call with different flags still
        // gets the earlier names.
        if (packageNames.size() > 0) {
            return packageNames;
        } else {
            // If the query returns no packages, the cache stays empty and the next call queries
            // again.
            List<PackageInfo> list = context.getPackageManager().getInstalledPackages(flag);
            for (PackageInfo info : list) {
                packageNames.add(info.packageName);
            }
        }
        return packageNames;
    }

    /**
     * MainApplication.onCreate passes the application itself here, in its main-process branch.
     */
    public static void setContext(Context context) {

        PackageQuery.context = context;

    }

    public static List<ResolveInfo> queryActivities(Intent intent, int flag) {
        if (context == null) {
            return new ArrayList<>();
        }
        return context.getPackageManager().queryIntentActivities(intent, flag);
    }

    public static List<ResolveInfo> queryActivityOptions(ComponentName caller,
                                                         Intent[] specifics, Intent intent, int flags) {
        if (context == null) {
            return new ArrayList<>();
        }
        return context.getPackageManager().queryIntentActivityOptions(caller, specifics, intent, flags);

    }

}

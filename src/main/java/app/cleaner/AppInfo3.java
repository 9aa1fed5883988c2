/*
 * Looks up this app's version name through the package manager; returns an empty string when its
 * own package is not found.
 */
package app.cleaner;

import android.content.pm.PackageManager;

/**
 * This app's own package information.
 */
public class AppInfo3 {

    public static String getVersionName() {
        try {
            return AppContext.getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

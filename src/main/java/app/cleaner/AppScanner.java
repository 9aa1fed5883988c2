/*
 * Builds the list of installed apps the security check looks at. Each app that ScanFilter does not
 * filter out is appended to results with its label, and the listener hears each name as it is
 * added and then the total.
 */
package app.cleaner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Goes over the installed apps, leaving out the system apps and the white list (ScanFilter), and
 * adds each remaining app to the results.
 */
public final class AppScanner {

    public static void scanApps(PackageManager pm, List<AppInfo2> results, List<ScanFilter.SystemApp> systemApps,
                                List<ScanFilter.WhiteListApp> whiteList, ScanCountListener listener) {
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (ScanFilter.isFiltered(info.packageName, systemApps, whiteList)) {
                continue;
            }
            String appName = pm.getApplicationLabel(info).toString();
            results.add(new AppInfo2(info.packageName, appName));
            if (listener != null) {
                listener.onScanAppInfo(appName);
            }
        }
        if (listener != null) {
            // Reports results.size(), which also counts anything already in the list before this
            // call; the second count is always 0 here.
            listener.onTotalCount(results.size(), 0);
        }
    }
}

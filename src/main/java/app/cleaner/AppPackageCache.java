/*
 * Scans the installed packages once and keeps them in three package-name-keyed maps: every
 * package, system packages and non-system packages. The getters rescan lazily whenever their map
 * is empty. refreshAppList builds fresh maps and then swaps them into the static fields. For
 * non-system apps it also records whether any signature hash matches one of the "android"
 * package's hashes, which getPlatformSignatures loads on demand and caches.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.format.Formatter;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppPackageCache {
    /**
     * refreshAppList replaces all three maps as whole objects, so a caller that kept an earlier
     * reference holds a stale snapshot. allApps holds every scanned package; the other two split
     * it by FLAG_SYSTEM.
     */
    public static ConcurrentHashMap<String, AppInfo> allApps = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, AppInfo> systemApps = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, AppInfo> userApps = new ConcurrentHashMap<>();
    /**
     * Filled lazily by getPlatformSignatures. Each non-system app's signature hashes are compared
     * against this set.
     */
    public static volatile HashSet<String> platformSignatures; //"android"包的签名库

    // 完整获取应用列表时获取
    public static ConcurrentHashMap<String, AppInfo> getAllApps() {
        if (allApps.isEmpty()) {
            refreshAppList();
        }
        return allApps;
    }

    // 完整获取应用列表时获取
    public static ConcurrentHashMap<String, AppInfo> getSystemApps(){
        if (systemApps.isEmpty()) {
            refreshAppList();
        }
        return systemApps;
    }

    // 完整获取应用列表时获取
    public static ConcurrentHashMap<String, AppInfo> getUserApps(){
        // An empty map triggers a full rescan, so on a device with no user apps every call scans
        // all packages again.
        if (userApps.isEmpty()) {
            refreshAppList();
        }
        return userApps;
    }

    // 全面获取应用列表方法
    @SuppressLint("NewApi")
    public static void refreshAppList() {
        // Results go into new maps and are published only at the end, so getters never see a
        // half-filled map. The early returns below leave the previous maps in place.
        ConcurrentHashMap<String, AppInfo> all = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, AppInfo> system = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, AppInfo> user = new ConcurrentHashMap<>();
        PackageManager pm = AppContext.getContext().getPackageManager();
        if (pm == null) {
            return;
        }
        List<PackageInfo> packageInfos = AppContext.getInstalledPackages(AppContext.getContext());
        if (packageInfos == null) {
            return;
        }
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo == null) {
                continue;
            }
            // 构造AppInfo
            if (packageInfo.applicationInfo == null) {
                continue;
            }

            AppInfo appInfo = new AppInfo();
            appInfo.uid = packageInfo.applicationInfo.uid;
            appInfo.label = packageInfo.applicationInfo.loadLabel(pm).toString();
            appInfo.versionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
            appInfo.versionCode = packageInfo.versionCode;
            appInfo.packageName = packageInfo.packageName;
            appInfo.flags = packageInfo.applicationInfo.flags;
            appInfo.lastUpdateTime = packageInfo.lastUpdateTime;
            appInfo.signatures = new HashSet<>();
            if (packageInfo.signatures != null) {
                for (int i = 0; i < packageInfo.signatures.length; i++) {
                    // Each signature is hashed by SignatureHelper into a string. Because the field
                    // is a set, identical hashes collapse into one entry.
                    String sigMd5 = SignatureHelper.hashSignature(packageInfo.signatures[i].toByteArray());
                    appInfo.signatures.add(sigMd5);
                }
            }
            if (packageInfo.applicationInfo.sourceDir != null) {
                File apkFile = new File(packageInfo.applicationInfo.sourceDir);
                // If the APK file is missing, size and sizeText keep their defaults, but sourceDir
                // is still recorded.
                if (apkFile.exists()) {
                    appInfo.size = apkFile.length();
                    appInfo.sizeText = Formatter.formatFileSize(AppContext.getContext(), appInfo.size);
                }
                appInfo.sourceDir = packageInfo.applicationInfo.sourceDir;
                // Example: "/data/app/x-1/base.apk" gives 0, while "/system/priv-app/X/X.apk"
                // contains neither substring and gives 1.
                boolean isOtherPath = !appInfo.sourceDir.contains("/system/app") && !appInfo.sourceDir.contains("/data/app");
                appInfo.otherPath = isOtherPath ? 1 : 0;//不在/system/app和/data/app下时为1
            }

            //是否系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {//非系统应用
                appInfo.appType = 1;
                // Only non-system apps get platformSigned computed; system apps keep the field's
                // default.
                boolean hasPlatformSignature = hasPlatformSignature(appInfo);
                appInfo.platformSigned = hasPlatformSignature;
                user.put(appInfo.packageName, appInfo);
            } else { //系统应用
                appInfo.appType = 0;
                system.put(appInfo.packageName, appInfo);
            }
            // Entries are keyed by package name, so a repeated name overwrites the earlier entry.
            all.put(appInfo.packageName, appInfo);
        }
        userApps = user;
        systemApps = system;
        allApps = all;
    }

    /**
     * Returns true as soon as one of the app's hashes is in the platform set. An app with no
     * signatures, a null platform set or any thrown error all yield false.
     */
    public static boolean hasPlatformSignature(AppInfo info) {
        try {
            Set<String> local = getPlatformSignatures();
            if (local != null) {
                for (String item : info.signatures) {
                    if (local.contains(item)) {
                        return true;
                    }
                }
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    public static Set<String> getPlatformSignatures() {
        try {
            // The lookup is retried whenever the set is null or empty, so a failed or empty load
            // is attempted again on the next call. Errors are swallowed, so the result may be
            // null.
            if (platformSignatures == null || platformSignatures.isEmpty()) {
                if (platformSignatures == null || platformSignatures.isEmpty()) {
                    platformSignatures = SignatureHelper.getPackageSignatures(AppContext.getContext(), "android");
                }
            }
        } catch (Throwable tr) {
        }
        return platformSignatures;
    }

}

/*
 * Gathers the security check's inputs from PackageManager and holds the last check's apps in a
 * static. getSensitivePermissionList has AppScanner fill the app list and builds one
 * PermissionInfo per table row. It then attaches each app to every listed permission it has been
 * granted and keeps only the rows that gained an app. saveScanResults and getScanResults copy the
 * list both ways, so callers never share the stored instance.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Data of the security check: the white list, the system apps, the apps of the last check and
 * the sensitive permissions that the user's apps hold.
 */
public final class ScanDataProvider {

    /** Sensitive permissions in lower case, each with its title and summary. */
    public static final String[][] SENSITIVE_PERMISSIONS = {
            {"android.permission.send_sms", "发送短信", "应用可发送短信，可能产生费用"},
            {"android.permission.write_contacts", "修改通讯录", "应用可修改或删除通讯录中的联系人"},
            {"android.permission.read_contacts", "读取通讯录", "应用可读取通讯录中的联系人"},
            {"android.permission.read_calendar", "读取日历活动信息", "应用可读取日历中的活动"},
            {"android.permission.write_calendar", "添加/修改日历信息", "应用可添加或修改日历中的活动"},
            {"android.permission.read_call_log", "读取通话记录", "应用可读取通话记录"},
            {"android.permission.write_call_log", "写入通话记录", "应用可修改或删除通话记录"},
            {"android.permission.call_phone", "直接拨打电话号码", "应用可不经确认拨打电话"},
            {"android.permission.get_accounts_privileged", "访问账户列表", "应用可读取手机上的账户"},
            {"android.permission.record_audio", "录音", "应用可随时使用麦克风录音"},
            {"android.permission.access_coarse_location", "大致位置(基于网络)", "应用可获取手机的大致位置"},
            {"android.permission.camera", "拍摄照片和视频", "应用可随时使用相机拍摄照片和视频"},
            {"android.permission.answer_phone_calls", "接听来电", "应用可接听来电"},
    };

    /**
     * Volatile so that a list saved on one thread is seen whole on another; saveScanResults
     * replaces the reference rather than editing the list.
     */
    public static volatile ArrayList<AppInfo2> scanResults = new ArrayList<>();

    /** The apps the check trusts: this app itself. */
    public static ArrayList<ScanFilter.WhiteListApp> loadWhiteList() {
        ArrayList<ScanFilter.WhiteListApp> list = new ArrayList<>();
        // The only entry is this app's own package, so the check does not report itself.
        list.add(new ScanFilter.WhiteListApp(AppContext.getContext().getPackageName()));
        return list;
    }

    /** The installed apps that came with the system (updated ones included). */
    public static ArrayList<ScanFilter.SystemApp> loadSystemApps() {
        ArrayList<ScanFilter.SystemApp> list = new ArrayList<>();
        PackageManager pm = AppContext.getContext().getPackageManager();
        // Flag 0 asks for every installed app with no extra data; info.flags is filled either way.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Either bit is enough, so a preinstalled app that the user updated still counts as a
            // system app.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                list.add(new ScanFilter.SystemApp(info.packageName));
            }
        }
        return list;
    }

    public static void saveScanResults(List<AppInfo2> results) {
        // A null argument stores an empty list, so getScanResults never returns null.
        scanResults = results == null ? new ArrayList<>() : new ArrayList<>(results);
    }

    /** The apps of the last check. */
    public static ArrayList<AppInfo2> getScanResults() {
        // Returns a copy, so callers may sort or edit it without touching the stored list.
        return new ArrayList<>(scanResults);
    }

    /**
     * The sensitive permissions that at least one checked app has been granted, each with those
     * apps, in the order of SENSITIVE_PERMISSIONS.
     */
    public static ArrayList<PermissionInfo> getSensitivePermissionList() {
        Context context = AppContext.getContext();
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo2> apps = new ArrayList<>();
        // AppScanner.scanApps fills apps and receives the system-app and white lists; null is
        // passed for the last argument.
        AppScanner.scanApps(pm, apps, loadSystemApps(), loadWhiteList(), null);
        ArrayList<PermissionInfo> permissions = new ArrayList<>();
        for (String[] entry : SENSITIVE_PERMISSIONS) {
            // Rows are rebuilt on every call so app lists from earlier calls never carry over;
            // table order fixes the order of the result.
            permissions.add(new PermissionInfo(entry[0], entry[1], entry[2]));
        }
        for (AppInfo2 app : apps) {
            String[] requested;
            int[] flags;
            try {
                // GET_PERMISSIONS fills requestedPermissions and the parallel
                // requestedPermissionsFlags array read below.
                PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                requested = info.requestedPermissions;
                flags = info.requestedPermissionsFlags;
            } catch (PackageManager.NameNotFoundException e) {
                // An app uninstalled since the scan is skipped.
                continue;
            }
            // An app that requests no permissions has null arrays.
            if (requested == null || flags == null) {
                continue;
            }
            for (int i = 0; i < requested.length; i++) {
                // Only granted permissions count; a requested but ungranted one is ignored.
                if ((flags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                    continue;
                }
                // The table is in lower case, so the name is lowered with the ROOT locale to match
                // on any device language. For example, android.permission.CAMERA matches the
                // camera row.
                String lower = requested[i].toLowerCase(Locale.ROOT);
                for (PermissionInfo permission : permissions) {
                    // The contains check keeps an app from being added twice to one row if it
                    // lists the same permission twice.
                    if (permission.permissionName.equals(lower) && !permission.appInfos.contains(app)) {
                        permission.appInfos.add(app);
                    }
                }
            }
        }
        // Example: if two apps hold the camera permission and no app holds any other, the result
        // has one row with two apps.
        ArrayList<PermissionInfo> used = new ArrayList<>();
        for (PermissionInfo permission : permissions) {
            if (!permission.appInfos.isEmpty()) {
                used.add(permission);
            }
        }
        return used;
    }
}

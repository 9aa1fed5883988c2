/*
 * Compares this app's version code with the one saved in shared preferences by the previous call
 * and names the start install, update or launch. It then saves the current code and reports both
 * values to Analytics. Call it once per process start: a second call in the same run sees the code
 * just saved and returns launch.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;

/**
 * Tells a first start, a start after an update and a plain start apart by the version code stored
 * at the last start, and reports which one it was.
 */
public final class AppStateChecker {
    public static final String PREFS_NAME = "app_state";
    public static final String KEY_VERSION = "last_version_code";

    public static String check() {
        Context context = AppConfig.getContext();
        long version = versionCode(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastVersion = prefs.getLong(KEY_VERSION, -1L);
        // -1 means no code was ever saved. For example, saved 41 and current 42 gives update, and
        // equal codes give launch.
        String state = lastVersion < 0 ? "install" : lastVersion != version ? "update" : "launch";
        prefs.edit().putLong(KEY_VERSION, version).apply();
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("version", version);
        Analytics.report("app_state", params);
        return state;
    }

    @SuppressWarnings("deprecation")
    private static long versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 on; before that the int versionCode is widened
            // to long.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}

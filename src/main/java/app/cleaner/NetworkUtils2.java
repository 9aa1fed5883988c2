/*
 * Answers connectivity questions for the app: whether there is a connection, whether it is
 * Wi-Fi-like or mobile, airplane mode, SIM readiness and whether Wi-Fi is enabled. It can also
 * open the system settings or show a blocking no-network dialog. Nearly every check funnels into
 * getNetworkType, which caches a ConnectivityManager in a static field and maps the active network
 * to -1, 1, 2 or 3. The variants that take fortest=true, and isMobileNetwork, also require
 * AppContext.isNetworkAllowed before they report a connection.
 */
package app.cleaner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class NetworkUtils2 {

    /**
     * Fetched lazily by getNetworkType and reused on later calls. It is public and static, so any
     * assignment replaces it for all callers.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * 是否连网
     */
    public static boolean isNetworkReachable() {
        return isNetworkReachable(true);
    }

    /**
     * 是否连网
     *
     * @param fortest 是否同时检查 {@link AppContext#isNetworkAllowed(Context)}
     */
    public static boolean isNetworkReachable(boolean fortest) {
        // With fortest false, the app-level allowance check is skipped and only the device
        // connection state counts.
        if (!fortest) {
            return getNetworkType() != -1;
        }

        return AppContext.isNetworkAllowed(AppContext.getContext()) && getNetworkType() != -1;
    }

    public static boolean isWifiConnected() {
        return isWifiConnected(true);
    }

    public static boolean isWifiConnected(boolean fortest) {
        if (!fortest) {
            // Type 1 covers any connected non-mobile network, and also the case of a missing
            // ConnectivityManager, so this is not strictly Wi-Fi.
            return getNetworkType() == 1;
        }

        return AppContext.isNetworkAllowed(AppContext.getContext()) && getNetworkType() == 1;
    }

    /**
     * 是否蜂窝移动通信数据
     */
    public static boolean isMobileNetwork() {
        // Unlike the other checks, there is no variant that skips isNetworkAllowed here.
        return AppContext.isNetworkAllowed(AppContext.getContext()) && getNetworkType() == 3;
    }

    public static boolean isAirplaneModeOn() {
        // The value is read through Settings.System using the Global key, with 0 as the default,
        // so a missing setting counts as airplane mode off.
        return Settings.System.getInt(AppContext.getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    public static boolean isSimReady() {
        TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY yields true. The listed states return false explicitly, and any
        // other state falls through to false.
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return false;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return false;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return false;
            case TelephonyManager.SIM_STATE_READY:
                return true;
        }
        return false;
    }

    /**
     * -1=无连接或无权限
     * 1=非移动网络
     * 2=GPRS/EDGE/CDMA
     * 3=其他移动网络
     *
     * @return
     */
    public static int getNetworkType() {
        if (connectivityManager == null) {
            try {
                connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        if (connectivityManager == null) {
            // Without a ConnectivityManager the method reports 1, so callers treat the device as
            // connected.
            return 1;// 没有该字段返回wifi
        }

        try {
            // 没有权限时不通过net判断是否有网络
            if (ColorResolver.checkSelfPermission(AppContext.getContext(),
                    Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    // Any connected non-mobile transport, such as Wi-Fi or Ethernet, maps to 1.
                    if (activeNetInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                        return 1;
                    }
                    int subType = activeNetInfo.getSubtype();
                    // Example: an EDGE subtype returns 2, while LTE or any unlisted subtype
                    // returns 3.
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            return 2;
                        default:
                            return 3;
                    }
                }
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Equivalent to isNetworkReachable(false): the app-level allowance is not checked.
     */
    public static boolean hasNetwork() {
        return getNetworkType() != -1;
    }

    public static boolean isWifiEnabled2() {
        WifiManager wifiManager = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
        // The service result is used without a null check.
        return wifiManager.isWifiEnabled();
    }

    public static void openWirelessSettings(Context context) {
        Intent intent;
        // Build.VERSION.SDK is parsed from a string. Above 10 the general settings screen is
        // opened; otherwise the Settings activity is targeted explicitly by component.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() > 10) {
            intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.VIEW");
        }
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        Intent intent;
        if (Integer.valueOf(Build.VERSION.SDK).intValue() > 10) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.VIEW");
        }
        // Here the flag is set after either branch. setFlags replaces all flags rather than adding
        // to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showNetworkDialog(Context context) {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is made non-cancelable below, so the user must pick one of the two buttons;
        // each button's listener handles that choice.
        builder.setTitle("\u7f51\u7edc\u63d0\u793a")
                .setMessage("\u60a8\u7684\u624b\u673a\u6682\u672a\u8054\u7f51\uff0c\u4f1a\u5f71\u54cd\u60a8\u7684\u6b63\u5e38\u6d4f\u89c8")
                .setPositiveButton("\u7ee7\u7eed", new ContinueClickListener())
                .setNegativeButton("\u8bbe\u7f6e", new SettingsClickListener(context));
        dialog = builder.create();
        dialog.setCancelable(false);
        // If show throws, the error is logged and no dialog appears.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

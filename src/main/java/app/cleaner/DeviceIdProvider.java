/*
 * Static readers of device facts: the build brand and model, the secure Android id, and two global
 * settings flags, all read through the app context's content resolver on every call.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the device: its maker and model, its id, and the settings that open it to a
 * computer.
 */
public final class DeviceIdProvider {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        // The value is null when the setting is absent.
        return Settings.Secure.getString(resolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Developer options are switched on.
     */
    public static boolean isDevelopRisky() {
        // The default of 0 makes a missing setting read as off; any nonzero value counts as on.
        return Settings.Global.getInt(resolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * USB debugging is switched on.
     */
    public static boolean isUsbRisky() {
        return Settings.Global.getInt(resolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * AppConfig's context must be available before any of the settings readers are called.
     */
    private static ContentResolver resolver() {
        return AppConfig.getContext().getContentResolver();
    }
}

// Stand-in for a device-id SDK's serial-number source: the hardware serial, which apps can read up to Android 9.
package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;

public class SerialIdSource {
    public boolean isSupported() {
        return Build.VERSION.SDK_INT < 29;
    }

    /** The serial; null where it is unknown or not allowed. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getId() {
        try {
            String serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
            return Build.UNKNOWN.equals(serial) ? null : serial;
        } catch (SecurityException e) {
            return null;
        }
    }
}

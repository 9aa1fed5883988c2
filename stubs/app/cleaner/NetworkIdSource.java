// Stand-in for a device-id SDK's network source: the Wi-Fi interface's hardware address, which apps can read up
// to Android 10.
package app.cleaner;

import android.os.Build;

import java.net.NetworkInterface;

public class NetworkIdSource {
    public boolean isSupported() {
        return Build.VERSION.SDK_INT < 30;
    }

    /** The wlan0 address as hex pairs joined by colons; null where there is none. */
    public String getId() {
        try {
            NetworkInterface wifi = NetworkInterface.getByName("wlan0");
            byte[] address = wifi == null ? null : wifi.getHardwareAddress();
            if (address == null || address.length == 0) {
                return null;
            }
            StringBuilder id = new StringBuilder();
            for (byte b : address) {
                id.append(id.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return id.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

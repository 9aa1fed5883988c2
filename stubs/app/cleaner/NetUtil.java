// Stand-in for a utility library's network check: whether a host name resolves.
package app.cleaner;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Network checks. */
public final class NetUtil {
    private NetUtil() {
    }

    public static boolean checkHost(String host) {
        try {
            InetAddress.getByName(host);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}

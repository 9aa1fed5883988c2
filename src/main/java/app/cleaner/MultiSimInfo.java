/*
 * Probes a multi-SIM telephony service by reflection. The constructor looks up the phone_msim
 * system service; if it exists, it loads MSimTelephonyManager and asks isMultiSimEnabled, storing
 * the answer as -1, 0 or 1. getDeviceId invokes that class's getDeviceId reflectively and returns
 * the value for index 0. It returns null when the class was not found, when multi-SIM is reported
 * disabled, or when any reflective call fails.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

public class MultiSimInfo {
    public final Class<?> msimClass;
    // -1: unknown, 0: multi-SIM disabled, 1: multi-SIM enabled
    public final int multiSimState;
    public final Object telephonyService;

    @SuppressLint({"WrongConstant"})
    public MultiSimInfo() {
        Object systemService = AppContext2.getContext().getSystemService("phone_msim");
        this.telephonyService = systemService;
        Class<?> cls = null;
        if (systemService != null) {
            try {
                // If the class cannot be loaded, cls stays null, so the getMethod call below
                // throws; the catch handles it and the state stays -1.
                cls = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            this.msimClass = cls;
            int i = -1;
            try {
                i = ((Boolean) cls.getMethod("isMultiSimEnabled", new Class[0]).invoke(systemService, new Object[0])).booleanValue() ? 1 : 0;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.multiSimState = i;
            return;
        }
        // With no service, the class is null and the state is unknown, so isMsimSupported returns
        // false.
        this.msimClass = null;
        this.multiSimState = -1;
    }

    public boolean isMsimSupported() {
        return this.msimClass != null;
    }

    public String getDeviceId() {
        // Only an explicit 0 stops the lookup; an unknown state of -1 still goes on to try the
        // reflective call.
        if (this.msimClass == null || this.multiSimState == 0) {
            return null;
        }
        try {
            Method method = this.msimClass.getMethod("getDeviceId", Integer.TYPE);
            String str = (String) method.invoke(this.telephonyService, 0);
            String str2 = (String) method.invoke(this.telephonyService, 1);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

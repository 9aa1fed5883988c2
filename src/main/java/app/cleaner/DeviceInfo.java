/*
 * Static helpers for telephony and device facts, read from the TelephonyManager of the app
 * context. getDeviceId caches its result in memory and in the "app_user_info" prefs, trying
 * several id sources in turn. getImei and getMeid share getImeiOrMeid, which picks a strategy by
 * API level and merges the values of two slots with pickSmaller. Other methods map SIM operator
 * codes to carrier names, read system properties by reflection, and start call, dial or SMS
 * activities.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

public final class DeviceInfo {
    /**
     * Always throws, so the class is used only through its static members.
     */
    public DeviceInfo() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("HardwareIds")
    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getDeviceId() {
        // Lookup order is the in-memory cache, then the stored "device_id" pref, then the id
        // sources; the first non-empty value wins. Only the id-source path writes the pref.
        if (!StringUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        Prefs prefs = Prefs.open("app_user_info", 0);
        String string = prefs.getString("device_id");
        if (!StringUtils.isEmpty(string)) {
            cachedDeviceId = string;
            return cachedDeviceId;
        }
        // Sources are tried in order: AdvertisingIdSource on API 22+, then NetworkIdSource,
        // SerialIdSource and MultiSimInfo. Each runs only while str is still empty, and the last
        // three only if they report support. If all come back empty, TelephonyManager.getDeviceId
        // is used.
        try {
            TelephonyManager telephonyManager = getTelephonyManager();
            String str = null;
            if (Build.VERSION.SDK_INT >= 22) {
                str = new AdvertisingIdSource().getId();
            }
            if (StringUtils.isEmpty(str)) {
                NetworkIdSource networkIdSource = new NetworkIdSource();
                if (networkIdSource.isSupported()) {
                    str = networkIdSource.getId();
                }
            }
            if (StringUtils.isEmpty(str)) {
                SerialIdSource serialIdSource = new SerialIdSource();
                if (serialIdSource.isSupported()) {
                    str = serialIdSource.getId();
                }
            }
            if (StringUtils.isEmpty(str)) {
                MultiSimInfo multiSimInfo = new MultiSimInfo();
                if (multiSimInfo.isMsimSupported()) {
                    str = multiSimInfo.getDeviceId();
                }
            }
            cachedDeviceId = StringUtils.isEmpty(str) ? telephonyManager.getDeviceId() : str;
            prefs.putString("device_id", cachedDeviceId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDeviceId;
    }

    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getImei() {
        return getImeiOrMeid(true);
    }

    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getMeid() {
        return getImeiOrMeid(false);
    }

    @SuppressLint("HardwareIds")
    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getSubscriberId() {
        // On API 29+, the first call only probes for a SecurityException and its value is
        // discarded. If the probe throws, "" is returned; otherwise the call is made again for the
        // return value.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                getTelephonyManager().getSubscriberId();
            } catch (SecurityException e) {
                e.printStackTrace();
                return "";
            }
        }
        return getTelephonyManager().getSubscriberId();
    }

    public static int getPhoneType() {
        return getTelephonyManager().getPhoneType();
    }

    @SuppressLint("HardwareIds")
    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getSerial() {
        // API 29+ catches SecurityException and returns "". API 26–28 calls Build.getSerial
        // without catching. Older levels read the Build.SERIAL field.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                return Build.getSerial();
            } catch (SecurityException e) {
                e.printStackTrace();
                return "";
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            return Build.getSerial();
        } else {
            return Build.SERIAL;
        }
    }

    public static String getCarrierName() {
        String simOperator = getTelephonyManager().getSimOperator();
        if (simOperator == null) {
            return "";
        }
        // 65535 marks "no match". The first switch compares hashCode and then confirms with
        // equals, since hashes can collide. The second switch groups the matched codes into three
        // carrier names, and any other code is returned as-is. For example, "46007" sets c to 2,
        // which returns the first name.
        char c = 65535;
        switch (simOperator.hashCode()) {
            case 49679470:
                if (simOperator.equals("46000")) {
                    c = 0;
                    break;
                }
                break;
            case 49679471:
                if (simOperator.equals("46001")) {
                    c = 4;
                    break;
                }
                break;
            case 49679472:
                if (simOperator.equals("46002")) {
                    c = 1;
                    break;
                }
                break;
            case 49679473:
                if (simOperator.equals("46003")) {
                    c = 7;
                    break;
                }
                break;
            case 49679475:
                if (simOperator.equals("46005")) {
                    c = '\b';
                    break;
                }
                break;
            case 49679476:
                if (simOperator.equals("46006")) {
                    c = 5;
                    break;
                }
                break;
            case 49679477:
                if (simOperator.equals("46007")) {
                    c = 2;
                    break;
                }
                break;
            case 49679479:
                if (simOperator.equals("46009")) {
                    c = 6;
                    break;
                }
                break;
            case 49679502:
                if (simOperator.equals("46011")) {
                    c = '\t';
                    break;
                }
                break;
            case 49679532:
                if (simOperator.equals("46020")) {
                    c = 3;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
                return "中国移动";
            case 4:
            case 5:
            case 6:
                return "中国联通";
            case 7:
            case '\b':
            case '\t':
                return "中国电信";
            default:
                return simOperator;
        }
    }

    public static String getSimOperatorName() {
        return getTelephonyManager().getSimOperatorName();
    }

    public static boolean isLargeScreen() {
        // The low four bits (mask 15) of screenLayout hold the size class. 3 is
        // SCREENLAYOUT_SIZE_LARGE, so large and xlarge screens give true.
        return (AppContext2.getContext().getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AppContext2.getContext().getSystemService("phone");
    }

    public static boolean hasTelephony() {
        // 0 is TelephonyManager.PHONE_TYPE_NONE.
        return getTelephonyManager().getPhoneType() != 0;
    }

    public static boolean isSimReady() {
        // 5 is TelephonyManager.SIM_STATE_READY.
        return getTelephonyManager().getSimState() == 5;
    }

    @PermissionRequired("android.permission.CALL_PHONE")
    public static void call(@NonNull String str) {
        AppContext2.getContext().startActivity(Intents.callIntent(str));
    }

    /**
     * Calls the static android.os.SystemProperties.get(key, "") by reflection, passing the Class
     * object as the receiver. Any failure returns "".
     */
    public static String getSystemProperty(String str) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static void dial(@NonNull String str) {
        AppContext2.getContext().startActivity(Intents.dialIntent(str));
    }

    public static void sendSms(@NonNull String str, String str2) {
        AppContext2.getContext().startActivity(Intents.smsIntent(str, str2));
    }

    /**
     * In-memory cache for getDeviceId; while it is empty, getDeviceId looks further.
     */
    public static String cachedDeviceId = StringUtils.EMPTY;

    @SuppressLint("HardwareIds")
    @PermissionRequired("android.permission.READ_PHONE_STATE")
    public static String getImeiOrMeid(boolean isImei) {
        // API 29+ always returns "". API 26–28 reads slots 0 and 1 directly. API 21–25 tries a
        // system property first, then getDeviceId with and without a slot argument. Older levels
        // use getDeviceId alone.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        TelephonyManager telephonyManager = getTelephonyManager();
        if (Build.VERSION.SDK_INT >= 26) {
            if (isImei) {
                return pickSmaller(telephonyManager.getImei(0), telephonyManager.getImei(1));
            }
            return pickSmaller(telephonyManager.getMeid(0), telephonyManager.getMeid(1));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            String str2 = "";
            String systemProperty = getSystemProperty(isImei ? "ril.gsm.imei" : "ril.cdma.meid");
            // The property may hold comma-separated ids. With exactly two parts the smaller is
            // chosen; otherwise the first part is returned as-is, so "a,b,c" gives "a".
            if (!TextUtils.isEmpty(systemProperty)) {
                String[] split = systemProperty.split(",");
                if (split.length == 2) {
                    return pickSmaller(split[0], split[1]);
                }
                String str3 = split[0];
                return str3;
            }
            String deviceId = telephonyManager.getDeviceId();
            try {
                // The int-argument getDeviceId is found by reflection and called with 1 for IMEI
                // or 2 for MEID. If one of the three caught reflection errors occurs, str2 stays
                // "".
                Object invoke = telephonyManager.getClass().getMethod("getDeviceId", Integer.TYPE).invoke(telephonyManager, Integer.valueOf(isImei ? 1 : 2));
                str2 = (String) invoke;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
            String str4 = deviceId;
            String str5 = str2;
            // For IMEI, values shorter than 15 characters are dropped. For MEID, values of exactly
            // 14 characters are dropped. pickSmaller then merges what is left.
            if (isImei) {
                if (deviceId != null && deviceId.length() < 15) {
                    str4 = "";
                }
                if (str2 != null && str2.length() < 15) {
                    str5 = "";
                }
            } else {
                if (deviceId != null && deviceId.length() == 14) {
                    str4 = "";
                }
                if (str2 != null && str2.length() == 14) {
                    str5 = "";
                }
            }
            return pickSmaller(str4, str5);
        }
        String deviceId2 = telephonyManager.getDeviceId();
        // Below API 21, the single getDeviceId value is returned for IMEI when it has at least 15
        // characters, or for MEID when it has exactly 14. Otherwise the result is "".
        if (isImei) {
            if (deviceId2 != null && deviceId2.length() >= 15) {
                return deviceId2;
            }
        } else if (deviceId2 != null && deviceId2.length() == 14) {
            return deviceId2;
        }
        return "";
    }

    /**
     * Returns "" when both are null or empty, and the non-empty one when only one is. Otherwise it
     * returns the lexicographically smaller, or the first if they are equal; for example, "356"
     * and "351" give "351".
     */
    public static String pickSmaller(String str, String str2) {
        boolean isEmpty = TextUtils.isEmpty(str);
        boolean isEmpty2 = TextUtils.isEmpty(str2);
        if (isEmpty && isEmpty2) {
            return "";
        }
        if (isEmpty || isEmpty2) {
            return isEmpty ? str2 : str;
        } else if (str.compareTo(str2) <= 0) {
            return str;
        } else {
            return str2;
        }
    }
}

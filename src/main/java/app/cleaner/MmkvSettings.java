/*
 * Static typed get and put wrappers around one MMKV instance. The static initializer opens that
 * instance with the id "default_app", so it exists before any method runs, and every caller in the
 * process shares it. Each getter returns the default it is given when the key has no stored value.
 */
package app.cleaner;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class MmkvSettings {
    public static MMKV store = null;

    static {
        // mode 2: multi-process
        store = MMKV.mmkvWithID("default_app", 2);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store.putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store.putInt(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return store.decodeFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        store.putFloat(key, value);
    }

    /**
     * getLong and getStringSet use MMKV's SharedPreferences-style methods, while the other getters
     * use decode calls; both kinds read the same store.
     */
    public static long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        store.putLong(key, value);
    }

    public static double getDouble(String key, double defaultValue) {
        return store.decodeDouble(key, defaultValue);
    }

    public static void putDouble(String key, double value) {
        // Uses encode because the SharedPreferences-style editor interface has no double setter.
        store.encode(key, value);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return store.getStringSet(key, defaultValue);
    }

    public static void putStringSet(String key, Set<String> value) {
        store.putStringSet(key, value);
    }
}

/*
 * Junk categories of the garbage scan; getStringValue() gives the constant's name, such as
 * "TYPE_AD", which is the key that items and rows share.
 */
package app.cleaner;

/**
 * Kinds of junk the garbage scan finds. The string value is the constant's name; items carry it
 * as their type and the scan page keys its rows by it.
 */
public enum CacheType {
    TYPE_AD,
    TYPE_APK,
    TYPE_CACHE,
    TYPE_REMAIN_DATA,
    TYPE_MEMORY,
    TYPE_OTHER,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_APP_CACHE_IN_SYSTEM;

    public String getStringValue() {
        return name();
    }
}

/*
 * Plain data holder for one installed package as AppPackageCache records it. Every field is public
 * and set by the caller, with no checks; unset fields keep Java's defaults of 0, null and false.
 */
package app.cleaner;

import java.util.HashSet;

/**
 * One installed package as AppPackageCache records it.
 */
public class AppInfo {
    public int uid;
    public String label;
    public String versionName;
    public int versionCode;
    public String packageName;
    public int flags;
    public long lastUpdateTime;
    /** Hashes of the package's signatures. */
    public HashSet<String> signatures;
    /** Size of the APK file in bytes, and the same formatted. */
    public long size;
    public String sizeText;
    public String sourceDir;
    /** 1 when the APK lies outside /system/app and /data/app. */
    public int otherPath;
    /** 0 for a system app, 1 for a user app. */
    public int appType;
    public boolean platformSigned;
}

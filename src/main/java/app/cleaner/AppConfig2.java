/*
 * Build constants for a release build with debugging off: application id, build type, an empty
 * flavor, and version code and name.
 */
package app.cleaner;

public final class AppConfig2 {
    public static final boolean DEBUG_FLAG = false;
    public static final String applicationId = "com.example.app.biz_boost";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}

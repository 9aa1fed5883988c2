/*
 * Fixed constants for a release, non-debug build with version name 1.0, version code 1 and an
 * empty suffix.
 */
package app.cleaner;

public final class BuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.cleaner.biz_cooldown";
    public static final String SUFFIX = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}

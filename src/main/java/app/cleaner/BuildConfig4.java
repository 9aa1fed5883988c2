/*
 * Build-time constants for a release, non-debug build with version code 1 and version name 1.0.
 */
package app.cleaner;

public final class BuildConfig4 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldedex.cleaner.pub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

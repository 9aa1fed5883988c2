/*
 * Fixed build settings for a release build: application id, build type, an empty flavor, and
 * version code and name.
 */
package app.cleaner;

public final class AppConfig5 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.cleaner.ui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

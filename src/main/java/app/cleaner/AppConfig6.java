/*
 * Compile-time build constants for the release build: debug off, application id, empty flavor, and
 * version code and name.
 */
package app.cleaner;

public final class AppConfig6 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.spacefile";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

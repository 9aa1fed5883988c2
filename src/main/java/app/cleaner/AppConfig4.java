/*
 * Fixed build constants: a release build with debugging off, an empty flavor, version code 1 and
 * version name "1.0".
 */
package app.cleaner;

public final class AppConfig4 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldedex.cleaner.biz_splash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

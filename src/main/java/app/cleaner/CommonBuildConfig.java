/*
 * Compile-time build constants for the common module: debug flag, package name, build type and
 * version values.
 */
package app.cleaner;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.app.common";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_VALUE = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

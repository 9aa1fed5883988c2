/*
 * Compile-time build constants for the ads library module: debug flag, package name, build type,
 * channel and version values.
 */
package app.cleaner;

public final class LibAdsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.app.cn.lib_ads";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

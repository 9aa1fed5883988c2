/*
 * Fixed build constants for a release, non-debug build with no flavor, version code 1, version
 * name 1.0 and its library package name.
 */
package app.cleaner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daldedex.cleaner.biz_wxclean";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

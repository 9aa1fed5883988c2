/*
 * Build constants for the file manager module: a release build with debugging off, version code 1
 * named "1.0".
 */
package app.cleaner;

public final class FileManagerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldedex.cleaner.biz_filemanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

/*
 * Build constants for the garbage module, matching the file manager's except for the application
 * id.
 */
package app.cleaner;

public final class GarbageBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldedex.cleaner.biz_garbage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

/*
 * Holds values fixed at build time, so code can check the debug flag, build type, flavor,
 * application id and version without any lookup.
 */
package app.cleaner;

/**
 * Build configuration constants.
 */
public final class AppConfig3 {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.toolbox.biz_powersave";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}

/*
 * Room queries on table aic: every row as ItemEntity, a lookup from package name to app name, and
 * the reverse.
 */
package app.cleaner;

import java.util.List;

@Dao
public interface AppInfoDao {
    @Query("SELECT * FROM aic")
    List<ItemEntity> getAllApps();

    @Query("SELECT app_name FROM aic WHERE package_name = :packageName")
    String getAppNameByPackage(String packageName);

    @Query("SELECT package_name FROM aic WHERE app_name = :appName")
    String getPackageNameByApp(String appName);
}

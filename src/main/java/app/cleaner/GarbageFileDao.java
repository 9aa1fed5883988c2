/*
 * Declares read queries over table fpic that return all rows, or the rows whose package_name or
 * garbage_type equals the given value.
 */
package app.cleaner;

import java.util.List;

@Dao
public interface GarbageFileDao {
    @Query("SELECT * FROM fpic")
    List<GarbageFile> getAllGarbageFiles();

    @Query("SELECT * FROM fpic WHERE package_name = :packageName")
    List<GarbageFile> getGarbageFilesByPackage(String packageName);

    @Query("SELECT * FROM fpic WHERE garbage_type = :garbageType")
    List<GarbageFile> getGarbageFilesByType(String garbageType);
}

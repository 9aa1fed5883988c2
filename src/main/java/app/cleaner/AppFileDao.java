/*
 * Declares the one query that reads every row of table fpiac as AppFileRecord objects.
 */
package app.cleaner;

import java.util.List;

@Dao
public interface AppFileDao {
    @Query("SELECT * FROM fpiac")
    List<AppFileRecord> getAllAppFiles();
}

/*
 * Declares the single query over fpiur; GarbageTrashDaoImpl runs it by hand.
 */
package app.cleaner;

import java.util.List;

@Dao
public interface GarbageTrashDao {
    /** Every row of fpiur: the folders an app leaves behind once it is uninstalled. */
    @Query("SELECT * FROM fpiur")
    List<RootPathRecord> getAllRootPaths();
}

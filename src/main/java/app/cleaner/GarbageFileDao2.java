/*
 * Declares the one query over svp; GarbageFileDaoImpl supplies its body by hand.
 */
package app.cleaner;

import java.util.List;

@Dao
public interface GarbageFileDao2 {
    @Query("SELECT * FROM svp")
    List<FileEntity> getAllFiles();
}

/*
 * Implements GarbageFileDao2 with hand-written mapping. getAllFiles builds an argument-free
 * statement over svp and runs it on the shared CacheDatabase. It copies id, app_name, file_path
 * and package_name of each row into a FileEntity, keeping the cursor's order; an empty table gives
 * an empty list.
 */
package app.cleaner;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads table svp; the cursor is closed and the query released on every path. */
public final class GarbageFileDaoImpl implements GarbageFileDao2 {
    public final CacheDatabase __db;

    public GarbageFileDaoImpl(CacheDatabase __db) {
        this.__db = __db;
    }

    /**
     * Always an immutable empty list, whatever the database holds.
     */
    public static List<Class<?>> getAllAppFiles() {
        return Collections.emptyList();
    }

    @Override
    public List<FileEntity> getAllFiles() {
        SqlQuery statement = SqlQuery.acquire("SELECT * FROM svp", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(__db, statement, false, null);
        try {
            // Looked up by name once before the loop, so the table's column order does not matter.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int filePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            List<FileEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FileEntity item = new FileEntity();
                item.setId(cursor.getLong(id));
                // Text columns map SQL NULL to Java null; id is read without that test.
                item.setAppName(cursor.isNull(appName) ? null : cursor.getString(appName));
                item.setFilePath(cursor.isNull(filePath) ? null : cursor.getString(filePath));
                item.setPackageName(cursor.isNull(packageName) ? null : cursor.getString(packageName));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

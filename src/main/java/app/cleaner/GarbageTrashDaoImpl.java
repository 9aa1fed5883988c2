/*
 * Implements GarbageTrashDao with hand-written mapping. getAllRootPaths runs an argument-free
 * statement over fpiur on the shared CacheDatabase. It copies id, app_name, root_path and
 * package_name of each row into a RootPathRecord, keeping the cursor's order; an empty table gives
 * an empty list.
 */
package app.cleaner;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads table fpiur; the cursor is closed and the query released on every path. */
public final class GarbageTrashDaoImpl implements GarbageTrashDao {
    public final CacheDatabase __db;

    public GarbageTrashDaoImpl(CacheDatabase __db) {
        this.__db = __db;
    }

    /**
     * Always an immutable empty list, whatever the database holds.
     */
    public static List<Class<?>> getAllAppFiles() {
        return Collections.emptyList();
    }

    @Override
    public List<RootPathRecord> getAllRootPaths() {
        SqlQuery statement = SqlQuery.acquire("SELECT * FROM fpiur", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(__db, statement, false, null);
        try {
            // Looked up by name once before the loop, so the table's column order does not matter.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int rootPath = CursorUtil.getColumnIndexOrThrow(cursor, "root_path");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            List<RootPathRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RootPathRecord item = new RootPathRecord();
                item.setId(cursor.getLong(id));
                item.setAppName(cursor.isNull(appName) ? null : cursor.getString(appName));
                // Text columns map SQL NULL to Java null; GarbageLoader.resolve turns a null or
                // empty root path into no folder.
                item.setRootPath(cursor.isNull(rootPath) ? null : cursor.getString(rootPath));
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

/*
 * Answers GarbageFileDao from table fpic with hand-written row mapping. Each query method only
 * builds a statement, with no argument or one bound string, and passes it to read. read runs it on
 * the shared CacheDatabase, copies every row into a GarbageFile in cursor order and returns the
 * list; an empty table gives an empty list.
 */
package app.cleaner;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads table fpic; the cursor is closed and the query released on every path. */
public final class GarbageCacheDaoImpl implements GarbageFileDao {
    public final CacheDatabase __db;

    public GarbageCacheDaoImpl(CacheDatabase __db) {
        this.__db = __db;
    }

    /**
     * Always an immutable empty list; it reads nothing from the database.
     */
    public static List<Class<?>> getAllAppFiles() {
        return Collections.emptyList();
    }

    @Override
    public List<GarbageFile> getAllGarbageFiles() {
        // The SQL has no placeholders, so the statement is acquired with zero arguments and
        // nothing is bound.
        return read(SqlQuery.acquire("SELECT * FROM fpic", 0));
    }

    @Override
    public List<GarbageFile> getGarbageFilesByPackage(String packageName) {
        return read(bound("SELECT * FROM fpic WHERE package_name = ?", packageName));
    }

    @Override
    public List<GarbageFile> getGarbageFilesByType(String garbageType) {
        return read(bound("SELECT * FROM fpic WHERE garbage_type = ?", garbageType));
    }

    /**
     * A null value is bound as SQL NULL. Since "= NULL" is never true in SQL, a null package name
     * or type matches no row, not the rows whose column is NULL.
     */
    private static SqlQuery bound(String sql, String value) {
        SqlQuery statement = SqlQuery.acquire(sql, 1);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        return statement;
    }

    private List<GarbageFile> read(SqlQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(__db, statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop, so the mapping does not depend
            // on the order of the table's columns.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int filePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int garbageType = CursorUtil.getColumnIndexOrThrow(cursor, "garbage_type");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int garbageName = CursorUtil.getColumnIndexOrThrow(cursor, "garbage_name");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int rootPath = CursorUtil.getColumnIndexOrThrow(cursor, "root_path");
            List<GarbageFile> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GarbageFile item = new GarbageFile();
                item.setId(cursor.getLong(id));
                // Each text column keeps SQL NULL as a Java null through the isNull test; id alone
                // is read without one.
                item.setFilePath(cursor.isNull(filePath) ? null : cursor.getString(filePath));
                item.setGarbageType(cursor.isNull(garbageType) ? null : cursor.getString(garbageType));
                item.setAppName(cursor.isNull(appName) ? null : cursor.getString(appName));
                item.setGarbageName(cursor.isNull(garbageName) ? null : cursor.getString(garbageName));
                item.setPackageName(cursor.isNull(packageName) ? null : cursor.getString(packageName));
                item.setRootPath(cursor.isNull(rootPath) ? null : cursor.getString(rootPath));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

/*
 * Reads table aic in three ways: every row as ItemEntity objects, the app name for a package name,
 * and the package name for an app name. Each method acquires a statement with its bind count,
 * binds any argument, runs it through the shared database, reads the cursor, and frees the cursor
 * and statement in a finally block. The two lookups read only the first returned row, so when a
 * name appears more than once they return whichever row the cursor yields first.
 */
package app.cleaner;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppInfoDaoImpl implements AppInfoDao {
    public final CacheDatabase __db;

    public AppInfoDaoImpl(CacheDatabase __db) {
        this.__db = __db;
    }

    @Override // app.cleaner.AppInfoDao
    public List<ItemEntity> getAllApps() {
        String _sql = "SELECT * FROM aic";
        SqlQuery _statement = SqlQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop, and reused for every row.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            // Pre-sized to the row count; an empty table returns an empty list.
            List<ItemEntity> _result = new ArrayList<>(_cursor.getCount());
            while (true) {
                if (!_cursor.moveToNext()) {
                    break;
                }
                ItemEntity _item = new ItemEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                String _string = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
                _item.setAppName(_string);
                String _string2 = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_string2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.cleaner.AppInfoDao
    public String getAppNameByPackage(String packageName) {
        String _sql = "SELECT app_name FROM aic WHERE package_name = ?";
        SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        // A null argument is bound as SQL NULL; since package_name = NULL is never true in SQL,
        // the lookup matches no row and returns null.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            String _result = null;
            // Only the first row counts. No match and a first row whose app_name is NULL both
            // return null, so callers can't tell these cases apart.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = _cursor.getString(0);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.cleaner.AppInfoDao
    public String getPackageNameByApp(String appName) {
        String _sql = "SELECT package_name FROM aic WHERE app_name = ?";
        SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        // Same null handling as getAppNameByPackage: binding NULL makes the equality match
        // nothing, so the result is null.
        if (appName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            String _result = null;
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = _cursor.getString(0);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}

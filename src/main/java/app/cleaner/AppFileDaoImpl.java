/*
 * Reads every row of table fpiac into a list of AppFileRecord objects, copying the id, app_name,
 * file_path and package_name columns. The statement is acquired, run against the shared database
 * to get a cursor, then walked row by row. The cursor and statement are freed in a finally block,
 * so they are released even when a column lookup or read throws.
 */
package app.cleaner;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppFileDaoImpl implements AppFileDao {
    public final CacheDatabase __db;

    public AppFileDaoImpl(CacheDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override // app.cleaner.AppFileDao
    public List<AppFileRecord> getAllAppFiles() {
        String _sql = "SELECT * FROM fpiac";
        SqlQuery _statement = SqlQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so each row is read by
            // position instead of by name.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            // Sized to the cursor's row count, so an empty table gives an empty list, never null.
            List<AppFileRecord> _result = new ArrayList<>(_cursor.getCount());
            while (true) {
                if (!_cursor.moveToNext()) {
                    break;
                }
                AppFileRecord _item = new AppFileRecord();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Each text column is checked for SQL NULL first, so a missing value reaches the
                // record as null rather than going through getString.
                String _string = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
                _item.setAppName(_string);
                String _string2 = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_string2);
                String _string3 = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_string3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

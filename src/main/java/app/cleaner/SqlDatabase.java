/*
 * Wraps a SQLiteDatabase so callers use this type, with most methods forwarding directly. Reads
 * with parameters go through query(SqlQuery, signal), where a cursor factory binds the SqlQuery's
 * arguments to the compiled program. Writes with arguments use insert, which binds each value by
 * its Java type. Transactions follow the platform order: begin, mark successful, end.
 */
package app.cleaner;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

/**
 * The rules database's connection over Android's SQLiteDatabase; queries bind their arguments
 * through SqlQuery.
 */
public class SqlDatabase {
    /**
     * SqlOpenHelper.wrap compares against this by reference to decide whether this wrapper can be
     * reused.
     */
    public final SQLiteDatabase delegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        delegate.execSQL(sql, args);
    }

    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    public Cursor query(SqlQuery query, CancellationSignal signal) {
        // The factory runs once the statement is compiled and binds SqlQuery's arguments itself,
        // which is why an empty selection-args array is passed.
        return delegate.rawQueryWithFactory((db, driver, table, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.sql, new String[0], null, signal);
    }

    /** Runs an INSERT with its values bound in order; returns the new row id, -1 on failure. */
    public long insert(String sql, Object[] args) {
        SQLiteStatement statement = delegate.compileStatement(sql);
        try {
            // Placeholders are 1-based, so args[0] binds ?1.
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof Number) {
                    // Every Number binds through longValue, so a Double of 2.5 is stored as 2.
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                } else if (arg instanceof Boolean) {
                    // true binds 1 and false binds 0, SQLite's integer form of a boolean.
                    statement.bindLong(i + 1, (Boolean) arg ? 1 : 0);
                } else {
                    statement.bindString(i + 1, arg.toString());
                }
            }
            return statement.executeInsert();
        } finally {
            // Closed even when binding or executing throws.
            statement.close();
        }
    }

    public boolean isWriteAheadLoggingEnabled() {
        return delegate.isWriteAheadLoggingEnabled();
    }

    public int getVersion() {
        return delegate.getVersion();
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}

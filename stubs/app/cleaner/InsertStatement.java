// Stand-in for the database library's compiled statement (Room's SupportSQLiteStatement): an SQL statement
// compiled once and run again with the values bound to it.
package app.cleaner;

import android.database.sqlite.SQLiteStatement;

public class InsertStatement {
    public final SQLiteStatement delegate;

    public InsertStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    /** Runs the insert; returns the new row's id, -1 on failure. */
    public long executeInsert() {
        return delegate.executeInsert();
    }
}

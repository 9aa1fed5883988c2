/*
 * Static helper that passes a query and its cancellation signal straight to the database's own
 * query method and returns that cursor.
 */
package app.cleaner;

import android.database.Cursor;
import android.os.CancellationSignal;

/** Runs a DAO's query on its database. */
public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(CacheDatabase db, SqlQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}

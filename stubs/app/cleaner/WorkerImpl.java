// Stand-in for the database library's query-logging open helper (Room's QueryInterceptorOpenHelper): the same
// database as the helper it wraps, each statement run on it also told, with its arguments, to a callback on the
// given executor.
package app.cleaner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class WorkerImpl extends SqlOpenHelper {
    public final CacheDatabase.Config queryCallback;
    public final Executor executor;

    public WorkerImpl(SqlOpenHelper helper, CacheDatabase.Config queryCallback, Executor executor) {
        super(helper.delegate);
        this.queryCallback = queryCallback;
        this.executor = executor;
    }

    @Override
    public synchronized SqlDatabase wrap(SQLiteDatabase db) {
        if (database == null || database.delegate != db) {
            database = new LoggingDatabase(db);
        }
        return database;
    }

    private void report(String sql, Object[] args) {
        List<Object> bindArgs = args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
        executor.execute(() -> queryCallback.onQuery(sql, bindArgs));
    }

    /** The wrapped database, telling each statement before it runs. */
    private class LoggingDatabase extends SqlDatabase {
        LoggingDatabase(SQLiteDatabase delegate) {
            super(delegate);
        }

        @Override
        public void execSQL(String sql) {
            report(sql, null);
            super.execSQL(sql);
        }

        @Override
        public void execSQL(String sql, Object[] args) {
            report(sql, args);
            super.execSQL(sql, args);
        }

        @Override
        public Cursor query(String sql) {
            report(sql, null);
            return super.query(sql);
        }

        @Override
        public Cursor query(SqlQuery query, CancellationSignal signal) {
            report(query.sql, query.args);
            return super.query(query, signal);
        }

        @Override
        public long insert(String sql, Object[] args) {
            report(sql, args);
            return super.insert(sql, args);
        }
    }
}

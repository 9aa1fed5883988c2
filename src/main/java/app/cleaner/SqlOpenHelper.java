/*
 * Builds a platform SQLiteOpenHelper whose lifecycle hooks wrap each raw database in SqlDatabase
 * and pass it to the Config's Callback; the callback's version becomes the schema version. wrap
 * keeps one wrapper and reuses it while the same SQLiteDatabase object comes back, so
 * getWritableDatabase and getReadableDatabase share it. Config is made through its Builder from a
 * context, a file name and the callback.
 */
package app.cleaner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the rules database file through Android's SQLiteOpenHelper and hands each create, upgrade
 * and open to the Callback in its Config.
 */
public class SqlOpenHelper {
    public final SQLiteOpenHelper delegate;
    /**
     * Last wrapper handed out; it is replaced when the platform returns a different database
     * object.
     */
    public SqlDatabase database;

    public SqlOpenHelper(Config config) {
        Callback callback = config.callback;
        // A null cursor factory leaves the platform default in place; per-query binding happens in
        // SqlDatabase.
        delegate = new SQLiteOpenHelper(config.context, config.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A downgrade also goes to onUpgrade, with oldVersion above newVersion (for
                // example 3 to 2), so the callback must handle that direction; the platform's own
                // onDowngrade would otherwise throw.
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // The platform calls onOpen after any create or upgrade, on every open.
                callback.onOpen(wrap(db));
            }
        };
    }

    /** A helper over an open helper that is already made (one that wraps another helper). */
    public SqlOpenHelper(SQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    /**
     * Synchronized so that the lifecycle hooks and the get calls cannot race on the cached
     * wrapper.
     */
    public synchronized SqlDatabase wrap(SQLiteDatabase db) {
        // Reference comparison: a reopened database is a new object and gets a new wrapper.
        if (database == null || database.delegate != db) {
            database = new SqlDatabase(db);
        }
        return database;
    }

    public SqlDatabase getWritableDatabase() {
        return wrap(delegate.getWritableDatabase());
    }

    public SqlDatabase getReadableDatabase() {
        return wrap(delegate.getReadableDatabase());
    }

    public void close() {
        delegate.close();
    }

    public interface Factory {
        SqlOpenHelper create(Config config);
    }

    /** What the helper does when the file is made, upgraded or opened. */
    public abstract static class Callback {
        /**
         * Handed to SQLiteOpenHelper as the schema version, which the platform requires to be at
         * least 1.
         */
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SqlDatabase db);

        public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

        /**
         * Does nothing by default; override it for work on every open.
         */
        public void onOpen(SqlDatabase db) {
        }
    }

    public static final class Config {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Config(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        public final Context context;
        public String name;
        public Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * No checks are made: an unset name or callback is passed on as null, and a null callback
         * fails in the SqlOpenHelper constructor when its version is read.
         */
        public Config build() {
            return new Config(context, name, callback);
        }
    }
}

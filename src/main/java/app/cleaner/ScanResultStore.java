/*
 * Opens the junk-rules database lazily and exposes each table as a Store whose reader is a lambda
 * over one DAO query. A Store holds no rows: every queryAll runs the query again, and insert goes
 * through the shared database. getDatabase uses double-checked locking on the volatile field, so
 * concurrent first callers create the database once.
 */
package app.cleaner;

import com.tz.clean.common.db.GarbageDataBase;

import java.util.List;
import java.util.function.Supplier;

/**
 * The junk rules database (GarbageDataBase, file garbage.db), opened on first use, seen as one
 * store per table: the app folders of known junk (fpic), the apps the rules know (aic), their ad
 * folders (fpiac) and the folders they leave behind (fpiur).
 */
public final class ScanResultStore {
    public static final String DB_NAME = "garbage.db";

    /**
     * Volatile is required for the double-checked locking below; without it, another thread could
     * see a reference to a database that is not fully built.
     */
    public static volatile GarbageDataBase database;

    private ScanResultStore() {
    }

    public static GarbageDataBase getDatabase() {
        if (database == null) {
            synchronized (ScanResultStore.class) {
                // Second check inside the lock: a thread that waited while another one created the
                // database must not create a second instance.
                if (database == null) {
                    database = CacheDatabase.create(AppContext.getContext(), GarbageDataBase.class, DB_NAME);
                }
            }
        }
        return database;
    }

    public static Store<GarbageFile> getPackageStore() {
        // Each call returns a new Store; the database opens only when its reader first runs.
        return new Store<>(() -> getDatabase().getCacheDao().getAllGarbageFiles());
    }

    public static Store<ItemEntity> getAppInfoStore() {
        return new Store<>(() -> getDatabase().getScanDao().getAllApps());
    }

    public static Store<AppFileRecord> getAdStore() {
        return new Store<>(() -> getDatabase().getItemDao().getAllAppFiles());
    }

    public static Store<RootPathRecord> getResidueStore() {
        return new Store<>(() -> getDatabase().getTrashDao().getAllRootPaths());
    }

    /** One table: read all its rows, or store one (a row with the same id is replaced). */
    public static final class Store<T> {
        public final Supplier<List<T>> reader;

        public Store(Supplier<List<T>> reader) {
            this.reader = reader;
        }

        public List<T> queryAll() {
            // No caching: each call queries the table again.
            return reader.get();
        }

        public long insert(T row) {
            return getDatabase().insert(row);
        }
    }
}

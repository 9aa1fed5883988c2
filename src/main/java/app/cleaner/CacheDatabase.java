/*
 * Base of a reflective SQLite layer. create() instantiates the class named after the database type
 * plus "_Impl", and init() then asks that instance for its open helper and its invalidation
 * tracker, in that order. Every query, transaction and insert goes through the helper's writable
 * database. insert builds its statement from the entity's annotated fields.
 */
package app.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Base of the rules database. create() makes the generated subclass (the database class's name
 * with "_Impl") and opens it through the helper that subclass builds; the schema comes from the
 * entity classes (see SchemaCallback).
 */
public abstract class CacheDatabase {
    public SqlOpenHelper openHelper;
    public InvalidationTracker invalidationTracker;

    public abstract SqlOpenHelper createOpenHelper(OpenHelperConfig config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    @SuppressWarnings("unchecked")
    public static <T extends CacheDatabase> T create(Context context, Class<T> type, String name) {
        T database;
        try {
            // The subclass needs a no-argument constructor: type Foo loads class Foo_Impl, and any
            // reflective failure becomes an IllegalStateException that names Foo.
            database = (T) Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No generated database for " + type.getName(), e);
        }
        // The application context is passed, so the database does not hold on to an activity.
        database.init(new OpenHelperConfig(context.getApplicationContext(), name, SqlOpenHelper::new));
        return database;
    }

    public void init(OpenHelperConfig config) {
        openHelper = createOpenHelper(config);
        invalidationTracker = createInvalidationTracker();
    }

    public SqlOpenHelper getOpenHelper() {
        return openHelper;
    }

    public void assertNotMainThread() {
        // Compares the main looper's thread with the caller's thread, so it throws on the UI
        // thread whatever the entry point.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    /** Queries here run in plain transactions only, so there is no suspended one to be inside of. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SqlQuery query, CancellationSignal signal) {
        return openHelper.getWritableDatabase().query(query, signal);
    }

    /**
     * beginTransaction, setTransactionSuccessful and endTransaction must be called in that order
     * on one thread; ending without marking success rolls the work back.
     */
    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    /**
     * Stores one row of an entity class, its Column fields bound as values; a row with the same
     * primary key is replaced. Returns the row id.
     */
    public long insert(Object entity) {
        // One field list fixes the order of the names, the marks and the values alike.
        List<Field> fields = SchemaCallback.columns(entity.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            names.append(i == 0 ? "`" : ", `").append(field.getAnnotation(Column.class).name()).append('`');
            marks.append(i == 0 ? "?" : ", ?");
            try {
                // setAccessible lets private fields be read; a field that still cannot be read
                // fails the insert with an IllegalStateException.
                field.setAccessible(true);
                values[i] = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // For example, fields named a and b give INSERT OR REPLACE INTO `t` (`a`, `b`) VALUES (?,
        // ?), with the two field values bound in the same order.
        String sql = "INSERT OR REPLACE INTO `" + SchemaCallback.tableName(entity.getClass()) + "` (" + names + ") VALUES (" + marks + ")";
        return openHelper.getWritableDatabase().insert(sql, values);
    }

    /** Told of each statement run on the database, with its arguments. */
    public interface Config {
        void onQuery(String sql, List<Object> bindArgs);
    }
}

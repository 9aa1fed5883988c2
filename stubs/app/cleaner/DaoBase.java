// Stand-in for the database library's shared statement (Room's SharedSQLiteStatement): the statement of a DAO's
// query, compiled once and lent to one user at a time; a second user meanwhile gets a fresh one.
package app.cleaner;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DaoBase {
    public final CacheDatabase database;

    private final AtomicBoolean inUse = new AtomicBoolean(false);

    private volatile InsertStatement statement;

    public DaoBase(CacheDatabase database) {
        this.database = database;
    }

    /** The SQL the statement runs. */
    public abstract String createQuery();

    public InsertStatement acquireStatement() {
        database.assertNotMainThread();
        if (!inUse.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void releaseStatement(InsertStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }

    private InsertStatement compile() {
        return new InsertStatement(database.getOpenHelper().getWritableDatabase().delegate.compileStatement(createQuery()));
    }
}

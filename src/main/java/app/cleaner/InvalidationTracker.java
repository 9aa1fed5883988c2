/*
 * An immutable holder that a database uses to describe which tables to watch.
 */
package app.cleaner;

import java.util.Map;
import java.util.Set;

/** The tables of a database whose changes concern its readers, with their shadow and view tables. */
public class InvalidationTracker {
    public final CacheDatabase database;
    public final Map<String, String> shadowTables;
    public final Map<String, Set<String>> viewTables;
    /**
     * The watched table names are taken as varargs. All four fields keep the references exactly as
     * passed.
     */
    public final String[] tableNames;

    public InvalidationTracker(CacheDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}

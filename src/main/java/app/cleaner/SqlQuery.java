/*
 * Holds SQL plus an argument array that 1-based bind calls fill. SqlDatabase then copies the array
 * onto a SQLiteProgram through bindTo when the query is compiled. acquire always makes a new
 * instance, and release only clears the arguments.
 */
package app.cleaner;

import android.database.sqlite.SQLiteProgram;

/**
 * A query of the rules database with its arguments, bound by 1-based index as in SQLite.
 */
public final class SqlQuery {
    public String sql;
    public Object[] args;

    public SqlQuery(String sql, int argCount) {
        this.sql = sql;
        // Sized once. Binding index 0, or any index above argCount, throws
        // ArrayIndexOutOfBoundsException.
        this.args = new Object[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        // Boxed to Long, which bindTo binds as an integer.
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /** Binds every argument to the compiled statement; an unbound or null one binds SQL NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                // Any other type, an Integer included, binds as its text.
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    /** Drops the arguments once the query is done. */
    public void release() {
        // A new array of the same size, so the query can be bound again.
        args = new Object[args.length];
    }
}

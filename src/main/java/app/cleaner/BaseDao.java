/*
 * Abstract insert helper: a subclass writes one entity's values into an InsertStatement, and every
 * public method runs the same cycle. That cycle acquires one statement from DaoBase, binds and
 * executes it once per item, and releases it in a finally block. The overloads differ only in
 * input shape (single item, array, Collection, Iterable) and in how the generated row ids come
 * back (ignored, long, long[], Long[] or List<Long>). No transaction is opened here, so a failure
 * mid-loop leaves earlier rows inserted while the exception propagates.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@ScopeRestriction(ScopeRestriction.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BaseDao<T> extends DaoBase {

    public BaseDao(CacheDatabase cacheDatabase) {
        super(cacheDatabase);
    }

    /**
     * Must bind every value of t. The same statement object is reused for each item of a batch, so
     * this runs again before every execute.
     */
    public abstract void bindValues(InsertStatement insertStatement, T t);

    /**
     * Returns the id produced by executeInsert for the single row.
     */
    public final long insertOne(T t) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            bindValues(acquireStatement, t);
            return acquireStatement.executeInsert();
        } finally {
            // Runs on success and on exception, so the statement is always handed back even when
            // binding or inserting throws.
            releaseStatement(acquireStatement);
        }
    }

    public final Long[] insertAllBoxedIds(Collection<? extends T> collection) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            // The array is sized from size() up front. An empty collection still acquires and
            // releases a statement and returns a zero-length array.
            Long[] ids = new Long[collection.size()];
            int i = 0;
            for (T t : collection) {
                bindValues(acquireStatement, t);
                ids[i] = acquireStatement.executeInsert();
                i++;
            }
            return ids;
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final List<Long> insertAllIdList(T[] items) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            List<Long> idList = new ArrayList<>(items.length);
            int i = 0;
            for (T t : items) {
                bindValues(acquireStatement, t);
                // i always equals the list's current size here, so add(i, …) appends. For items of
                // length 3 the ids land at indexes 0, 1 and 2 in input order.
                idList.add(i, acquireStatement.executeInsert());
                i++;
            }
            return idList;
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    /**
     * Same as insertOne but discards the generated id.
     */
    public final void insert(T t) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            bindValues(acquireStatement, t);
            acquireStatement.executeInsert();
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final long[] insertAllIds(Collection<? extends T> collection) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            // Primitive variant of insertAllBoxedIds(Collection); ids keep iteration order.
            long[] ids = new long[collection.size()];
            int i = 0;
            for (T t : collection) {
                bindValues(acquireStatement, t);
                ids[i] = acquireStatement.executeInsert();
                i++;
            }
            return ids;
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    /**
     * Array overload that discards ids. If the third of five items fails, the first two stay
     * inserted and the rest are skipped.
     */
    public final void insert(T[] items) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            for (T t : items) {
                bindValues(acquireStatement, t);
                acquireStatement.executeInsert();
            }
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final Long[] insertAllBoxedIds(T[] items) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            Long[] ids = new Long[items.length];
            int i = 0;
            for (T t : items) {
                bindValues(acquireStatement, t);
                ids[i] = acquireStatement.executeInsert();
                i++;
            }
            return ids;
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final List<Long> insertAllIdList(Collection<? extends T> collection) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            // The capacity hint only avoids regrowth; the list still starts empty and is filled by
            // index-equals-size appends.
            List<Long> idList = new ArrayList<>(collection.size());
            int i = 0;
            for (T t : collection) {
                bindValues(acquireStatement, t);
                idList.add(i, acquireStatement.executeInsert());
                i++;
            }
            return idList;
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final void insert(Iterable<? extends T> iterable) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            // Only an Iterator is available, so no size is known and no ids are collected.
            Iterator<? extends T> it = iterable.iterator();
            while (it.hasNext()) {
                bindValues(acquireStatement, it.next());
                acquireStatement.executeInsert();
            }
        } finally {
            releaseStatement(acquireStatement);
        }
    }

    public final long[] insertAllIds(T[] items) {
        InsertStatement acquireStatement = acquireStatement();
        try {
            // ids[k] holds the row id for items[k].
            long[] ids = new long[items.length];
            int i = 0;
            for (T t : items) {
                bindValues(acquireStatement, t);
                ids[i] = acquireStatement.executeInsert();
                i++;
            }
            return ids;
        } finally {
            releaseStatement(acquireStatement);
        }
    }
}

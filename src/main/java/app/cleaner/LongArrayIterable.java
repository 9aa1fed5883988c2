package app.cleaner;

import java.util.Iterator;

/**
 * Keeps the caller's array without copying it. Iteration yields boxed Long values.
 */
public final class LongArrayIterable implements Iterable<Long>, MappedMarker {
    public final long[] values;

    public LongArrayIterable(long[] values) {
        this.values = values;
    }

    @Override
    @NonNull2
    public Iterator<Long> iterator() {
        return ArrayIterators.iterator(this.values);
    }
}

/*
 * Exposes a long array as an Iterable of boxed Long values, iterating the held array through
 * Kotlin's array iterator; the array is stored by reference, not copied.
 */
package app.cleaner;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongArrayIterable implements Iterable<Long>, KMappedMarker {
    public final long[] values;

    public LongArrayIterable(long[] values) {
        this.values = values;
    }

    @Override
    @NonNull2
    public Iterator<Long> iterator() {
        return ArrayIteratorsKt.iterator(this.values);
    }
}

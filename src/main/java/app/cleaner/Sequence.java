/*
 * Contract pairing an iterator over T with a conversion from T to K.
 */
package app.cleaner;

import java.util.Iterator;

@SinceVersion(version = "1.1")
public interface Sequence<T, K> {
    K convert(T t);

    @NonNull2
    Iterator<T> iterator();
}

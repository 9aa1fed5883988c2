/*
 * Wraps Arrays.asList, so the list is fixed-size and backed by the passed array.
 */
package app.cleaner;

import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }
}

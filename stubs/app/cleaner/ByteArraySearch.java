// Stand-in for Kotlin's search of a byte array under the name the unsigned byte list uses: the served
// kotlin.collections.ArraysKt.
package app.cleaner;

import kotlin.collections.ArraysKt;

/** Finds a byte in an array. */
public final class ByteArraySearch {
    private ByteArraySearch() {
    }

    public static int indexOf(byte[] array, byte element) {
        return ArraysKt.indexOf(array, element);
    }

    public static int lastIndexOf(byte[] array, byte element) {
        return ArraysKt.lastIndexOf(array, element);
    }
}

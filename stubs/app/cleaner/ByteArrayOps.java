// Stand-in for Kotlin's UByteArray members as Java code reaches them: its size, an element, whether it holds a
// value, whether it is empty.
package app.cleaner;

/** Reads an unsigned byte array. */
public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    public static int size(byte[] array) {
        return array.length;
    }

    public static byte get(byte[] array, int index) {
        return array[index];
    }

    public static boolean contains(byte[] array, byte element) {
        return ByteArraySearch.indexOf(array, element) >= 0;
    }

    public static boolean isEmpty(byte[] array) {
        return array.length == 0;
    }
}

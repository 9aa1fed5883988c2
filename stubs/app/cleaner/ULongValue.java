// Stand-in for Kotlin's ULong as Java code reaches it (its constructor-impl name is not a Java name): an unsigned
// value held in a long of the same bits.
package app.cleaner;

/** Makes an unsigned value. */
public final class ULongValue {
    private ULongValue() {
    }

    public static long create(long data) {
        return data;
    }
}

// Stand-in for Kotlin's UShort as Java code reaches it (its constructor-impl name is not a Java name): an unsigned
// value held in a short of the same bits.
package app.cleaner;

/** Makes an unsigned value. */
public final class UShortValue {
    private UShortValue() {
    }

    public static short create(short data) {
        return data;
    }
}

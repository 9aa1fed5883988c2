// Stand-in for Kotlin's UInt as Java code reaches it (its constructor-impl name is not a Java name): an unsigned
// value held in a int of the same bits.
package app.cleaner;

/** Makes an unsigned value. */
public final class UIntValue {
    private UIntValue() {
    }

    public static int create(int data) {
        return data;
    }
}

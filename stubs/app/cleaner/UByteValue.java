// Stand-in for Kotlin's UByte as Java code reaches it (its box-impl, unbox-impl and constructor-impl names are not
// Java names): an unsigned byte, held in a byte, boxed when it goes into a collection.
package app.cleaner;

/** A boxed unsigned byte. */
public final class UByteValue {
    public final byte data;

    private UByteValue(byte data) {
        this.data = data;
    }

    public static byte create(byte data) {
        return data;
    }

    public static UByteValue box(byte data) {
        return new UByteValue(data);
    }

    public byte unbox() {
        return data;
    }
}

/*
 * Fixed-width bit utilities for int, long, byte and short. They count leading zeros, trailing
 * zeros and set bits, isolate the highest or lowest set bit, and rotate. Int and long versions
 * delegate directly to Integer and Long. Byte and short versions mask the value to 8 or 16 bits,
 * compute in a 32-bit int, then subtract or truncate so the result describes only the narrow
 * width. Each rotate and highest/lowest-bit method passes its result to the matching unsigned
 * value type's create and then returns the result unchanged.
 */
package app.cleaner;

import kotlin.NumbersKt;

public final class BitOps {
    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countLeadingZeros(int i) {
        // Returns 32 for zero and 0 for any negative value, because the sign bit is the top bit.
        return Integer.numberOfLeadingZeros(i);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countTrailingZeros(int i) {
        // Returns 32 for zero; for 40 (binary 101000) it returns 3.
        return Integer.numberOfTrailingZeros(i);
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final int rotateLeft(int i, int distance) {
        // Integer.rotateLeft uses only the low five bits of distance, so 33 acts as 1 and a
        // negative distance rotates right; for example, 0x80000001 rotated left by 1 gives 3.
        int rotated = Integer.rotateLeft(i, distance);
        UIntValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final int rotateRight(int i, int distance) {
        // 3 rotated right by 1 gives 0x80000001; a distance of 32 leaves the value unchanged.
        int rotated = Integer.rotateRight(i, distance);
        UIntValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countLeadingZeros(long value) {
        // Counts across all 64 bits, so 0L gives 64 and 1L gives 63.
        return Long.numberOfLeadingZeros(value);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countTrailingZeros(long value) {
        return Long.numberOfTrailingZeros(value);
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final long rotateLeft(long value, int i) {
        // Long.rotateLeft uses only the low six bits of i, so 64 leaves the value unchanged and 65
        // acts as 1.
        long rotated = Long.rotateLeft(value, i);
        ULongValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final long rotateRight(long value, int i) {
        long rotated = Long.rotateRight(value, i);
        ULongValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countLeadingZeros(byte b) {
        // Masking with 255 zero-extends the byte so its sign bit does not fill the upper 24 bits,
        // and subtracting 24 removes those always-zero bits from the count: 16 gives 27 - 24 = 3,
        // 0 gives 32 - 24 = 8, and -1 gives 24 - 24 = 0.
        return Integer.numberOfLeadingZeros(b & 255) - 24;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countTrailingZeros(byte b) {
        // Setting bit 8 caps the result at 8 for a zero byte instead of 32. A negative byte is
        // sign-extended, but that only sets bits above bit 7 and cannot move its lowest set bit,
        // so 12 gives 2 and -128 gives 7.
        return Integer.numberOfTrailingZeros(b | 256);
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final byte rotateLeft(byte b, int i) {
        // NumbersKt.rotateLeft rotates within the byte's eight bits, so a bit pushed out of the
        // top re-enters at bit 0.
        byte rotated = NumbersKt.rotateLeft(b, i);
        UByteValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final byte rotateRight(byte b, int i) {
        byte rotated = NumbersKt.rotateRight(b, i);
        UByteValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countLeadingZeros(short s) {
        // Same scheme as the byte version, over 16 bits: 0 gives 32 - 16 = 16, and 256 gives 23 -
        // 16 = 7.
        return Integer.numberOfLeadingZeros(s & 65535) - 16;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int countTrailingZeros(short s) {
        // Setting bit 16 makes a zero short yield 16 instead of 32.
        return Integer.numberOfTrailingZeros(s | 65536);
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final short rotateLeft(short s, int i) {
        // Rotates within the short's 16 bits, using the same library helper as the byte version.
        short rotated = NumbersKt.rotateLeft(s, i);
        UShortValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.3")
    @ExperimentalAnnotation
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class})
    public static final short rotateRight(short s, int i) {
        short rotated = NumbersKt.rotateRight(s, i);
        UShortValue.create(rotated);
        return rotated;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int bitCount(int i) {
        // Counts set bits in the two's-complement form, so -1 gives 32.
        return Integer.bitCount(i);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int bitCount(long value) {
        return Long.bitCount(value);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int bitCount(byte b) {
        // Masking keeps only the byte's own 8 bits, so -1 counts 8 set bits, not the 32 that a
        // sign-extended int would give.
        int i = b & 255;
        UIntValue.create(i);
        return Integer.bitCount(i);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int bitCount(short s) {
        // Same masking over 16 bits: -1 becomes 65535 and counts 16.
        int i = s & 65535;
        UIntValue.create(i);
        return Integer.bitCount(i);
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final byte highestOneBit(byte b) {
        // The byte is masked before the search and the result is cast back: -1 becomes 255, whose
        // highest set bit, 128, truncates to the byte -128; zero gives 0.
        byte bit = (byte) Integer.highestOneBit(b & 255);
        UByteValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final byte lowestOneBit(byte b) {
        // For 12 (binary 1100) the lowest set bit is 4; zero gives 0.
        byte bit = (byte) Integer.lowestOneBit(b & 255);
        UByteValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final short highestOneBit(short s) {
        // -1 becomes 65535, whose highest set bit, 32768, casts to the short -32768.
        short bit = (short) Integer.highestOneBit(s & 65535);
        UShortValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final short lowestOneBit(short s) {
        short bit = (short) Integer.lowestOneBit(s & 65535);
        UShortValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int highestOneBit(int i) {
        // A negative int yields Integer.MIN_VALUE because the sign bit is its highest set bit;
        // zero yields 0.
        int bit = Integer.highestOneBit(i);
        UIntValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final int lowestOneBit(int i) {
        int bit = Integer.lowestOneBit(i);
        UIntValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final long highestOneBit(long value) {
        // A negative long yields Long.MIN_VALUE; zero yields 0.
        long bit = Long.highestOneBit(value);
        ULongValue.create(bit);
        return bit;
    }

    @SinceVersion(version = "1.5")
    @InlineOnly
    @OptInMarkers(markerClass = {ExperimentalApiMarker.class, ExperimentalAnnotation.class})
    public static final long lowestOneBit(long value) {
        long bit = Long.lowestOneBit(value);
        ULongValue.create(bit);
        return bit;
    }
}

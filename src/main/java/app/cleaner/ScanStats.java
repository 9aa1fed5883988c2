/*
 * An unsynchronized static; reset() zeroes it so that a new total does not add onto the last one.
 */
package app.cleaner;

/** Total size of the files the last FileScanner run found. */
public final class ScanStats {
    public static long totalSize;

    private ScanStats() {
    }

    public static void reset() {
        totalSize = 0L;
    }
}

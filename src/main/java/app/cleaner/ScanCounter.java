/*
 * An unsynchronized static shared by every reader; it reads zero until first set.
 */
package app.cleaner;

/**
 * Number of debris files (empty files and folders) left after the last delete on the empty-file
 * page.
 */
public class ScanCounter {
    public static int count;
}

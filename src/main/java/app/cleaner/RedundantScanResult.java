/*
 * One static map shared by the whole process; RedundantScanner.start replaces it from its worker
 * thread, without locking.
 */
package app.cleaner;

import java.util.HashMap;

/**
 * The duplicate groups of the last RedundantScanner run, by key. The redundant-file page drops a
 * group from here once it no longer holds two files.
 */
public class RedundantScanResult {
    public static HashMap<String, DuplicateGroup> groupMap = new HashMap<>();
}

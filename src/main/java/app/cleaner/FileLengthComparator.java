/*
 * Sorts FileItem objects from the largest fileLength to the smallest, and returns -1 when either
 * argument is null.
 */
package app.cleaner;

import java.util.Comparator;

public class FileLengthComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        if (first != null && second != null) {
            return Long.compare(((FileItem) second).fileLength, ((FileItem) first).fileLength);
        }
        return -1;
    }
}

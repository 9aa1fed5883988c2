/*
 * Static wrapper around Cursor.getColumnIndexOrThrow, so DAO code resolves column positions by
 * name through one helper.
 */
package app.cleaner;

import android.database.Cursor;

/** Column lookups for DAO code. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** The column's index; a column the cursor lacks throws IllegalArgumentException. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}

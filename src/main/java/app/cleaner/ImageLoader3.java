/*
 * Deletes a file or a whole folder tree from the bottom up.
 */
package app.cleaner;

import java.io.File;

/** File deletion for the cleaners. */
public final class ImageLoader3 {
    private ImageLoader3() {
    }

    /** Deletes the file, or the folder with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        // A null or missing file counts as already deleted.
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles() gives null for a plain file, so only folders recurse. A child that fails to
        // delete leaves the folder non-empty, so the final delete returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

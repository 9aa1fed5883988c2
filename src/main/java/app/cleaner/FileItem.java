/*
 * Mutable record for one scanned file or folder. fromFile fills it from a java.io.File, typing
 * files by their name and giving every folder type 10.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;

/**
 * One file (or folder) found on storage by the space-file scanners and shown in their lists.
 * fileType is the list's type code (see DataCallback.typeOf); isSelected is the row's check state.
 * Items are compared by identity, so the same item can sit in several lists and sets.
 */
public class FileItem {
    public String path;
    public String filename;
    /**
     * In bytes; always 0 for a folder.
     */
    public long fileLength;
    /** Last modification, in milliseconds since the epoch. */
    public long lastTime;
    public int fileType;
    /** False for a folder. */
    public boolean isFile;
    public boolean isSelected;
    /** Icon for type 9 (the resolver gives no resource for it). */
    public Drawable appDrawable;

    /** An item for a file or folder on disk, typed by its name (DataCallback.typeOf). */
    public static FileItem fromFile(java.io.File file) {
        FileItem item = new FileItem();
        // path is File.getPath, so it is relative or absolute just as the given File is.
        item.path = file.getPath();
        item.filename = file.getName();
        item.isFile = file.isFile();
        // A folder gets length 0 instead of File.length, whose value for a directory is
        // unspecified.
        item.fileLength = item.isFile ? file.length() : 0;
        item.lastTime = file.lastModified();
        // A folder gets type 10 without its name being looked at, so a folder named like a
        // document is still 10.
        item.fileType = item.isFile ? DataCallback.typeOf(file.getName()) : 10;
        return item;
    }
}

/*
 * Plain group record with public fields whose file list starts out empty.
 */
package app.cleaner;

import java.util.ArrayList;

/**
 * Files with the same content (RedundantScanner): key is their content digest, fileCount the
 * number of files and totalSize their summed length; the details page updates both after a
 * delete.
 */
public class DuplicateGroup {
    public String key;
    public ArrayList<FileItem> files = new ArrayList<>();
    /**
     * Not worked out from files, so any code that changes the list must keep this and totalSize in
     * step by hand.
     */
    public int fileCount;
    public long totalSize;
}

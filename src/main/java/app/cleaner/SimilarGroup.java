/*
 * Plain holder of a named list of media files, with a count and a byte total that are stored
 * alongside the list rather than computed from it.
 */
package app.cleaner;

import java.util.List;

/**
 * Pictures that look alike (DuplicateFinder): count pictures of totalSize bytes in all. The
 * details page updates both after a delete.
 */
public class SimilarGroup {
    public String name;
    public List<MediaFileInfo> files;
    public int count;
    public long totalSize;
}

/*
 * A File that exposes lastModified as a getter: milliseconds since the epoch, or 0 when the file
 * is missing.
 */
package app.cleaner;

import java.io.File;

/**
 * A media file found by the scans.
 */
public class MediaFile extends File {

    public MediaFile(String path) {
        super(path);
    }

    public long getLastModified() {
        return lastModified();
    }
}

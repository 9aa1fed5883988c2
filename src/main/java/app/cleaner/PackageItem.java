/*
 * A mutable record filled in by the scanning code: files collects paths under cacheDir, and size
 * is meant to hold their total.
 */
package app.cleaner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One short-video app as the short-video clean found it: its package, its cache folder on external
 * storage, the files found there with their total size, and whether the clean takes it (checked,
 * as every app is at first).
 */
public class PackageItem {
    public final String packageName;
    public final File cacheDir;
    /**
     * Starts empty and stays the same list object, since the field is final; only its contents
     * change.
     */
    public final List<String> files = new ArrayList<>();
    /**
     * Starts at 0; nothing in this class keeps it in step with files.
     */
    public long size;
    public boolean checked = true;

    public PackageItem(String packageName, File cacheDir) {
        this.packageName = packageName;
        this.cacheDir = cacheDir;
    }
}

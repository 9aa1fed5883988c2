/*
 * Walks external storage depth-first from root and collects zero-length files and folders with no
 * entries. scan() builds a fresh list and hands it to walk(). walk() recurses into each non-empty
 * folder and adds each empty folder without descending into it. The listener hears each visited
 * folder's path before that folder's children, then gets the full list once. start() only runs
 * scan() on a new thread named RubbishScanner, so with start() every callback arrives on that
 * thread.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the phone's "debris" on external storage: empty files (length 0) and empty folders (no
 * entries). scan() walks on the calling thread, start() on a new thread; either way the listener
 * gets each folder's path through onMessage while walking and the whole list through onScanResult
 * at the end (on the walking thread).
 */
public class RubbishScanner {

    public interface ScanListener {
        void onScanResult(List<FileItem> results);

        void onMessage(String message);
    }

    public final ScanListener listener;
    /**
     * Not final, so it can be pointed at another tree before scan(); the constructor sets it to
     * the external storage directory.
     */
    public File root;

    public RubbishScanner(ScanListener listener) {
        this.listener = listener;
        this.root = Environment.getExternalStorageDirectory();
    }

    public void start() {
        new Thread(this::scan, "RubbishScanner").start();
    }

    public void scan() {
        List<FileItem> results = new ArrayList<>();
        walk(root, results);
        if (listener != null) {
            listener.onScanResult(results);
        }
    }

    private void walk(File dir, List<FileItem> out) {
        // A null dir, or a folder that listFiles() cannot read, gives null; such a folder is
        // skipped silently and never reported through onMessage.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        if (listener != null) {
            listener.onMessage(dir.getPath());
        }
        for (File f : children) {
            if (f.isDirectory()) {
                String[] names = f.list();
                // When list() returns null for an unreadable folder, the code falls through to
                // walk(), which returns at once, so an unreadable folder is never counted as
                // empty.
                if (names != null && names.length == 0) {
                    out.add(FileItem.fromFile(f));
                } else {
                    walk(f, out);
                }
            } else if (f.length() == 0) {
                out.add(FileItem.fromFile(f));
            }
        }
    }
}

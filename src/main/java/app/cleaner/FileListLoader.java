/*
 * Loads one file category from external storage off the main thread. start copies the current
 * type, walks the tree in a new thread, groups the matches by age and posts the groups back
 * through a main-looper handler. load and matches can also be called directly, without the thread.
 */
package app.cleaner;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Data source of the category screen (SpaceFileCategoryPage). start() walks external storage on a
 * worker thread for the files of the set category and hands the five groups of
 * DataCallback.groupByAge to the listener on the main thread.
 * Categories: 2 documents (types 2, 11, 12, 14, 15), 4 pictures, 5 video, 6 music, 8 archives,
 * 20 every file under the public Download folder.
 */
public final class FileListLoader {

    public static final int TYPE_DOCUMENT = 2;
    public static final int TYPE_DOWNLOAD = 20;

    public final DataCallback.Listener listener;
    /**
     * Read only when start runs, so calling setType after start doesn't change a load already
     * running.
     */
    public int type = TYPE_DOCUMENT;

    public FileListLoader(DataCallback.Listener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void start() {
        // Bound to the main looper whatever thread calls start, so the result always arrives on
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Copied before the thread starts, so the worker keeps the category that was set when
        // start was called.
        final int category = type;
        new Thread(() -> {
            final List<ArrayList<FileItem>> groups = load(category);
            mainHandler.post(() -> {
                // The listener is checked at delivery time, and with a null listener the groups
                // are dropped.
                if (listener != null) {
                    listener.onResult(groups);
                }
            });
        }).start();
    }

    public static List<ArrayList<FileItem>> load(int category) {
        ArrayList<FileItem> found = new ArrayList<>();
        if (category == TYPE_DOWNLOAD) {
            // Downloads walk only the public Download folder; every other category walks the whole
            // external storage root.
            walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), category, found);
        } else {
            walk(Environment.getExternalStorageDirectory(), category, found);
        }
        return DataCallback.groupByAge(found);
    }

    /** Whether a file of the given type code belongs to the category. */
    public static boolean matches(int category, int fileType) {
        if (category == TYPE_DOWNLOAD) {
            // Every file under Download matches, whatever its type.
            return true;
        }
        if (category == TYPE_DOCUMENT) {
            return fileType == 2 || fileType == 11 || fileType == 12 || fileType == 14 || fileType == 15;
        }
        // Any other category needs an exact type match: category 4 keeps only files of type 4.
        return fileType == category;
    }

    private static void walk(File dir, int category, List<FileItem> out) {
        File[] children = dir == null ? null : dir.listFiles();
        // listFiles gives null for an unreadable folder or for a path that is not a folder, so
        // these are skipped and the walk goes on.
        if (children == null) {
            return;
        }
        for (File f : children) {
            // Folders are entered and never added, so the result holds only files.
            if (f.isDirectory()) {
                walk(f, category, out);
            } else if (matches(category, DataCallback.typeOf(f.getName()))) {
                out.add(FileItem.fromFile(f));
            }
        }
    }
}

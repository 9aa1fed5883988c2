/*
 * Collects paths from FileItem or MediaFileInfo items, deletes them in order on one shared
 * single-thread executor, then posts the follow-up to the main handler. Because the executor has a
 * single thread, batches from separate calls run one after another in call order. Each follow-up
 * runs only after its own batch.
 */
package app.cleaner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Deletes files on one background thread, then runs the follow-up on the main thread.
 */
public class ThreadUtils {
    /**
     * Single thread, never shut down here; batches queue behind one another.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void deleteFiles(Collection<FileItem> items, Runnable onDone) {
        List<String> paths = new ArrayList<>();
        for (FileItem item : items) {
            paths.add(item.path);
        }
        deletePaths(paths, onDone);
    }

    public static void runSafely(Collection<FileItem> items, Runnable onDone) {
        deleteFiles(items, onDone);
    }

    public static void execute(Collection<MediaFileInfo> items, Runnable onDone) {
        List<String> paths = new ArrayList<>();
        for (MediaFileInfo item : items) {
            paths.add(item.filePath);
        }
        deletePaths(paths, onDone);
    }

    /**
     * The paths are taken before the call returns, so the caller may change its collection at once.
     * Files that cannot be deleted are left; the follow-up runs anyway.
     */
    public static void deletePaths(List<String> paths, Runnable onDone) {
        EXECUTOR.execute(() -> {
            for (String path : paths) {
                new File(path).delete();
            }
            // Posted after the loop, so the follow-up runs once every deletion has been attempted.
            AppContext.getMainHandler().post(onDone);
        });
    }
}

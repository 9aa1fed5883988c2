/*
 * Shares one object between a scan and a clean. scan runs on its own thread, fills PackageItems
 * and the items list, and posts every event to the main handler, where the listeners are called;
 * clean later reads items on the caller's thread. scanThread works as a token: each scan keeps its
 * own thread and stops, dropping its pending events, once the field no longer points to it. clean
 * only sees the items of the latest scan.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The short-video clean as a shared service (ServiceLocator). startScan walks, on a worker thread,
 * the cache folder on external storage (Android/data/&lt;package&gt;/cache) of each short-video app
 * of {@link #PACKAGES}; on the main thread it tells the listeners each file, the size it adds, the
 * progress per app and the total at the end, and hands each app with something found to the item
 * listener. clean deletes the found files of the checked apps.
 */
public class ShortVideoCleanEngine {

    /** The apps of the scan page's names (R.array.c): 抖音 (and its lite build), 快手, 西瓜视频, 火山小视频, 微视, 好看视频. */
    public static final String[] PACKAGES = {
            "com.ss.android.ugc.aweme",
            "com.ss.android.ugc.aweme.lite",
            "com.smile.gifmaker",
            "com.ss.android.article.video",
            "com.ss.android.ugc.live",
            "com.tencent.weishi",
            "com.baidu.haokan"
    };

    /** Told, on the main thread, of each app whose cache holds something. */
    public interface ItemListener {
        void onItem(PackageItem item);
    }

    public ScanCallback progressListener;
    /**
     * Copy-on-write lists let one thread read or remove entries while another adds them.
     */
    public final List<ScanCallback> callbacks = new CopyOnWriteArrayList<>();
    public ItemListener itemListener;
    public final List<PackageItem> items = new CopyOnWriteArrayList<>();
    /** The thread of the current scan; a scan whose thread is no longer this one stops. */
    public volatile Thread scanThread;

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    /** The page's listener; a new page's replaces the last one. */
    public void setProgressListener(ScanCallback listener) {
        progressListener = listener;
    }

    public void addCallback(ScanCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ScanCallback callback) {
        if (progressListener == callback) {
            progressListener = null;
        }
        callbacks.remove(callback);
    }

    /** Starts a new scan; a scan still running stops, and the last result is dropped. */
    public void startScan() {
        // Clearing first drops the last result; an older scan thread still running can't add to
        // it, because its adds check scanThread.
        items.clear();
        Thread thread = new Thread(this::scan, "short-video-scan");
        scanThread = thread;
        thread.start();
    }

    public void stop() {
        scanThread = null;
    }

    public List<PackageItem> getItems() {
        return items;
    }

    public File getRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public void scan() {
        Thread self = Thread.currentThread();
        post(self, ScanCallback::onScanStart);
        long total = 0L;
        // The loop also stops between apps once the scan is replaced or stopped.
        for (int i = 0; i < PACKAGES.length && scanThread == self; i++) {
            PackageItem item = new PackageItem(PACKAGES[i], new File(getRoot(), "Android/data/" + PACKAGES[i] + "/cache"));
            walk(self, item.cacheDir, item);
            // An app with nothing found, or one found after the scan was stopped, is neither kept
            // nor announced.
            if (item.size > 0 && scanThread == self) {
                items.add(item);
                AppContext.getMainHandler().post(() -> {
                    if (scanThread == self && itemListener != null) {
                        itemListener.onItem(item);
                    }
                });
            }
            total += item.size;
            // Progress is counted per app with integer division: with seven apps, the first
            // reports 14 and the last reports 100.
            int percent = (i + 1) * 100 / PACKAGES.length;
            post(self, each -> each.onProgress(percent));
        }
        long totalSize = total;
        // onScanOver carries the sum of every app's size and is posted like the other events, so
        // it is dropped if the scan was stopped.
        post(self, each -> each.onScanOver(totalSize));
    }

    private void walk(Thread self, File dir, PackageItem item) {
        // listFiles gives null for a missing or unreadable folder, and that folder is skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The token is checked before each entry, so a stop takes effect inside a deep folder
            // too.
            if (scanThread != self) {
                return;
            }
            if (child.isDirectory()) {
                walk(self, child, item);
            } else {
                long length = child.length();
                String path = child.getAbsolutePath();
                item.files.add(path);
                item.size += length;
                post(self, each -> {
                    each.onScanFile(path);
                    each.onIncreaseSize(length);
                });
            }
        }
    }

    /** Runs the event on the main thread for each listener, unless the scan was stopped meanwhile. */
    private void post(Thread self, Event event) {
        // The token is checked on the main thread when the event runs, not when it was posted, so
        // events queued before a stop are dropped as well.
        AppContext.getMainHandler().post(() -> {
            if (scanThread != self) {
                return;
            }
            // A snapshot list with the page listener first, so a listener that removes itself
            // while handling an event doesn't disturb this loop.
            List<ScanCallback> all = new ArrayList<>();
            if (progressListener != null) {
                all.add(progressListener);
            }
            all.addAll(callbacks);
            for (ScanCallback each : all) {
                event.send(each);
            }
        });
    }

    private interface Event {
        void send(ScanCallback callback);
    }

    /**
     * Deletes the found files of the checked apps (on ThreadUtils' worker thread), drops those apps
     * from the result, and runs onDone on the main thread. Gives the size deleted.
     */
    public long clean(Runnable onDone) {
        List<String> paths = new ArrayList<>();
        long size = 0L;
        // Iterating a copy-on-write list walks a snapshot, so removing the checked apps in the
        // middle of the loop is allowed.
        for (PackageItem item : items) {
            if (item.checked) {
                paths.addAll(item.files);
                size += item.size;
                items.remove(item);
            }
        }
        ThreadUtils.deletePaths(paths, onDone);
        // The size comes from the scan, is counted before the deletes run, and is returned at
        // once.
        return size;
    }
}

/*
 * start() clears the last result and runs GarbageScanner with this object as its callback. Size
 * and status updates are summed and sent to every registered callback. onScanFinished turns each
 * scanned group into a JunkItem, puts it in one of the four lists and marks the result loaded. The
 * flags isRunning and isLoaded decide what release() does: it replays a finished result or starts
 * a new scan. clean() copies each item's check back to its group before GarbageScanner deletes
 * anything.
 */
package app.cleaner;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The junk scan as a shared service (ServiceLocator): runs GarbageScanner, tells the registered
 * callbacks the running total, the path being scanned and the end, and keeps the result as one
 * checkable item per junk group, in the four lists the scan page shows (cache, uninstall residue
 * and APKs, ads, memory). clean() deletes what is checked in those items.
 */
public class BackgroundTask implements ScanCallback {
    public final GarbageScanner scanner = new GarbageScanner();

    /**
     * isLoaded holds from onScanFinished until the next start or clean, and isRunning from start
     * until onScanFinished. Both are volatile, so a write made on one thread is seen by reads on
     * another.
     */
    public volatile boolean isLoaded;
    public volatile boolean isRunning;
    /**
     * Set by clean and cleared by start; while it is set, getLastCleanTime returns 0.
     */
    public boolean isCleaned;
    /**
     * Running total: onSizeChanged adds each delta to it, and onScanFinished replaces it with the
     * scanner's own total.
     */
    public long garbageSize;
    public long lastCleanTime;
    public long startTime;

    /**
     * progressListener and callback are single slots that their setters replace, while
     * completeListeners can hold many listeners; callbacks() gathers all three kinds for each
     * broadcast.
     */
    public ScanCallback progressListener;
    public ScanCallback callback;
    /**
     * Copy-on-write lists let a listener remove itself during a broadcast without a
     * ConcurrentModificationException.
     */
    public final List<ScanCallback> completeListeners = new CopyOnWriteArrayList<>();
    public final List<ScanProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    /**
     * Filled only in onScanFinished. The getters return these live lists, not copies.
     */
    public final List<JunkItem> cacheItems = new ArrayList<>();
    public final List<JunkItem> uninstallItems = new ArrayList<>();
    public final List<JunkItem> adItems = new ArrayList<>();
    public final List<JunkItem> memoryItems = new ArrayList<>();
    /** The scanner's group behind each item of the lists. */
    public final Map<JunkItem, JunkGroup> groups = new HashMap<>();

    /** Starts a scan unless one runs; the result of the last one is dropped. */
    public void start() {
        // A second start while a scan runs is ignored, so a single scan never reports through two
        // scanner runs at once.
        if (isRunning) {
            return;
        }
        isRunning = true;
        isLoaded = false;
        isCleaned = false;
        garbageSize = 0L;
        cacheItems.clear();
        uninstallItems.clear();
        adItems.clear();
        memoryItems.clear();
        groups.clear();
        startTime = SystemClock.elapsedRealtime();
        // Every callback gets both start hooks, in this order.
        for (ScanCallback each : callbacks()) {
            each.onStart();
            each.onScanStart();
        }
        // The callback is set and the total reset before startScan, so every update from the new
        // scan reaches this object.
        scanner.setCallback(this);
        scanner.resetTotalSize();
        scanner.startScan();
    }

    /**
     * Called once a page has taken the kept result: a finished scan's total and end go to the
     * complete listeners; with no result and no scan running, a scan starts.
     */
    public void release() {
        // With a loaded result, only the complete listeners hear the final total again;
        // progressListener and callback do not. While a scan runs, nothing happens here, because
        // that scan reports when it ends.
        if (isLoaded) {
            for (ScanCallback each : completeListeners) {
                each.onScanTick(garbageSize);
                each.onScanStop(garbageSize);
            }
        } else if (!isRunning) {
            start();
        }
    }

    /**
     * Deletes the checked items (GarbageScanner.clean's rules, on a worker thread): each item's
     * check is first given to its group and the group's entries.
     */
    public void clean() {
        // An unchecked item unchecks its group and every entry in it, so nothing of that group is
        // still checked when scanner.clean runs.
        for (Map.Entry<JunkItem, JunkGroup> entry : groups.entrySet()) {
            boolean checked = entry.getKey().isChecked();
            JunkGroup group = entry.getValue();
            group.setAllchecked(checked);
            for (JunkItem item : group.getSubGarbages()) {
                item.setChecked(checked);
            }
        }
        scanner.clean();
        isCleaned = true;
        // Clearing isLoaded makes the next release() start a fresh scan. The item lists themselves
        // are left as they were.
        isLoaded = false;
        lastCleanTime = System.currentTimeMillis();
        for (ScanCallback each : completeListeners) {
            each.onScanDone();
        }
    }

    @Override
    public void onSizeChanged(long size) {
        // size is a delta. For example, updates of 10 and then 5 give ticks of 10 and then 15.
        garbageSize += size;
        for (ScanCallback each : callbacks()) {
            each.onTick(garbageSize);
            each.onScanTick(garbageSize);
        }
    }

    @Override
    public void onStatusChanged(String status) {
        for (ScanCallback each : callbacks()) {
            each.onScanItem(status);
            each.onScanFile(status);
        }
    }

    @Override
    public void onScanFinished(long totalSize) {
        garbageSize = totalSize;
        List<JunkGroup> found = scanner.garbageList;
        // A null garbageList leaves all four lists empty, but the scan is still marked loaded.
        if (found != null) {
            for (JunkGroup group : found) {
                addItem(group);
            }
        }
        // The flags change before any listener is told, so a listener that calls release() from
        // onFinish gets a replay rather than a new scan.
        isRunning = false;
        isLoaded = true;
        String[] types = {CacheType.TYPE_CACHE.getStringValue(), CacheType.TYPE_APK_UNINSTALLED.getStringValue(),
                CacheType.TYPE_AD.getStringValue(), CacheType.TYPE_MEMORY.getStringValue()};
        // Each progress listener gets every item, in cache, uninstall, ad and memory order, and
        // then the four row type strings in the same order.
        for (ScanProgressListener each : progressListeners) {
            for (JunkItem item : getAllItems()) {
                each.onDataReady(item);
            }
            for (String type : types) {
                each.onTextReceived(type);
            }
        }
        // Milliseconds on elapsedRealtime, so changes to the wall clock do not affect the
        // duration.
        long duration = SystemClock.elapsedRealtime() - startTime;
        for (ScanCallback each : callbacks()) {
            each.onScanTick(totalSize);
            each.onFinish(totalSize);
            each.onScanStop(totalSize);
            each.onComplete(duration);
        }
    }

    /** One item per group, in the list of the page row the group's type belongs to. */
    public void addItem(JunkGroup group) {
        List<JunkItem> list;
        CacheType row;
        // TYPE_APK and TYPE_REMAIN_DATA share the uninstall row. Any type not listed falls into
        // the cache row by default.
        switch (group.getGarbagetype()) {
            case TYPE_APK:
            case TYPE_REMAIN_DATA:
                list = uninstallItems;
                row = CacheType.TYPE_APK_UNINSTALLED;
                break;
            case TYPE_AD:
                list = adItems;
                row = CacheType.TYPE_AD;
                break;
            case TYPE_MEMORY:
                list = memoryItems;
                row = CacheType.TYPE_MEMORY;
                break;
            default:
                list = cacheItems;
                row = CacheType.TYPE_CACHE;
                break;
        }
        // The group's name goes into both garbageName and appGarbageName, and the item starts
        // checked only when the whole group is checked.
        JunkItem item = new JunkItem();
        item.setGarbagetype(row.getStringValue());
        item.setGarbageName(group.getAppGarbageName());
        item.setAppGarbageName(group.getAppGarbageName());
        item.setPackageName(group.getAppPackageName());
        item.setFilecatalog(group.getGarbageCatalog());
        item.setGarbageSize(group.getTotalSize());
        item.setChecked(group.isAllchecked());
        list.add(item);
        groups.put(item, group);
    }

    public List<JunkItem> getAllItems() {
        // New list in cache, uninstall, ad, memory order. Changing this list leaves the stored
        // lists as they are, but the JunkItem objects are shared.
        List<JunkItem> all = new ArrayList<>(cacheItems);
        all.addAll(uninstallItems);
        all.addAll(adItems);
        all.addAll(memoryItems);
        return all;
    }

    public List<ScanCallback> callbacks() {
        // Snapshot ordered progressListener, callback, then complete listeners. A listener
        // registered in two slots is called twice for each event.
        List<ScanCallback> all = new ArrayList<>();
        if (progressListener != null) {
            all.add(progressListener);
        }
        if (callback != null) {
            all.add(callback);
        }
        all.addAll(completeListeners);
        return all;
    }

    public List<JunkItem> getCacheItems() {
        return cacheItems;
    }

    public List<JunkItem> getUninstallItems() {
        return uninstallItems;
    }

    public List<JunkItem> getAdItems() {
        return adItems;
    }

    public List<JunkItem> getMemoryItems() {
        return memoryItems;
    }

    /**
     * All four row checks return isLoaded, so each is true after a finished scan even when its
     * list is empty.
     */
    public boolean hasCache() {
        return isLoaded;
    }

    public boolean hasUninstalled() {
        return isLoaded;
    }

    public boolean hasAd() {
        return isLoaded;
    }

    public boolean hasMemoryJunk() {
        return isLoaded;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isCleaned() {
        return isCleaned;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    /** The junk size still to clean: the last scan's total, 0 once cleaned. */
    public long getLastCleanTime() {
        return isCleaned ? 0L : garbageSize;
    }

    public void setProgressListener(ScanCallback listener) {
        progressListener = listener;
    }

    public void removeListener(ScanCallback listener) {
        // Compares identity; passing a listener other than the current one leaves the slot as it
        // is.
        if (progressListener == listener) {
            progressListener = null;
        }
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public void removeCallback(ScanCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    public void addCompleteListener(ScanCallback listener) {
        // Duplicates are allowed: a listener added twice is called twice, and each remove takes
        // away one occurrence.
        completeListeners.add(listener);
    }

    public void removeCompleteListener(ScanCallback listener) {
        completeListeners.remove(listener);
    }

    public void addProgressListener(ScanProgressListener listener) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(ScanProgressListener listener) {
        progressListeners.remove(listener);
    }
}

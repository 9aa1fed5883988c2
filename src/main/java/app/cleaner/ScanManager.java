/*
 * Runs one running-app scan at a time. startScan sets scanning, stamps the scan with a new
 * generation, refreshes BatteryLevelProvider on ImageLoader's executor and posts the result to the
 * main thread. deliver drops results whose generation is stale, so stopScan and finish cancel a
 * scan by bumping the counter, not by interrupting the work. The listener and callback lists are
 * copy-on-write, so they may change during delivery.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scans the running apps in the background (BatteryLevelProvider keeps the result) and hands the
 * list to its listeners and callbacks on the main thread. A listener added while a scan runs hears
 * the end of that scan.
 */
public class ScanManager {

    /**
     * Copy-on-write, so a listener may call finish() or removeListener while deliver iterates; the
     * loop keeps its snapshot.
     */
    public final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    public final List<ScanCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Delivery always runs on the main looper, whatever thread started the scan.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read and written under this object's lock, as is generation.
     */
    public boolean scanning;
    /** Counts the scans; a stopped scan's results are dropped. */
    public int generation;

    public void start() {
        startScan();
    }

    public synchronized void startScan() {
        if (scanning) {
            // A call while a scan runs is ignored, so a listener added now joins the current scan
            // instead of starting another.
            return;
        }
        scanning = true;
        // Example: generation 3 becomes 4 and this scan carries 4; a stopScan before delivery
        // makes it 5, and the result is dropped.
        final int scan = ++generation;
        ImageLoader.getInstance().execute(() -> {
            BatteryLevelProvider.refresh();
            List<ScanItem2> apps = BatteryLevelProvider.getScanItems();
            mainHandler.post(() -> deliver(scan, apps));
        });
    }

    private void deliver(int scan, List<ScanItem2> apps) {
        synchronized (this) {
            // The check and the reset happen under the lock, so a stopScan racing this one is not
            // lost.
            if (scan != generation) {
                return;
            }
            // Cleared only for the current scan, so a stale delivery does not touch the state of a
            // newer scan.
            scanning = false;
        }
        // Callbacks hear onComplete before listeners get the list.
        for (ScanCallback callback : callbacks) {
            callback.onComplete();
        }
        for (ScanListener listener : listeners) {
            listener.onScanComplete(apps);
            listener.onDataLoaded(apps);
            listener.onProcessesSelected(apps);
        }
    }

    /** The running scan ends without telling anyone. */
    public synchronized void stopScan() {
        scanning = false;
        // The bump makes any pending result stale; the background work still runs to its end.
        generation++;
    }

    /** Stops the scan and lets go of every listener and callback. */
    public void finish() {
        stopScan();
        listeners.clear();
        callbacks.clear();
    }

    public void addListener(ScanListener listener) {
        // Duplicates are ignored, so the alias setters below never register one listener twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Despite its name it adds a listener rather than replacing the others.
     */
    public void setListener(ScanListener listener) {
        addListener(listener);
    }

    public void setListCallback(ScanListener listener) {
        addListener(listener);
    }

    public void registerCallback(ScanListener listener) {
        addListener(listener);
    }

    public void setScanListener(ScanListener listener) {
        addListener(listener);
    }

    public void setCallback(ScanListener listener) {
        addListener(listener);
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    public void addCallback(ScanCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ScanCallback callback) {
        callbacks.remove(callback);
    }
}

/*
 * Every scan call builds its own cache, scanner, queues and pair of daemon threads, so scans share
 * only the helper's callback lists and its dispatcher. The calling thread lists the user's apps
 * and asks the scanner which of them need verdicts. The cache thread then drains the pending queue
 * and hands what it cannot answer to the cloud queue. Each verdict lands in the Scan object, which
 * counts verdicts against the task total. The last verdict stops both threads and posts the risky
 * list through a main-looper handler to ScanDispatcher.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Front of the virus engine. A scan sends one request per installed app (system apps aside) to the cache
 * dispatcher, which answers from CloudCacheManager while its verdict is still valid and passes the rest to the
 * cloud dispatcher (CloudScanner). Once every app has its verdict, the risky ones go to the result callbacks on
 * the main thread. The screens reach it under three pairs of names: setListener, addListener and fetchData
 * register a result callback; start scans, refresh and reportEvent scan past the cache.
 */
public class AnalyticsHelper {
    /** Flag of a request that goes to the cloud even when the cache holds its verdict. */
    private static final int FLAG_CLOUD = 288;
    /**
     * Created eagerly when the class loads, so every screen shares this one helper and its
     * callback lists.
     */
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    /**
     * Copy-on-write lists let callbacks be added while another thread iterates them, without a
     * ConcurrentModificationException. Duplicates are kept, so a callback added twice is reached
     * twice.
     */
    private final List<ScanCallback2> listeners = new CopyOnWriteArrayList<>();
    private final List<ResultCallback> resultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Receives every scan's found items, progress and final results; it is built with this helper.
     */
    private final ScanListener2 dispatcher = new ScanDispatcher(this);

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list itself, not a copy, so changes made through it change this helper.
     */
    public static List<ScanCallback2> getListeners(AnalyticsHelper helper) {
        return helper.listeners;
    }

    public static List<ResultCallback> getResultCallbacks(AnalyticsHelper helper) {
        return helper.resultCallbacks;
    }

    /** The callback becomes the only result callback. */
    public void setListener(ResultCallback callback) {
        // An earlier callback is dropped here, while addListener and fetchData keep every earlier
        // one.
        resultCallbacks.clear();
        resultCallbacks.add(callback);
    }

    public void addListener(ResultCallback callback) {
        resultCallbacks.add(callback);
    }

    public void fetchData(ResultCallback callback) {
        addListener(callback);
    }

    public void start() {
        scan(0);
    }

    public void refresh() {
        scan(FLAG_CLOUD);
    }

    public void reportEvent() {
        refresh();
    }

    /** Each call runs a scan of its own, whose risky verdicts go to the result callbacks when it ends. */
    private void scan(int scanFlag) {
        Context context = AppContext.getContext();
        // Final results go through a main-looper handler, so MessageDispatcher hands them to the
        // dispatcher on the main thread, whichever thread sent them.
        Handler handler = new Handler(Looper.getMainLooper(),
                new MessageDispatcher(result -> dispatcher.onResult(result.results)));
        ScanContext scanContext = new ScanContext(context);
        // A fresh cache per scan; restore loads the stored verdicts before lookup reads them.
        CacheManager cache = new CloudCacheManager(new LruMemoryCache(), new CacheStore(context));
        cache.restore();
        Scan scan = new Scan(handler);
        CloudScanner scanner = new CloudScanner(scanContext, cache, scan);
        List<String> packages = new ArrayList<>();
        // false leaves system apps out of the scan.
        for (PackageInfo info : AppContext.getInstalledPackages(false)) {
            packages.add(info.packageName);
        }
        List<ScanTask> tasks = new ArrayList<>();
        scanner.lookup(scanContext, packages, tasks, new HashMap<>());
        // When there is nothing to scan, no threads start, but an empty result is still posted so
        // the callbacks hear that the scan ended.
        if (tasks.isEmpty()) {
            handler.obtainMessage(0, new ScanCallback3.ScanResult(new ArrayList<>())).sendToTarget();
            return;
        }
        // Set before either thread starts, and never zero here because of the early return, since
        // Scan.onResult divides by it.
        scan.total = tasks.size();
        BlockingQueue<ScanTask> pendingQueue = new LinkedBlockingQueue<>();
        for (ScanTask task : tasks) {
            // Every task carries this scan's flag: 0 for start, FLAG_CLOUD for refresh and
            // reportEvent.
            task.scanFlag = scanFlag;
            pendingQueue.add(task);
        }
        BlockingQueue<ScanTask> cloudQueue = new LinkedBlockingQueue<>();
        // The cache thread reads pendingQueue and moves the tasks its cache cannot answer to
        // cloudQueue, which the cloud thread reads. Verdicts from both reach scan.
        scan.cacheThread = new CacheScanThread(pendingQueue, cloudQueue, scanner, cache, scan, null);
        scan.cloudThread = new CloudScanThread(cloudQueue, scanner);
        // Daemon threads do not keep the process alive if a scan is left unfinished.
        scan.cacheThread.setDaemon(true);
        scan.cloudThread.setDaemon(true);
        scan.cloudThread.start();
        scan.cacheThread.start();
    }

    /** One scan: gathers the verdicts from the cache (code 1) and the cloud (code 0) on the dispatcher threads. */
    private class Scan implements ScanCallback4 {
        private final Handler handler;
        private final List<ScanResult> verdicts = new ArrayList<>();
        private int total;
        private CacheScanThread cacheThread;
        private CloudScanThread cloudThread;

        Scan(Handler handler) {
            this.handler = handler;
        }

        @Override
        public synchronized void onResult(int code, ScanResult result, ScanTask task) {
            verdicts.add(result);
            if (result.scanState != 0) {
                // The index passed is the verdict's place in arrival order, not the app's place in
                // the package list.
                dispatcher.onItemFound(verdicts.size() - 1, result);
            }
            // Integer percent of verdicts received; for example, 3 of 8 gives 37.
            dispatcher.onProgress(verdicts.size() * 100 / total);
            if (verdicts.size() < total) {
                return;
            }
            // Only verdicts with a nonzero scanState reach the result callbacks; clean apps are
            // left out.
            List<ScanResult> risky = new ArrayList<>();
            for (ScanResult verdict : verdicts) {
                if (verdict.scanState != 0) {
                    risky.add(verdict);
                }
            }
            // Both threads are stopped once every verdict is in, before the risky list is posted
            // to the main thread.
            cacheThread.quit();
            cloudThread.quit();
            handler.obtainMessage(0, new ScanCallback3.ScanResult(risky)).sendToTarget();
        }
    }
}

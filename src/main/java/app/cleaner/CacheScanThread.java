/*
 * Background dispatcher that takes pending scan tasks and answers each one from the cache when a
 * valid entry exists. Otherwise it forwards the task to resultQueue for a cloud scan. After each
 * task, if no more tasks are waiting, it marks the scanner idle, and on a cache hit it also
 * flushes it. The loop runs until quit() interrupts the blocking take() and sets stopped.
 */
package app.cleaner;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public class CacheScanThread extends Thread {

    public final CloudScanner scanner;
    public final BlockingQueue<ScanTask> pendingQueue;
    public final BlockingQueue<ScanTask> resultQueue;
    /**
     * Volatile because quit() writes it from another thread while run() reads it after an
     * interrupt.
     */
    public volatile boolean stopped = false;
    public static int nextId = 1;
    public final CacheManager cache;
    public final ScanCallback4 callback;
    public final ScanListener3 listener;

    public CacheScanThread(BlockingQueue<ScanTask> pendingQueue,
                           BlockingQueue<ScanTask> resultQueue,
                           CloudScanner scanner,
                           CacheManager cache,
                           ScanCallback4 callback,
                           ScanListener3 listener) {
        this.pendingQueue = pendingQueue;
        this.resultQueue = resultQueue;
        this.scanner = scanner;
        this.cache = cache;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * The interrupt wakes a take() that is blocked on an empty queue, so run() can reach the
     * stopped check.
     */
    public void quit() {
        interrupt();
        stopped = true;
    }

    @Override
    public void run() {
        setName("CacheScanDispatcher");
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            try {
                // Get a request from the queue.
                ScanTask request = pendingQueue.take();
                try {
                    // 获取缓存数据
                   CacheBackend.CacheEntry entry =  cache.get(request.packageName,request.versionName, null,86400000);
                    // A task flagged 288 keeps its flag and is sent for scanning even when the
                    // cache hits. All other misses are relabelled 96 before they are queued.
                    if(entry == null || request.scanFlag == 288){
                        if (request.scanFlag != 288) {
                            request.scanFlag = 96;
                        }
                        synchronized (pendingQueue) {
                            // peek() does not remove anything; a null means this was the last
                            // waiting task.
                            if (pendingQueue.peek() == null) {
                                this.scanner.setIdle(true);
                            }
                        }

                        // BlockingQueue.add throws IllegalStateException on a full bounded queue,
                        // and the inner catch only logs it, which drops the task.
                        resultQueue.add(request);
                    }else{
                        synchronized (pendingQueue) {
                            if (pendingQueue.peek() == null) {
                                scanner.setIdle(true);
                                scanner.flush();
                            }
                        }
                        ScanResult scanResult = buildResult(entry);
                        // Cache hits are reported synchronously on this thread with code 1, so no
                        // cloud request is made.
                        callback.onResult(1,scanResult,request);

                    }

                } catch (Exception e) {
                    // A failure on one task is logged and the loop moves on to the next.
                    e.printStackTrace();
                }

            } catch (InterruptedException e) {
                // We may have been interrupted because it was time to quit.
                if (stopped) {
                    // An interrupt without stopped set just resumes waiting on the queue.
                    return;
                }
            }
        }
    }

    private ScanResult buildResult(CacheBackend.CacheEntry entry){
        ScanResult result =new ScanResult(1,
                entry.packageName,
                entry.virusName,
                entry.virusDescription,
                entry.scanState,
                entry.appName,
                entry.type,
                entry.riskLevel,
                entry.suggest
        );
        return result;
    }
}

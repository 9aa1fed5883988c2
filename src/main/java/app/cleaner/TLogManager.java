/*
 * Single reporter that batches JSON log entries and uploads them one batch at a time. enqueueItem
 * and onSendResult re-post themselves through ReportHandler when called off the main thread, so
 * they and the flush change waitingQueue and runningTask only on the main looper. Each add or send
 * result schedules a flush 100 ms later, which moves up to 100 bundles into a RuntimeLogTask whose
 * outcome returns through SendResultCallback. Failed batches and bundles not sent now go to
 * ReportCache, and report starts the cache's own upload task when none is running.
 */
package app.cleaner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public class TLogManager {

    /**
     * Bundles waiting to be sent, in arrival order; changed by enqueueItem and takeBatch.
     */
    public ArrayList<LogBundle> waitingQueue;
    /**
     * Set once by init; getInstance returns null until then, so callers such as RuntimeLogTask
     * need init to have run.
     */
    public static TLogManager instance;
    public Size logSink;

    public Handler handler;
    public final ReportCache cacheStore;
    /**
     * The batch now uploading; while it is set no new batch starts, until onSendResult clears it.
     */
    public RuntimeLogTask runningTask;
    public final String token;
    public final String appId;
    public LogListener sendCallback;
    public final JSONObject extras;
    public UploadExecutor executorHolder;

    /**
     * Gate checked by scheduleFlush and the flush message; the constructor and enable set it to
     * true.
     */
    public boolean pending;

    /**
     * Message codes: 1 adds a bundle on the main thread, 2 runs a flush, 3 delivers a send status
     * in arg1.
     */
    private static final int HANDLE_LOG_ITEM_COMPLETED = 3;
    private static final int HANDLE_LOG_ITEM_ADD = 1;
    private static final int HANDLE_LOG_ITEM_EXECUTE = 2;


    public TLogManager(Context context, String cryptoKey, String appId, String token, JSONObject extras) {
        this.sendCallback = new SendResultCallback(this);
        this.logSink = null;
        this.handler = null;
        this.executorHolder = new UploadExecutor();
        this.pending = true;
        this.appId = appId;
        this.token = token;
        this.extras = extras;
        this.cacheStore = new ReportCache(context, cryptoKey, this.appId, this.token);
        this.logSink = Size.empty();
        this.waitingQueue = new ArrayList<>();
        // isMainThread compares the current thread with this looper's thread, so the handler must
        // exist before enqueueItem or onSendResult run.
        this.handler = new ReportHandler(this, Looper.getMainLooper());
    }

    public static TLogManager getInstance() {
        return instance;
    }

    /**
     * Falls back to a new UploadExecutor's pool when executorHolder is null.
     */
    public ThreadPoolExecutor getExecutor() {
        if (executorHolder != null) {
            return executorHolder.getExecutor();
        }
        return new UploadExecutor().getExecutor();
    }

    public static TLogManager init(Context context, String appId, String token, JSONObject extras) {
        return init(context, "", appId, token, extras);
    }

    /**
     * Only the first call creates the manager; later calls return it unchanged and ignore their
     * arguments. The overload without a key passes an empty one.
     */
    public static TLogManager init(Context context, String cryptoKey, String appId, String token, JSONObject extras) {
        if (instance == null) {
            instance = new TLogManager(context, cryptoKey, appId, token, extras);
        }
        return instance;
    }

    public void addToCache(String content) {
        CommonLog.info(">>> addToCache : %s", content);
        cacheStore.append(content);
    }

    /**
     * Queues the entry for the batch path and also tries to start a cached upload.
     */
    public void reportLog(JSONObject json) {
        CommonLog.info(">>>reportLog : %s", json);
        this.enqueue(json.toString(), getLogSink());
        this.report();
    }

    private Size getLogSink() {
        return this.logSink;
    }

    public void enqueue(String content, Size channel) {
        this.enqueueItem(new LogBundle(content, channel));
    }

    /**
     * Off the main thread the bundle is posted as message 1, and this method runs again on the
     * main thread.
     */
    public void enqueueItem(LogBundle item) {
        boolean isMainThread = isMainThread();
        if (!isMainThread) {
            handler.obtainMessage(HANDLE_LOG_ITEM_ADD, item).sendToTarget();
            return;
        }
        // While a batch uploads the item just waits; the flush that onSendResult schedules picks
        // it up.
        boolean pending = this.runningTask != null;
        this.waitingQueue.add(item);
        if (!pending) {
            enable();
        }
    }

    public void enable() {
        this.pending = true;
        scheduleFlush();
    }

    private boolean isMainThread() {
        return Thread.currentThread() == handler.getLooper().getThread();
    }

    /**
     * A non-zero status, such as -1 for a reply other than "0" or -4 from onLog, sends the batch
     * text to the cache so it is kept.
     */
    public void onSendResult(int status) {
        boolean send = isMainThread();
        if (!send) {
            handler.obtainMessage(HANDLE_LOG_ITEM_COMPLETED, status, 0)
                    .sendToTarget();
            return;
        }
        if (runningTask != null) {
            if (status != 0) {
                addToCache(runningTask.getLogText());
            }
            runningTask = null;
        }
        this.scheduleFlush();
    }

    private void scheduleFlush() {
        if (pending) {
            // Removing the queued flush first debounces: a burst of adds gives one flush, 100 ms
            // after the last.
            this.handler.removeMessages(HANDLE_LOG_ITEM_EXECUTE);
            this.handler.sendEmptyMessageDelayed(HANDLE_LOG_ITEM_EXECUTE, 100);
        }
    }

    private class ReportHandler extends Handler {

        /**
         * Weak reference, so a cleared manager makes handleMessage ignore its messages.
         */
        public WeakReference<TLogManager> managerRef;

        public ReportHandler(TLogManager manager, Looper looper) {
            super(looper);
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            TLogManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                case HANDLE_LOG_ITEM_ADD:
                    manager.enqueueItem((LogBundle) msg.obj);
                    break;
                case HANDLE_LOG_ITEM_EXECUTE:
                    // Drops any other queued flush, since this run handles everything waiting.
                    removeMessages(HANDLE_LOG_ITEM_EXECUTE);
                    if (isEnabled(manager)) {
                        drainAndSend(manager);
                    }
                    break;
                case HANDLE_LOG_ITEM_COMPLETED:
                    manager.onSendResult((int) msg.arg1);
                    break;
            }

        }

    }

    public static void drainAndSend(TLogManager manager) {
        manager.doSchedule();
    }

    public static boolean isEnabled(TLogManager manager) {
        return manager.pending;
    }

    /**
     * Starts at most one batch and does nothing while runningTask is set or the queue is empty.
     * Bundles beyond the first 100 wait for the flush that onSendResult schedules after this batch
     * ends.
     */
    private void doSchedule() {
        TLogLogger.logInfo("TLogManager", "runtime schedule");
        if (this.runningTask == null) {
            if (this.waitingQueue.size() != 0) {
                TLogLogger.logInfo("TLogManager", "Tlog schedule mWaitingQueue  size: %s ", waitingQueue.size());
                List<LogBundle> target = takeBatch();
                if (target != null && !target.isEmpty()) {
                    TLogLogger.logInfo("TLogManager", "Tlog schedule nextBundle ,mWaitingQueue size: %s ", waitingQueue.size());
                    this.runningTask = new RuntimeLogTask(this.sendCallback, target, this.appId, this.token);
                    runningTask.start();
                } else {
                    TLogLogger.logWarn("TLogManager", "Tlog schedule runningList is null ");
                }
            }
        }
    }

    /**
     * subList is a view of waitingQueue, so copying and then clearing it takes the items off the
     * front; 250 waiting gives a batch of 100 and leaves 150.
     */
    private List<LogBundle> takeBatch() {
        int size = Math.min(100, this.waitingQueue.size());
        List<LogBundle> list = this.waitingQueue.subList(0, size);
        ArrayList<LogBundle> target = new ArrayList<>(list);
        list.clear();
        return target;
    }


    /**
     * Starts uploading the cached logs unless a report is running or no temp file is ready.
     */
    public void report() {
        // The flag set below blocks further calls until the cache reports it is no longer
        // reporting.
        if (cacheStore.isReporting()) {
            CommonLog.warn(">>>isReporting");
            return;
        }
        if (!cacheStore.isTmpFileReady()) {
            CommonLog.warn(">>>createTmpFile");
            return;
        }
        // A null task means nothing is cached to upload, so the reporting flag stays unset.
        AbstractUploadTask task = cacheStore.pollTask();
        if (task != null) {
            cacheStore.setReporting(true);
            task.start();
        }
    }

}

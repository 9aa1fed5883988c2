// Stand-in for the log-upload SDK's upload task. The SDK's upload service is not here, so the task gathers what
// its upload would send and, when there is something, ends with NO_SERVICE: the logs stay in the local cache.
package app.cleaner;

/** Runs one upload. */
public class ReportTask implements Runnable {
    public static final int NO_SERVICE = -1;

    public final ReportConfig config;

    public TaskCallback callback;

    public ReportTask(ReportConfig config) {
        this.config = config;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onTaskRunning();
        }
        boolean nothingToSend = config.getPriority() == 2 || config.getPayloads() == null;
        if (callback != null) {
            callback.onTaskFinished(nothingToSend ? 0 : NO_SERVICE);
        }
    }

    /** Told when the upload runs and how it ended (0 is success). */
    public interface TaskCallback {
        void onTaskRunning();

        void onTaskFinished(int respCode);
    }
}

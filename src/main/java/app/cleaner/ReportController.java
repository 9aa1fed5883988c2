/*
 * Starts a ReportTask on TLogManager's executor and tracks it in an int state that
 * ReportTaskCallback updates: 0 idle, 1 started, 2 running, 3 finished.
 */
package app.cleaner;

import android.text.TextUtils;

public class ReportController {
    public int state;
    public ReportTask currentTask;
    public ReportConfig config;
    public ReportTask.TaskCallback taskCallback = new ReportTaskCallback(this);

    public ReportController(ReportConfig config) {
        this.config = config;
        state = 0;
    }

    public ReportController() {
        state = 0;
    }

    public synchronized void start() {
        // Only idle or finished controllers start a task, so calls while one is started or running
        // are ignored; config must be set first.
        if (state == 0 || state == 3) {
            if (TextUtils.isEmpty(config.getUrl())) {
                throw new NullPointerException("url is empty!");
            }
            state = 1;
            TLogLogger.logDebug("TLogReport", "TLog task start !");
            currentTask = new ReportTask(config);
            currentTask.setCallback(taskCallback);
            TLogManager.getInstance().getExecutor().execute(currentTask);
        }
    }

}

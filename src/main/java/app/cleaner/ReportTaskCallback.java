/*
 * Moves its controller to state 2 while the task runs and state 3 when it ends, clearing the task
 * so start can launch another.
 */
package app.cleaner;

public class ReportTaskCallback implements ReportTask.TaskCallback {

    public final ReportController controller;

    public ReportTaskCallback(ReportController controller) {
        this.controller = controller;
    }

    @Override
    public void onTaskRunning() {
        controller.state = 2;
    }

    @Override
    public void onTaskFinished(int respCode) {
        controller.state = 3;
        controller.currentTask = null;
        // Code 0 counts as success; any other code goes to onFailure.
        if (respCode == 0) {
            controller.config.onSuccess();
        } else {
            controller.config.onFailure(respCode);
        }
    }

}

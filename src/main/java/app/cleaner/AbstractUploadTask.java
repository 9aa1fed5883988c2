/*
 * Base for upload tasks: start hands the task to a new ReportController, each event runs the
 * DefaultCallback handling and then goes to the listener with the task's tag, and finish reports
 * the message "0". A null listener gets nothing.
 */
package app.cleaner;

public abstract class AbstractUploadTask extends DefaultCallback {

    public final String appKeyJson;
    public LogListener listener;
    public String tag;

    public AbstractUploadTask(LogListener listener, String appKey, String tag) {

        this.listener = listener;
        // appKey fills %1$s, so "abc" gives the prefix {appkey:"abc", which has no closing brace.
        this.appKeyJson = String.format("{appkey:\"%1$s\",", appKey);
    }

    @Override
    public void onEvent(int event) {
        super.onEvent(event);

        if (listener != null) {
            listener.onLog(event, tag, null);
        }
    }

    public void start() {
        new ReportController(this).start();
    }

    @Override
    public void finish() {
        super.finish();

        if (listener != null) {
            listener.onMessage("0");
        }
    }
}

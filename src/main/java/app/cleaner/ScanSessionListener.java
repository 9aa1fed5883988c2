/*
 * Callback for the BackgroundTask that ScanStarter starts for startScan. On completion it removes
 * itself from the task and stores the duration as scanTime of the starter's manager, under that
 * manager's lock; it ignores all other events.
 */
package app.cleaner;

public class ScanSessionListener implements ScanCallback {

    public final ScanStarter starter;
    public final BackgroundTask task;

    public ScanSessionListener(ScanStarter starter, BackgroundTask task) {
        this.starter = starter;
        this.task = task;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(long remainingTime) {
    }

    @Override
    public void onComplete(long scanDuration) {
        task.removeCallback(this);
        synchronized (RubbishManager.getLockOf(starter.manager)) {
            RubbishManager.setScanTime(starter.manager, scanDuration);
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onProgress(int progress) {
    }
    
}

/*
 * Callback for the BackgroundTask that performFullScan starts. On completion it removes itself
 * from the task and stores the reported duration as the manager's scanTime while holding the
 * manager's lock; it ignores all other events.
 */
package app.cleaner;

public class ScanCompleteListener implements ScanCallback {

    public final RubbishManager manager;
    public final BackgroundTask task;

    public ScanCompleteListener(RubbishManager manager, BackgroundTask task) {
        this.manager = manager;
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
        synchronized (RubbishManager.getLockOf(manager)) {
            RubbishManager.setScanTime(manager, scanDuration);
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onProgress(int progress) {
    }
    
}
